/*
 * Maps one row of ejc_honouragreement_major_risk_account to a MyBatis-Plus entity, reading it
 * through the XML result map majorRiskAccountMap rather than the default column mapping. Each
 * scalar field is bound to its column by @TableField. riskList is left out of the table and tagged
 * @SubEntity with the bean name honouragreementMajorRiskAccountDetailService, which is the name
 * MajorRiskAccountDetailServiceImpl registers under. The class holds data only: accessors read and
 * write fields with no checks, copies or defaults, so every wrapper field is null until it is set.
 */
package com.lorlalio.foundation.honouragreement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 重大风险管控台账：一个项目的重大风险及其化解情况，明细随台账读出与保存
 */
@TableName(value = "ejc_honouragreement_major_risk_account", resultMap = "majorRiskAccountMap")
public class MajorRiskAccountEntity extends BaseEntity {
    /**
     * Fixed serial version id; keep it unchanged while serialized copies of this entity must stay
     * readable.
     */
    private static final long serialVersionUID = 1L;

    /** 单据编码 */
    @TableField(value = "bill_code")
    private String billCode;

    /** 单据状态 */
    @TableField(value = "bill_state")
    private Integer billState;

    /** 生效日期 */
    @TableField(value = "bill_effective_time")
    private Date billEffectiveTime;

    /** 项目id */
    @TableField(value = "project_id")
    private Long projectId;

    /** 项目名称 */
    @TableField(value = "project_name")
    private String projectName;

    /** 项目状态：1未开工 2在建 3完工 4停缓建 5竣工未结算 6竣工已结算 */
    @TableField(value = "project_status")
    private String projectStatus;

    /** 项目部id */
    @TableField(value = "project_department_id")
    private Long projectDepartmentId;

    /** 组织id */
    @TableField(value = "org_id")
    private Long orgId;

    /** 组织名称 */
    @TableField(value = "org_name")
    private String orgName;

    /** 负责人id */
    @TableField(value = "employee_id")
    private Long employeeId;

    /** 负责人 */
    @TableField(value = "employee_name")
    private String employeeName;

    /** 风险化解率（%）：已完成的风险占全部风险的百分比 */
    @TableField(value = "resolution_rate")
    private BigDecimal resolutionRate;

    /** 业务日期 */
    @TableField(value = "business_date")
    private Date businessDate;

    /** 风险明细，不是本表的列 */
    @TableField(exist = false)
    @SubEntity(serviceName = "honouragreementMajorRiskAccountDetailService")
    private List<MajorRiskAccountDetailEntity> riskList;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * Returns the stored Date object itself, so a caller that changes it also changes this entity.
     */
    public Date getBillEffectiveTime() {
        return billEffectiveTime;
    }

    public void setBillEffectiveTime(Date billEffectiveTime) {
        this.billEffectiveTime = billEffectiveTime;
    }

    /**
     * Project id is a Long wrapper, so an unset project reads as null rather than 0.
     */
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
     * Status is kept as text, so the codes listed on the field compare as strings such as "2", not
     * as integers.
     */
    public String getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    public Long getProjectDepartmentId() {
        return projectDepartmentId;
    }

    public void setProjectDepartmentId(Long projectDepartmentId) {
        this.projectDepartmentId = projectDepartmentId;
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

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    /**
     * Nothing in this class computes the rate from riskList; it is stored and returned as given,
     * with whatever scale the setter received.
     */
    public BigDecimal getResolutionRate() {
        return resolutionRate;
    }

    public void setResolutionRate(BigDecimal resolutionRate) {
        this.resolutionRate = resolutionRate;
    }

    public Date getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(Date businessDate) {
        this.businessDate = businessDate;
    }

    /**
     * Returns the held list itself, not a copy, and null until it is set.
     */
    public List<MajorRiskAccountDetailEntity> getRiskList() {
        return riskList;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show through this
     * entity.
     */
    public void setRiskList(List<MajorRiskAccountDetailEntity> riskList) {
        this.riskList = riskList;
    }
}
