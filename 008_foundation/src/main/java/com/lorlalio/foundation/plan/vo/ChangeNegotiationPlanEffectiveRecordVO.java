/*
 * Holds a change bill for a negotiation plan's value-creation record. It covers the bill's own
 * data (reason, effective date, code, state), the project, organisation and negotiator it
 * concerns, the contract amount and sign date, four totals, and the list of changed contract-term
 * lines. It is a plain JavaBean whose setters store values unchanged and whose getters return them
 * unchanged. The totals are not derived from the list, and no field is checked, so the caller
 * keeps them consistent.
 */
package com.lorlalio.foundation.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 谈判策划创效记录的变更单
 */
public class ChangeNegotiationPlanEffectiveRecordVO extends BaseVO {
    /**
     * Fixed serial version: under Java serialization, instances keep the same stream version when
     * fields change.
     */
    private static final long serialVersionUID = 1L;

    /** 创效记录id */
    private Long effectiveRecordId;

    /** 变更事由 */
    private String changeReason;

    /** 生效日期 */
    private Date effectDate;

    /** 单据编码 */
    private String billCode;

    /** 单据状态 */
    private Integer billState;

    /** 项目ID */
    private Long projectId;

    /** 项目名称 */
    private String projectName;

    /** 项目组织id */
    private Long orgId;

    /** 项目组织名称 */
    private String orgName;

    /** 项目部门id */
    private Long projectDepartmentId;

    /** 谈判代表id */
    private Long agent;

    /** 谈判代表名称 */
    private String agentName;

    /** 合同金额 */
    private BigDecimal contractAmount;

    /** 签约日期 */
    private Date signDate;

    /** 完成目标（收入）合计 */
    private BigDecimal completedTargetAmountSummary;

    /** 完成目标（成本）合计 */
    private BigDecimal completedTargetCostAmountSummary;

    /** 完成目标（毛利率）合计 */
    private BigDecimal completedTargetProfitSummary;

    /** 收入累计计划毛利合计 */
    private BigDecimal accumulatedPlanProfitSummary;

    /** 变更后的合同条款创效明细 */
    private List<ChangeNegotiationPlanEffectiveRecordContractVO> changeNegotiationPlanEffectiveRecordContractList;

    /**
     * Points at the value-creation record this bill changes, not at the bill itself.
     */
    public Long getEffectiveRecordId() {
        return effectiveRecordId;
    }

    public void setEffectiveRecordId(Long effectiveRecordId) {
        this.effectiveRecordId = effectiveRecordId;
    }

    public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    /**
     * Returns the held Date reference. Mutating it alters this bill's effective date without a
     * setter call.
     */
    public Date getEffectDate() {
        return effectDate;
    }

    public void setEffectDate(Date effectDate) {
        this.effectDate = effectDate;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * A nullable Integer. No state codes are defined or checked here, so null and any number are
     * accepted.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * orgId and orgName are stored independently, as are projectId with projectName and agent with
     * agentName. Setting an id never fills or clears its name.
     */
    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Long getProjectDepartmentId() {
        return projectDepartmentId;
    }

    public void setProjectDepartmentId(Long projectDepartmentId) {
        this.projectDepartmentId = projectDepartmentId;
    }

    /**
     * Holds the negotiator's id as a Long, while agentName holds the display text.
     */
    public Long getAgent() {
        return agent;
    }

    public void setAgent(Long agent) {
        this.agent = agent;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    /**
     * BigDecimal keeps the exact decimal value. Compare amounts with compareTo, because equals
     * also compares scale, so 100.0 and 100.00 are not equal.
     */
    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    public Date getSignDate() {
        return signDate;
    }

    public void setSignDate(Date signDate) {
        this.signDate = signDate;
    }

    /**
     * The four totals are stored as set, and the class never sums the contract-term list. For
     * example, lines with income targets of 100 and 50 need completedTargetAmountSummary set to
     * 150 by the caller, and editing the list later leaves the total stale.
     */
    public BigDecimal getCompletedTargetAmountSummary() {
        return completedTargetAmountSummary;
    }

    public void setCompletedTargetAmountSummary(BigDecimal completedTargetAmountSummary) {
        this.completedTargetAmountSummary = completedTargetAmountSummary;
    }

    public BigDecimal getCompletedTargetCostAmountSummary() {
        return completedTargetCostAmountSummary;
    }

    public void setCompletedTargetCostAmountSummary(BigDecimal completedTargetCostAmountSummary) {
        this.completedTargetCostAmountSummary = completedTargetCostAmountSummary;
    }

    /**
     * Set directly like the other totals. Nothing here computes it from the income and cost
     * totals.
     */
    public BigDecimal getCompletedTargetProfitSummary() {
        return completedTargetProfitSummary;
    }

    public void setCompletedTargetProfitSummary(BigDecimal completedTargetProfitSummary) {
        this.completedTargetProfitSummary = completedTargetProfitSummary;
    }

    public BigDecimal getAccumulatedPlanProfitSummary() {
        return accumulatedPlanProfitSummary;
    }

    public void setAccumulatedPlanProfitSummary(BigDecimal accumulatedPlanProfitSummary) {
        this.accumulatedPlanProfitSummary = accumulatedPlanProfitSummary;
    }

    /**
     * Returns the stored list itself, or null if it was never set. Adding or removing lines
     * through the returned list changes this bill directly.
     */
    public List<ChangeNegotiationPlanEffectiveRecordContractVO> getChangeNegotiationPlanEffectiveRecordContractList() {
        return changeNegotiationPlanEffectiveRecordContractList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through this VO.
     */
    public void setChangeNegotiationPlanEffectiveRecordContractList(List<ChangeNegotiationPlanEffectiveRecordContractVO> changeNegotiationPlanEffectiveRecordContractList) {
        this.changeNegotiationPlanEffectiveRecordContractList = changeNegotiationPlanEffectiveRecordContractList;
    }
}
