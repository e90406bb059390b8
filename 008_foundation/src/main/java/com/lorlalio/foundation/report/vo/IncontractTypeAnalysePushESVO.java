/*
 * Mutable flat record of one contract's type, signing date, amount and contractual model, tagged
 * with tenant, organisation, project department and project, and shaped to be serialised as a
 * document. Values pass through unchanged: signDate stays as text and is not checked against the
 * yyyy-MM-dd form.
 */
package com.lorlalio.foundation.report.vo;

import java.math.BigDecimal;

/**
 * 承包类型分析：写入ES的合同明细
 */
public class IncontractTypeAnalysePushESVO {

    private static final long serialVersionUID = 1L;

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
    /** 合同性质（档案项id） */
    private String contractualModel;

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

    /**
     * contractualModel is a String here, while IncontractTypeAnalyseReportVO holds the same
     * archive item id as a Long. Moving a value from here to there needs a parse, which fails on
     * non-numeric text.
     */
    public String getContractualModel() {
        return contractualModel;
    }

    public void setContractualModel(String contractualModel) {
        this.contractualModel = contractualModel;
    }
}
