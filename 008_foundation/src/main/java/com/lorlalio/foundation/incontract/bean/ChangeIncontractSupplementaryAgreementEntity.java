/*
 * Maps one row of ejc_change_incontract_supplementary_agreement, a supplementary agreement line
 * attached to a change order through pid, with its this-change flag and change amount.
 */
package com.lorlalio.foundation.incontract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 变更单的补充协议明细，pid 为所属变更单
 */
@TableName(value = "ejc_change_incontract_supplementary_agreement")
public class ChangeIncontractSupplementaryAgreementEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 所属变更单id */
    @TableField(value = "pid")
    private Long pid;

    /** 是否本次变更：1是 */
    @TableField(value = "this_change")
    private String thisChange;

    /** 变更金额 */
    @TableField(value = "change_amount")
    private BigDecimal changeAmount;

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getThisChange() {
        return thisChange;
    }

    /**
     * Text flag, so compare it with the string "1". An Integer 1 never equals it, and null means
     * the flag was never set.
     */
    public void setThisChange(String thisChange) {
        this.thisChange = thisChange;
    }

    public BigDecimal getChangeAmount() {
        return changeAmount;
    }

    /**
     * BigDecimal keeps its scale: 5.0 and 5.00 differ under equals, while compareTo returns 0.
     */
    public void setChangeAmount(BigDecimal changeAmount) {
        this.changeAmount = changeAmount;
    }
}
