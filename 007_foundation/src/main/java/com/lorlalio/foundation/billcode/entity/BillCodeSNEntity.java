/*
 * Maps rows of table ejc_support_bcr_sn, which hold the largest serial per rule and grouping key,
 * for MyBatis-Plus. BillCodeSNMapper reads and writes it, and BillCodeSNVO carries the same four
 * fields in the engine layer.
 */
package com.lorlalio.foundation.billcode.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName(value="ejc_support_bcr_sn")
public class BillCodeSNEntity extends BaseEntity {
	private static final long serialVersionUID = -2935764019724645805L;
	/**
     * 最大号
     */
    @TableField(value = "lastsn")
    private String lastsn;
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
	 * lastsn is text, so comparing two serials as strings puts 10 before 9 unless both share one
	 * padded width.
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
