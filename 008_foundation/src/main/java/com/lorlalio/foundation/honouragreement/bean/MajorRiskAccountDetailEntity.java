/*
 * Maps one row of ejc_honouragreement_major_risk_account_detail. A row holds its owning account,
 * project and organisation, the person in charge, the risk's description, grade and class, the
 * control measures and target, the progress and status, and the planned and actual completion
 * dates. The parent link majorRiskAccountId can be written by setMajorRiskAccountId or setPid;
 * both set the same field, so the later call wins. No setter validates or derives anything.
 */
package com.lorlalio.foundation.honouragreement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 重大风险管控台账明细：台账中的一条风险
 */
@TableName(value = "ejc_honouragreement_major_risk_account_detail")
public class MajorRiskAccountDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 所属台账id */
    @TableField(value = "major_risk_account_id")
    private Long majorRiskAccountId;

    /** 项目id */
    @TableField(value = "project_id")
    private Long projectId;

    /** 项目名称 */
    @TableField(value = "project_name")
    private String projectName;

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

    /** 风险描述 */
    @TableField(value = "risk_memo")
    private String riskMemo;

    /** 风险等级 */
    @TableField(value = "risk_grade")
    private String riskGrade;

    /** 风险分类 */
    @TableField(value = "risk_classify")
    private String riskClassify;

    /** 预控措施 */
    @TableField(value = "precontrol_step")
    private String precontrolStep;

    /** 风险管控化解目标 */
    @TableField(value = "risk_control_defuse_target")
    private String riskControlDefuseTarget;

    /** 工作进展 */
    @TableField(value = "work_progress")
    private String workProgress;

    /** 完成状态：已完成、未完成 */
    @TableField(value = "completion_status")
    private String completionStatus;

    /** 责任人 */
    @TableField(value = "functionary")
    private String functionary;

    /** 计划完成时间 */
    @TableField(value = "schedule_completion_time")
    private Date scheduleCompletionTime;

    /** 实际完成时间 */
    @TableField(value = "actual_completion_time")
    private Date actualCompletionTime;

    /** 备注 */
    @TableField(value = "memo")
    private String memo;

    public Long getMajorRiskAccountId() {
        return majorRiskAccountId;
    }

    public void setMajorRiskAccountId(Long majorRiskAccountId) {
        this.majorRiskAccountId = majorRiskAccountId;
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

    /**
     * employeeId and employeeName are kept apart, so setting the id neither looks up nor changes
     * the name.
     */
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

    public String getRiskMemo() {
        return riskMemo;
    }

    public void setRiskMemo(String riskMemo) {
        this.riskMemo = riskMemo;
    }

    /**
     * Grade and class are free strings, and no set of allowed values is enforced here.
     */
    public String getRiskGrade() {
        return riskGrade;
    }

    public void setRiskGrade(String riskGrade) {
        this.riskGrade = riskGrade;
    }

    public String getRiskClassify() {
        return riskClassify;
    }

    public void setRiskClassify(String riskClassify) {
        this.riskClassify = riskClassify;
    }

    public String getPrecontrolStep() {
        return precontrolStep;
    }

    public void setPrecontrolStep(String precontrolStep) {
        this.precontrolStep = precontrolStep;
    }

    public String getRiskControlDefuseTarget() {
        return riskControlDefuseTarget;
    }

    public void setRiskControlDefuseTarget(String riskControlDefuseTarget) {
        this.riskControlDefuseTarget = riskControlDefuseTarget;
    }

    public String getWorkProgress() {
        return workProgress;
    }

    public void setWorkProgress(String workProgress) {
        this.workProgress = workProgress;
    }

    /**
     * This value is compared as a string. The setter accepts any text, so values other than the
     * two listed in the field's comment can be stored.
     */
    public String getCompletionStatus() {
        return completionStatus;
    }

    public void setCompletionStatus(String completionStatus) {
        this.completionStatus = completionStatus;
    }

    /**
     * functionary is a name string separate from employeeName, and neither setter changes the
     * other.
     */
    public String getFunctionary() {
        return functionary;
    }

    public void setFunctionary(String functionary) {
        this.functionary = functionary;
    }

    /**
     * The Date object is stored and returned by reference, so changing a returned value also
     * changes this entity. A caller that wants to leave the entity untouched must work on a new
     * Date.
     */
    public Date getScheduleCompletionTime() {
        return scheduleCompletionTime;
    }

    public void setScheduleCompletionTime(Date scheduleCompletionTime) {
        this.scheduleCompletionTime = scheduleCompletionTime;
    }

    /**
     * Null until set. Nothing ties this date to completionStatus, so a row can hold a date while
     * its status is not complete, or the reverse.
     */
    public Date getActualCompletionTime() {
        return actualCompletionTime;
    }

    public void setActualCompletionTime(Date actualCompletionTime) {
        this.actualCompletionTime = actualCompletionTime;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * 随台账保存时，框架按 pid 写入台账的 id：明细的主表即所属台账（major_risk_account_id）
     */
    public void setPid(Long pid) {
        // Writes the same field as setMajorRiskAccountId. For example, setMajorRiskAccountId(5L)
        // followed by setPid(9L) leaves getMajorRiskAccountId() returning 9.
        this.majorRiskAccountId = pid;
    }
}
