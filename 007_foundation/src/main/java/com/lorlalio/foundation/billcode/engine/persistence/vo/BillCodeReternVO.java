/*
 * Carries one returned bill number in the engine layer: its rule ID, grouping key, grouping
 * description and the returned serial. queryRtnVO yields lists of it for a rule, description and
 * tenant, and deletRtnCodeBatch takes such a list back.
 */
package com.lorlalio.foundation.billcode.engine.persistence.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class BillCodeReternVO extends BaseVO {
    private static final long serialVersionUID = 4205879418404049984L;

    /**
     * 分组依据
     */
    private String markStr;
    /**
     * 分组依据描述
     */
    private String markStrDesc;

    /**
     * 单据规则ID
     */
    private String ruleId;
    /**
     *
     * 退回单据号
     */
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

    /**
     * Kept as a String, so a serial such as 0007 keeps its leading zeros.
     */
    public String getRtnsn() {
        return rtnsn;
    }

    public void setRtnsn(String rtnsn) {
        this.rtnsn = rtnsn;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }
}
