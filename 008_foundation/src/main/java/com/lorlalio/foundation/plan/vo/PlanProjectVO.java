/*
 * Holds one project planning record as a flat carrier of bill, project, organization, contract and
 * change values. Each setter stores its argument as given and each getter returns that same value,
 * so nothing here validates, defaults or derives anything. Every field stays null until its setter
 * is called.
 */
package com.lorlalio.foundation.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 项目策划
 */
public class PlanProjectVO extends BaseVO {
    /**
     * If instances go through Java serialization, this value is checked on read. Changing it makes
     * copies written under 1 fail to load.
     */
    private static final long serialVersionUID = 1L;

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

    /** 变更单id */
    private Long changeId;

    /** 变更状态 */
    private String changeState;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * Returns a boxed Integer that is null until set. Assigning it straight to an int throws
     * NullPointerException.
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

    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    /**
     * Returns the very Date object that was set, not a copy, so a caller that mutates it also
     * changes this record.
     */
    public Date getSignDate() {
        return signDate;
    }

    public void setSignDate(Date signDate) {
        this.signDate = signDate;
    }

    public Long getChangeId() {
        return changeId;
    }

    /**
     * changeId and changeState are set by separate calls. Nothing here requires a state to
     * accompany an id, or the reverse.
     */
    public void setChangeId(Long changeId) {
        this.changeId = changeId;
    }

    public String getChangeState() {
        return changeState;
    }

    public void setChangeState(String changeState) {
        this.changeState = changeState;
    }
}
