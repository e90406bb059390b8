/*
 * Maps rows of table ejc_support_bcr_return for MyBatis-Plus, with each field bound by @TableField
 * to its snake_case column. BillCodeReturnMapper runs the database calls on it, and its four
 * fields match BillCodeReternVO one for one.
 */
package com.lorlalio.foundation.billcode.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * MyBatis-Plus builds its SQL from this table name and the column names below, so each must match
 * the schema exactly.
 */
@TableName(value="ejc_support_bcr_return")
public class BillCodeReturnEntity extends BaseEntity {
    private static final long serialVersionUID = 16284169715175643L;

    /**
     * 分组依据
     */
    @TableField(value = "mark_str")
    private String markStr;
    /**
     * 分组依据描述
     */
    @TableField(value = "mark_str_desc")
    private String markStrDesc;

    /**
     * 单据规则ID
     */
    @TableField(value = "rule_id")
    private String ruleId;
    /**
     *
     * 退回单据号
     */
    @TableField(value = "rtnsn")
    private String rtnsn;

    public String getMarkStr() {
        return markStr;
    }

    public void setMarkStr(String markStr) {
        this.markStr = markStr;
    }

    public String getMarkStrDesc() {
        return markStrDesc;
    }

    public void setMarkStrDesc(String markStrDesc) {
        this.markStrDesc = markStrDesc;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getRtnsn() {
        return rtnsn;
    }

    public void setRtnsn(String rtnsn) {
        this.rtnsn = rtnsn;
    }
}
