/*
 * Maps one row of ejc_oms_employee: a person's name, mobile, organisation, state, ordering and
 * start of work, each field bound to its column by @TableField. The id and tenant id come from
 * BaseEntity; EnterpriseServiceImpl fills the matching EmployeeVO fields from the tenant
 * registrant and the new root organisation.
 */
package com.lorlalio.foundation.oms.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 人员
 */
@TableName(value = "ejc_oms_employee")
public class EmployeeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 用户id（与人员id相同） */
    @TableField(value = "user_id")
    private Long userId;

    /** 姓名 */
    @TableField(value = "name")
    private String name;

    /** 手机号 */
    @TableField(value = "mobile_phone")
    private String mobilePhone;

    /** 所属组织 */
    @TableField(value = "org_id")
    private Long orgId;

    /** 状态：1 在职 */
    @TableField(value = "state")
    private Integer state;

    /** 排序号 */
    @TableField(value = "sequence")
    private Integer sequence;

    /** 参加工作时间 */
    @TableField(value = "work_time")
    private Date workTime;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    /**
     * Integer wrapper, so a row with no state reads as null rather than 0.
     */
    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    /**
     * Returns the stored Date object itself; changing it through setTime alters this entity's
     * value too.
     */
    public Date getWorkTime() {
        return workTime;
    }

    public void setWorkTime(Date workTime) {
        this.workTime = workTime;
    }
}
