/*
 * Maps one row of ejc_change_negotiation_plan_effective_record through MyBatis-Plus. It holds
 * proposed new values for a negotiation effect record. It repeats the fifteen business columns of
 * NegotiationPlanEffectiveRecordEntity under the same column names. It drops that entity's change
 * id and change state, and adds the target record id, a reason and an effect date. Contract-term
 * detail rows sit in a list marked exist = false, so reading or writing this row leaves them out,
 * and @SubEntity names the service tied to them. Every accessor reads or writes its field
 * directly, with no checks or conversion.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 谈判策划创效记录的变更单，审批通过后覆盖所变更的创效记录
 */
@TableName(value = "ejc_change_negotiation_plan_effective_record")
public class ChangeNegotiationPlanEffectiveRecordEntity extends BaseEntity {
    /**
     * Fixed at 1L, so adding or removing a column does not change the serialized class identity;
     * older streams still load, and any new fields get their default, which is null for these
     * boxed types.
     */
    private static final long serialVersionUID = 1L;

    /** 创效记录id */
    @TableField(value = "effective_record_id")
    private Long effectiveRecordId;

    /** 变更事由 */
    @TableField(value = "change_reason")
    private String changeReason;

    /** 生效日期 */
    @TableField(value = "effect_date")
    private Date effectDate;

    /** 单据编码 */
    @TableField(value = "bill_code")
    private String billCode;

    /** 单据状态 */
    @TableField(value = "bill_state")
    private Integer billState;

    /** 项目ID */
    @TableField(value = "project_id")
    private Long projectId;

    /** 项目名称 */
    @TableField(value = "project_name")
    private String projectName;

    /** 项目组织id */
    @TableField(value = "org_id")
    private Long orgId;

    /** 项目组织名称 */
    @TableField(value = "org_name")
    private String orgName;

    /** 项目部门id */
    @TableField(value = "project_department_id")
    private Long projectDepartmentId;

    /** 谈判代表id */
    @TableField(value = "agent")
    private Long agent;

    /** 谈判代表名称 */
    @TableField(value = "agent_name")
    private String agentName;

    /** 合同金额 */
    @TableField(value = "contract_amount")
    private BigDecimal contractAmount;

    /** 签约日期 */
    @TableField(value = "sign_date")
    private Date signDate;

    /** 完成目标（收入）合计 */
    @TableField(value = "completed_target_amount_summary")
    private BigDecimal completedTargetAmountSummary;

    /** 完成目标（成本）合计 */
    @TableField(value = "completed_target_cost_amount_summary")
    private BigDecimal completedTargetCostAmountSummary;

    /** 完成目标（毛利率）合计 */
    @TableField(value = "completed_target_profit_summary")
    private BigDecimal completedTargetProfitSummary;

    /** 收入累计计划毛利合计 */
    @TableField(value = "accumulated_plan_profit_summary")
    private BigDecimal accumulatedPlanProfitSummary;

    /** 变更后的合同条款创效明细，不是本表的列 */
    @TableField(exist = false)
    @SubEntity(serviceName = "changeNegotiationPlanEffectiveRecordContractService")
    private List<ChangeNegotiationPlanEffectiveRecordContractEntity> changeNegotiationPlanEffectiveRecordContractList;

    /**
     * Boxed Long, so compare with equals: == on two separately boxed values above 127, such as
     * 1000L and 1000L, may compare distinct objects and return false.
     */
    public Long getEffectiveRecordId() {
        return effectiveRecordId;
    }

    /**
     * Null is accepted. This column has no update strategy of its own, so under the MyBatis-Plus
     * default a null here is left out of UPDATE statements rather than clearing the stored id.
     */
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
     * Returns the stored Date instance itself; Date is mutable, so calling setTime on the result
     * also changes this entity.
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
     * Integer code compared with equals, not ==, because shared boxed instances are only
     * guaranteed from -128 to 127; two boxed 128 values can differ under ==.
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
     * The agent id and agentName are separate columns, and setting one does not touch the other.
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
     * BigDecimal equals depends on scale: 2.0 and 2.00 are not equal, though compareTo returns 0,
     * so compare amounts with compareTo.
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
     * The four summary totals are stored exactly as set; nothing here derives them from the detail
     * list, so they keep their last values when detail rows change.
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
     * Returns the list reference itself, so adding or removing items changes this entity's
     * details. It stays null until set, since MyBatis-Plus table mapping does not fill fields
     * marked exist = false.
     */
    public List<ChangeNegotiationPlanEffectiveRecordContractEntity> getChangeNegotiationPlanEffectiveRecordContractList() {
        return changeNegotiationPlanEffectiveRecordContractList;
    }

    /**
     * Stores the caller's list without copying, so later changes to that list show through this
     * entity.
     */
    public void setChangeNegotiationPlanEffectiveRecordContractList(List<ChangeNegotiationPlanEffectiveRecordContractEntity> changeNegotiationPlanEffectiveRecordContractList) {
        this.changeNegotiationPlanEffectiveRecordContractList = changeNegotiationPlanEffectiveRecordContractList;
    }
}
