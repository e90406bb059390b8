/*
 * Carries one bill code record for insertPreCode: the code text, a serial, the grouping key and
 * its description, and a rule reference. The rule reference is named pkRulebase here, while the
 * other engine VOs call it ruleId.
 */
package com.lorlalio.foundation.billcode.engine.persistence.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * PreCodeVO
 */
public class PreCodeVO extends BaseVO {




	private static final long serialVersionUID = -2766263111126118107L;


	private String billcode;

    private String lastsn;

    private String markStr;

    private String markStrDesc;

    /**
     * Name-based property copying will not fill a ruleId field from this one, or the reverse, so
     * it needs mapping by hand.
     */
    private String pkRulebase;

    public String getBillcode() {
        return billcode;
    }

    public void setBillcode(String billcode) {
        this.billcode = billcode;
    }

    public String getLastsn() {
        return lastsn;
    }

    public void setLastsn(String lastsn) {
        this.lastsn = lastsn;
    }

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

    public String getPkRulebase() {
        return pkRulebase;
    }

    public void setPkRulebase(String pkRulebase) {
        this.pkRulebase = pkRulebase;
    }
}
