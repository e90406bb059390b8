/*
 * Carries one bill code rule as a plain bean: its code and name, the id of the bill type it
 * belongs to, and the list of its element attributes, each held and returned exactly as set with
 * no checks.
 */
package com.lorlalio.foundation.support.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

/**
 * 单据编码规则及其元素
 */
public class BillCodeRuleVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String ruleCode;
    private String ruleName;
    private Long billtypeId;
    /**
     * Null until setAttrs is called; the getter hands back the same list reference, so edits to it
     * change this object.
     */
    private List<BillCodeRuleAttrVO> attrs;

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

    public List<BillCodeRuleAttrVO> getAttrs() {
        return attrs;
    }

    public void setAttrs(List<BillCodeRuleAttrVO> attrs) {
        this.attrs = attrs;
    }
}
