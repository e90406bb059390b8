/*
 * Mutable record used in two shapes. One is a single contract detail: tenant, organisation,
 * project department, project, type, signing date, amount and owner nature. The other is an
 * owner-nature summary row: nature name, summed amount, contract count and the two percent shares.
 * Nothing here enforces which fields a shape fills. Nothing here computes the totals or shares
 * either, so every value is stored as the caller passes it.
 */
package com.lorlalio.foundation.report.vo;

import java.math.BigDecimal;

/**
 * 业主类型分析统计：合同明细（写入ES），或一种业主性质的汇总行；id 在ES汇总时为业主性质
 */
public class OwnerTypeVO {

    private static final long serialVersionUID = 1L;

    /** 行id */
    private String id;
    /** 租户 */
    private Long tenantId;
    /** 组织id */
    private Long orgId;
    /** 项目部id */
    private Long projectDepartmentId;
    /** 项目id */
    private Long projectId;
    /** 合同类型 */
    private String type;
    /** 签订日期（yyyy-MM-dd） */
    private String signDate;
    /** 合同金额 */
    private BigDecimal contractAmount;
    /** 业主性质（档案项id） */
    private String promoterNature;
    /** 业主性质名称 */
    private String promoterNatureName;
    /** 签约额 */
    private BigDecimal sumAmount;
    /** 合同份数 */
    private Integer contractNumber;
    /** 签约额占比（%） */
    private BigDecimal proportion;
    /** 合同份数占比（%） */
    private BigDecimal contractNumberProportion;

    public String getId() {
        return id;
    }

    /**
     * id is free text and is not checked against promoterNature, so the two can differ.
     */
    public void setId(String id) {
        this.id = id;
    }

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

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    public String getPromoterNature() {
        return promoterNature;
    }

    public void setPromoterNature(String promoterNature) {
        this.promoterNature = promoterNature;
    }

    public String getPromoterNatureName() {
        return promoterNatureName;
    }

    public void setPromoterNatureName(String promoterNatureName) {
        this.promoterNatureName = promoterNatureName;
    }

    /**
     * sumAmount is separate from contractAmount: one holds a total, the other a single contract's
     * amount. Setting one never updates the other.
     */
    public BigDecimal getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(BigDecimal sumAmount) {
        this.sumAmount = sumAmount;
    }

    public Integer getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(Integer contractNumber) {
        this.contractNumber = contractNumber;
    }

    /**
     * Both shares are stored as given, in percent. For example, 2 of 8 contracts would be set as
     * 25, and nothing here checks that the shares across rows sum to 100.
     */
    public BigDecimal getProportion() {
        return proportion;
    }

    public void setProportion(BigDecimal proportion) {
        this.proportion = proportion;
    }

    public BigDecimal getContractNumberProportion() {
        return contractNumberProportion;
    }

    public void setContractNumberProportion(BigDecimal contractNumberProportion) {
        this.contractNumberProportion = contractNumberProportion;
    }

    /**
     * Prints only promoterNature and the summary fields, leaving out contractNumberProportion. A
     * logged detail record therefore shows none of its ids, its date, its type or its
     * contractAmount.
     */
    @Override
    public String toString() {
        return "OwnerTypeVO{promoterNature=" + promoterNature + ", promoterNatureName=" + promoterNatureName + ", sumAmount=" + sumAmount
                + ", contractNumber=" + contractNumber + ", proportion=" + proportion + "}";
    }
}
