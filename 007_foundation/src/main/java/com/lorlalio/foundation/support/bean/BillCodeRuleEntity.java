/*
 * Maps a bill code rule in ejc_support_billcode_rule with its code, name and the bill type it is
 * for. BillCodeRuleAttrEntity rows point back to it through billcodeRuleId.
 */
package com.lorlalio.foundation.support.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 单据编码规则
 */
@TableName(value = "ejc_support_billcode_rule")
public class BillCodeRuleEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField(value = "rule_code")
    private String ruleCode;

    @TableField(value = "rule_name")
    private String ruleName;

    /**
     * Id of a BillTypeEntity row; it is a Long, so null is possible.
     */
    @TableField(value = "billtype_id")
    private Long billtypeId;

    public String getRuleCode() {
        return ruleCode;
    }

    public void setRuleCode(String ruleCode) {
        this.ruleCode = ruleCode;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public Long getBilltypeId() {
        return billtypeId;
    }

    public void setBilltypeId(Long billtypeId) {
        this.billtypeId = billtypeId;
    }
}
