/*
 * Holds the largest serial issued so far for one rule and grouping key. querySNVO returns one,
 * insertSNVO stores a new one, and updateSNVO changes only the serial text of an existing one.
 */
package com.lorlalio.foundation.billcode.engine.persistence.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class BillCodeSNVO extends BaseVO {
	private static final long serialVersionUID = 5350689265678680509L;
	/**
     * 最大号
     */
    private String lastsn;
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
	 * Returned as stored text; any arithmetic on it is left to the caller.
	 */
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
	public String getRuleId() {
		return ruleId;
	}
	public void setRuleId(String ruleId) {
		this.ruleId = ruleId;
	}


}
