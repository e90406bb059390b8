/*
 * Mutable flat record of one contract's signing terms, tagged with tenant, organisation, project
 * department and project, and shaped to be serialised as a document. Each getter returns what its
 * setter stored, and nothing is validated or converted. The signing date stays as yyyy-MM-dd text,
 * the yes/no flags stay as the text values 是 or 否, and the payment proportions are kept exactly as
 * given.
 */
package com.lorlalio.foundation.report.vo;

import java.math.BigDecimal;

/**
 * 签约质量分析：写入ES的合同明细
 */
public class IncontractSignQualityAnalysePushESVO {

    private static final long serialVersionUID = 1L;

    /** 租户 */
    private Long tenantId;
    /** 组织id */
    private Long orgId;
    /** 项目部id */
    private Long projectDepartmentId;
    /** 项目id */
    private String projectId;
    /** 签订日期（yyyy-MM-dd） */
    private String signDate;
    /** 合同金额 */
    private BigDecimal contractAmount;
    /** 计价方式 */
    private String priceMethod;
    /** 人材机可否调差：是、否 */
    private String rcjAdjustable;
    /** 有无预付款：是、否 */
    private String advancePaymentExit;
    /** 预付款比例 */
    private BigDecimal advancePaymentProportion;
    /** 月进度付款比例 */
    private BigDecimal monthlyPaymentProportion;
    /** 节点付款比例 */
    private BigDecimal nodePaymentProportion;
    /** 结算时限（月） */
    private Integer settlementTimeLimit;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getProjectDepartmentId() {
        return projectDepartmentId;
    }

    public void setProjectDepartmentId(Long projectDepartmentId) {
        this.projectDepartmentId = projectDepartmentId;
    }

    /**
     * projectId is held as text here, while IncontractTypeAnalysePushESVO and OwnerTypeVO hold it
     * as Long. Copying between these records therefore needs a conversion.
     */
    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getSignDate() {
        return signDate;
    }

    /**
     * No format check is made. A date in any other form is stored unchanged, and a later
     * yyyy-MM-dd parse of it would fail.
     */
    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    public String getPriceMethod() {
        return priceMethod;
    }

    public void setPriceMethod(String priceMethod) {
        this.priceMethod = priceMethod;
    }

    public String getRcjAdjustable() {
        return rcjAdjustable;
    }

    public void setRcjAdjustable(String rcjAdjustable) {
        this.rcjAdjustable = rcjAdjustable;
    }

    /**
     * The advance-payment flag is kept separately from advancePaymentProportion. Nothing here ties
     * a 否 flag to a null or zero proportion.
     */
    public String getAdvancePaymentExit() {
        return advancePaymentExit;
    }

    public void setAdvancePaymentExit(String advancePaymentExit) {
        this.advancePaymentExit = advancePaymentExit;
    }

    public BigDecimal getAdvancePaymentProportion() {
        return advancePaymentProportion;
    }

    public void setAdvancePaymentProportion(BigDecimal advancePaymentProportion) {
        this.advancePaymentProportion = advancePaymentProportion;
    }

    /**
     * The monthly and node payment proportions are independent fields. Nothing here requires them
     * to add up to any total or to fit a range.
     */
    public BigDecimal getMonthlyPaymentProportion() {
        return monthlyPaymentProportion;
    }

    public void setMonthlyPaymentProportion(BigDecimal monthlyPaymentProportion) {
        this.monthlyPaymentProportion = monthlyPaymentProportion;
    }

    public BigDecimal getNodePaymentProportion() {
        return nodePaymentProportion;
    }

    public void setNodePaymentProportion(BigDecimal nodePaymentProportion) {
        this.nodePaymentProportion = nodePaymentProportion;
    }

    /**
     * The settlement limit is a whole number of months. Null means it was never set, which is
     * distinct from 0.
     */
    public Integer getSettlementTimeLimit() {
        return settlementTimeLimit;
    }

    public void setSettlementTimeLimit(Integer settlementTimeLimit) {
        this.settlementTimeLimit = settlementTimeLimit;
    }
}
