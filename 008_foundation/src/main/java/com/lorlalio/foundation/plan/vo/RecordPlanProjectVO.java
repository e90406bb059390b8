/*
 * Holds one historical version of a project plan as a plain data carrier: the plan, project,
 * organization and department ids, the bill code with its version string, the change reason and
 * effective date, the bill state, and the contract amount and signing date. It extends BaseVO, so
 * whatever BaseVO declares travels with it. Each field is read and written only through its own
 * getter and setter, with no validation or defaulting, so any value may be null.
 */
package com.lorlalio.foundation.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 项目策划的历史版本
 */
public class RecordPlanProjectVO extends BaseVO {
    /**
     * Fixed serialization version id; changing it makes instances serialized under the old id fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** 项目策划id */
    private Long planId;

    /** 单据版本号 */
    private String billCodeVersion;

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

    /** 合同金额 */
    private BigDecimal contractAmount;

    /** 签约日期 */
    private Date signDate;

    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public String getBillCodeVersion() {
        return billCodeVersion;
    }

    public void setBillCodeVersion(String billCodeVersion) {
        this.billCodeVersion = billCodeVersion;
    }

    public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    public Date getEffectDate() {
        return effectDate;
    }

    /**
     * The Date reference is stored as given, not copied, so later changes to the caller's Date
     * object show through getEffectDate.
     */
    public void setEffectDate(Date effectDate) {
        this.effectDate = effectDate;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Integer getBillState() {
        return billState;
    }

    /**
     * The state is kept as a raw Integer with no range check; any value, including null, is
     * accepted.
     */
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

    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    /**
     * The amount is kept as BigDecimal, so no floating-point rounding happens on set or get; its
     * scale is whatever the caller supplies.
     */
    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    public Date getSignDate() {
        return signDate;
    }

    /**
     * Like effectDate, the sign date is stored by reference, not copied.
     */
    public void setSignDate(Date signDate) {
        this.signDate = signDate;
    }
}
