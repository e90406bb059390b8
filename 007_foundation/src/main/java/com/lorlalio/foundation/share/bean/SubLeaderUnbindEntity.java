/*
 * One unbind request for a subcontract leader, naming the leader by id and the date the binding
 * ends, with the remaining columns inherited from BaseEntity.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 分包负责人解绑单：审批通过后该分包负责人按解绑日期解除绑定
 */
@TableName(value = "ejc_share_subleader_unbind")
public class SubLeaderUnbindEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 分包负责人id */
    @TableField(value = "sub_leader_id")
    private Long subLeaderId;

    /** 解绑日期 */
    @TableField(value = "unbind_date")
    private Date unbindDate;

    public Long getSubLeaderId() {
        return subLeaderId;
    }

    public void setSubLeaderId(Long subLeaderId) {
        this.subLeaderId = subLeaderId;
    }

    /**
     * Returns the stored Date itself, not a copy, so changing the returned object changes this
     * entity's unbind date.
     */
    public Date getUnbindDate() {
        return unbindDate;
    }

    public void setUnbindDate(Date unbindDate) {
        this.unbindDate = unbindDate;
    }
}
