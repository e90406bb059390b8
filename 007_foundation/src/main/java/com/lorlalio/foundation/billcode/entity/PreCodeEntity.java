/*
 * Maps rows of table ejc_support_bcr_precode for MyBatis-Plus, binding each field to its column by
 * @TableField. PreCodeMapper runs the database calls on it, and PreCodeVO carries the same five
 * fields in the engine layer.
 */
package com.lorlalio.foundation.billcode.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName(value="ejc_support_bcr_precode")
public class PreCodeEntity extends BaseEntity{




	private static final long serialVersionUID = -532840079910127974L;

	/**
	 * Stored next to lastsn, markStr and markStrDesc, so a code text can be tied back to the
	 * serial and grouping it was issued under.
	 */
	@TableField(value = "billcode")
    private String billcode;
    @TableField(value = "lastsn")
    private String lastsn;
    @TableField(value = "mark_str")
    private String markStr;
    @TableField(value = "mark_str_desc")
    private String markStrDesc;
    /**
     * Rule reference under column pk_rulebase; the sn and return tables use rule_id for their rule
     * ID.
     */
    @TableField(value = "pk_rulebase")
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
