/*
 * Maps one row of ejc_oms_job linking a person to an organisation by employeeId and orgId, with a
 * job type, a current state and a start time. It refers to both by id only, so nothing here checks
 * that they exist or share a tenant.
 */
package com.lorlalio.foundation.oms.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 人员任职（工作经历）
 */
@TableName(value = "ejc_oms_job")
public class JobEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 人员id */
    @TableField(value = "employee_id")
    private Long employeeId;

    /** 任职组织 */
    @TableField(value = "org_id")
    private Long orgId;

    /** 任职类型：1 主职 */
    @TableField(value = "property")
    private Integer property;

    /** 任职状态：1 在任 */
    @TableField(value = "cur_state")
    private Integer curState;

    /** 任职开始时间 */
    @TableField(value = "job_start_time")
    private Date jobStartTime;

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    /**
     * Integer wrapper; any number or null is stored as given, and no range is checked.
     */
    public Integer getProperty() {
        return property;
    }

    public void setProperty(Integer property) {
        this.property = property;
    }

    public Integer getCurState() {
        return curState;
    }

    public void setCurState(Integer curState) {
        this.curState = curState;
    }

    /**
     * Returns the stored Date itself, not a copy.
     */
    public Date getJobStartTime() {
        return jobStartTime;
    }

    public void setJobStartTime(Date jobStartTime) {
        this.jobStartTime = jobStartTime;
    }
}
