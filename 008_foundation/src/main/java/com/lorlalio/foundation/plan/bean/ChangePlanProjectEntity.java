/*
 * Maps one row of ejc_change_plan_project through MyBatis-Plus as proposed new values for a
 * project plan. It repeats the nine business columns of PlanProjectEntity under the same column
 * names. It leaves out that entity's change id and change state, and adds the plan id being
 * changed, a reason and an effect date. Detail rows sit in a list marked exist = false, which this
 * table's mapping skips, and @SubEntity names the related service. Accessors read and write fields
 * directly.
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
 * 项目策划的变更单，审批通过后覆盖所变更的项目策划
 */
@TableName(value = "ejc_change_plan_project")
public class ChangePlanProjectEntity extends BaseEntity {
    /**
     * Kept at 1L so that column additions do not break deserialization of earlier serialized
     * forms.
     */
    private static final long serialVersionUID = 1L;

    /** 项目策划id */
    @TableField(value = "plan_id")
    private Long planId;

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

    /** 合同金额 */
    @TableField(value = "contract_amount")
    private BigDecimal contractAmount;

    /** 签约日期 */
    @TableField(value = "sign_date")
    private Date signDate;

    /** 变更后的策划明细，不是本表的列 */
    @TableField(exist = false)
    @SubEntity(serviceName = "changePlanProjectDetailService")
    private List<ChangePlanProjectDetailEntity> changePlanProjectDetailList;

    /**
     * Compare with equals rather than ==, since boxed Long values above 127 are not guaranteed to
     * share one instance.
     */
    public Long getPlanId() {
        return planId;
    }

    /**
     * A null here is skipped on update under the default MyBatis-Plus strategy, so an entity
     * update cannot clear the stored plan id.
     */
    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    /**
     * Hands out the mutable Date held by this entity, so changing the returned object changes this
     * entity's effect date too.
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
     * Use compareTo for amounts: BigDecimal equals treats 5.0 and 5.00 as different because their
     * scales differ.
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
     * Null until set, because the exist = false list is not filled from this table; the returned
     * list is this entity's own, not a copy.
     */
    public List<ChangePlanProjectDetailEntity> getChangePlanProjectDetailList() {
        return changePlanProjectDetailList;
    }

    /**
     * Keeps the given list itself, so the caller and this entity share one list afterwards.
     */
    public void setChangePlanProjectDetailList(List<ChangePlanProjectDetailEntity> changePlanProjectDetailList) {
        this.changePlanProjectDetailList = changePlanProjectDetailList;
    }
}
