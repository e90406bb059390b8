/*
 * Maps a row of ejc_support_bankdoc_detail. bankdocId ties the row to its bank document, and pid
 * points to a parent detail, so details can form a tree under a single document.
 */
package com.lorlalio.foundation.support.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 银行档案明细，挂在银行档案下，可有上级明细
 */
@TableName(value = "ejc_support_bankdoc_detail")
public class BankdocDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 银行档案id */
    @TableField(value = "bankdoc_id")
    private Long bankdocId;

    /** 上级明细id */
    @TableField(value = "pid")
    private Long pid;

    /** 启用状态 1启用 0停用 */
    @TableField(value = "enabled")
    private Integer enabled;

    public Long getBankdocId() {
        return bankdocId;
    }

    public void setBankdocId(Long bankdocId) {
        this.bankdocId = bankdocId;
    }

    public Long getPid() {
        return pid;
    }

    /**
     * Stored as given; null is accepted and marks a detail with no parent.
     */
    public void setPid(Long pid) {
        this.pid = pid;
    }

    /**
     * Integer flag, so null is possible as well as 1 and 0.
     */
    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }
}
