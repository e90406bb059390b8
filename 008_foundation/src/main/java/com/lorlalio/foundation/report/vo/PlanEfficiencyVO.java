/*
 * Carries one contract clause of an efficiency record for a report: the project, organisation and
 * contract it belongs to, the negotiation plan for the clause, the planned target amount and
 * profit, and the amounts completed so far. It is a plain bean. Every field starts null and
 * changes only through its setter, and no field is computed from another here. Callers fill it and
 * then read it back, and the order of the setter calls does not matter.
 */
package com.lorlalio.foundation.report.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 合同谈判策划创效：创效记录的一条合同条款，带策划目标
 */
public class PlanEfficiencyVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** 项目id */
    private String projectId;
    /** 项目名称 */
    private String projectName;
    /** 组织id */
    private String orgId;
    /** 组织名称 */
    private String orgName;
    /** 项目部id */
    private Long projectDepartmentId;
    /** 合同金额 */
    private BigDecimal contractAmount;
    /** 签订日期 */
    private Date signDate;
    /** 签订日期（yyyy-MM-dd） */
    private String signDateShow;
    /** 拟优化合同条款 */
    private String optimizedContractTerms;
    /** 谈判目标 */
    private String negotiationObjectives;
    /** 谈判策略 */
    private String negotiationStrategy;
    /** 策划目标金额 */
    private BigDecimal strategicTargetAmount;
    /** 策划目标利润 */
    private BigDecimal strategicTargetProfit;
    /** 条款优化后 */
    private String afterClauseOptimization;
    /** 已完成目标金额 */
    private BigDecimal completedTargetAmount;
    /** 已完成目标成本 */
    private BigDecimal completedTargetCostAmount;
    /** 已完成目标利润 */
    private BigDecimal completedTargetProfit;
    /** 累计策划创效 */
    private BigDecimal accumulatedPlanProfit;
    /** 备注 */
    private String remark;

    /**
     * Project and organisation ids are Strings in this class while the department id is a Long, so
     * ids taken from ProjectTypeAnalysisVO, where orgId and projectId are Long, must be converted
     * before they are set here.
     */
    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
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
     * contractAmount and the other money fields are BigDecimal, so compare them with compareTo
     * rather than equals, because equals treats 1.0 and 1.00 as different values.
     */
    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    /**
     * Returns the stored Date instance itself, not a copy, so changing the returned object changes
     * this VO. Neither accessor updates signDateShow.
     */
    public Date getSignDate() {
        return signDate;
    }

    public void setSignDate(Date signDate) {
        this.signDate = signDate;
    }

    /**
     * Holds the sign date as yyyy-MM-dd text and is set apart from signDate: after setSignDate
     * this still returns whatever text was last passed to setSignDateShow, or null if none was, so
     * callers must set both.
     */
    public String getSignDateShow() {
        return signDateShow;
    }

    public void setSignDateShow(String signDateShow) {
        this.signDateShow = signDateShow;
    }

    public String getOptimizedContractTerms() {
        return optimizedContractTerms;
    }

    public void setOptimizedContractTerms(String optimizedContractTerms) {
        this.optimizedContractTerms = optimizedContractTerms;
    }

    public String getNegotiationObjectives() {
        return negotiationObjectives;
    }

    public void setNegotiationObjectives(String negotiationObjectives) {
        this.negotiationObjectives = negotiationObjectives;
    }

    public String getNegotiationStrategy() {
        return negotiationStrategy;
    }

    public void setNegotiationStrategy(String negotiationStrategy) {
        this.negotiationStrategy = negotiationStrategy;
    }

    public BigDecimal getStrategicTargetAmount() {
        return strategicTargetAmount;
    }

    public void setStrategicTargetAmount(BigDecimal strategicTargetAmount) {
        this.strategicTargetAmount = strategicTargetAmount;
    }

    /**
     * Planned values (strategicTargetAmount, strategicTargetProfit) and completed values
     * (completedTargetAmount, completedTargetCostAmount, completedTargetProfit) sit side by side.
     * Nothing here derives a profit from an amount and a cost, so a caller that changes one must
     * set the related ones too.
     */
    public BigDecimal getStrategicTargetProfit() {
        return strategicTargetProfit;
    }

    public void setStrategicTargetProfit(BigDecimal strategicTargetProfit) {
        this.strategicTargetProfit = strategicTargetProfit;
    }

    public String getAfterClauseOptimization() {
        return afterClauseOptimization;
    }

    public void setAfterClauseOptimization(String afterClauseOptimization) {
        this.afterClauseOptimization = afterClauseOptimization;
    }

    public BigDecimal getCompletedTargetAmount() {
        return completedTargetAmount;
    }

    public void setCompletedTargetAmount(BigDecimal completedTargetAmount) {
        this.completedTargetAmount = completedTargetAmount;
    }

    public BigDecimal getCompletedTargetCostAmount() {
        return completedTargetCostAmount;
    }

    public void setCompletedTargetCostAmount(BigDecimal completedTargetCostAmount) {
        this.completedTargetCostAmount = completedTargetCostAmount;
    }

    public BigDecimal getCompletedTargetProfit() {
        return completedTargetProfit;
    }

    public void setCompletedTargetProfit(BigDecimal completedTargetProfit) {
        this.completedTargetProfit = completedTargetProfit;
    }

    /**
     * accumulatedPlanProfit is stored exactly as given and is not summed from the completed fields
     * by this class.
     */
    public BigDecimal getAccumulatedPlanProfit() {
        return accumulatedPlanProfit;
    }

    public void setAccumulatedPlanProfit(BigDecimal accumulatedPlanProfit) {
        this.accumulatedPlanProfit = accumulatedPlanProfit;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
