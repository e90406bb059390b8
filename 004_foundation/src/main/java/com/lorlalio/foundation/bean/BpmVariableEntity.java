/*
 * Maps one row of ejc_bpm_variable through MyBatis-Plus, gathering data about one process
 * instance: the instance id, name, title and content, a state string, the bill's org, type,
 * business key and code, the starting user, two URL strings and a notice flag. Every accessor is a
 * plain get or set with no conversion, so values are stored exactly as callers pass them.
 */
package com.lorlalio.foundation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_bpm_variable")
public class BpmVariableEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

	/**
	 * The process instance id is a String, unlike the Long ids for the bill org, start user and
	 * business key below.
	 */
	@TableField(value = "proc_inst_id")
	private String procInstId;
    @TableField(value = "state")
	private String state;
    @TableField(value = "bill_org_id")
	private Long billOrgId;
    @TableField(value = "start_user_id")
	private Long startUserId;
    /**
     * The bill type is split across three columns (id, code and name) that are set separately; no
     * setter derives one from another.
     */
    @TableField(value = "bill_type_id")
	private String billTypeId;
    @TableField(value = "bill_type_code")
	private String billTypeCode;
    @TableField(value = "bill_type_name")
	private String billTypeName;
    /**
     * Long business key, separate from the String billCode; nothing in this class links the two.
     */
    @TableField(value = "business_key")
	private Long businessKey;
    @TableField(value = "bill_code")
	private String billCode;
    @TableField(value = "formurl")
	private String formurl;
    /**
     * This column name is written with backticks, so MyBatis-Plus puts it into SQL as a quoted
     * identifier, unlike formurl above.
     */
    @TableField(value = "`maurl`")
	private String maurl;
    @TableField(value = "proc_inst_name")
	private String procInstName;
    @TableField(value = "proc_inst_title")
	private String procInstTitle;
    @TableField(value = "proc_inst_content")
	private String procInstContent;
    /**
     * A Boolean wrapper, so null, true and false are three distinct states. Test it with
     * Boolean.TRUE.equals rather than unboxing it, because unboxing throws on null.
     */
    @TableField(value = "notice_submitter")
	private Boolean noticeSubmitter;

	public String getProcInstId() {
		return procInstId;
	}

	public void setProcInstId(String procInstId) {
		this.procInstId = procInstId;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public Long getBillOrgId() {
		return billOrgId;
	}

	public void setBillOrgId(Long billOrgId) {
		this.billOrgId = billOrgId;
	}

	public Long getStartUserId() {
		return startUserId;
	}

	public void setStartUserId(Long startUserId) {
		this.startUserId = startUserId;
	}

	public String getBillTypeId() {
		return billTypeId;
	}

	public void setBillTypeId(String billTypeId) {
		this.billTypeId = billTypeId;
	}

	public String getBillTypeCode() {
		return billTypeCode;
	}

	public void setBillTypeCode(String billTypeCode) {
		this.billTypeCode = billTypeCode;
	}

	public String getBillTypeName() {
		return billTypeName;
	}

	public void setBillTypeName(String billTypeName) {
		this.billTypeName = billTypeName;
	}

	public Long getBusinessKey() {
		return businessKey;
	}

	public void setBusinessKey(Long businessKey) {
		this.businessKey = businessKey;
	}

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public String getFormurl() {
		return formurl;
	}

	public void setFormurl(String formurl) {
		this.formurl = formurl;
	}

	public String getMaurl() {
		return maurl;
	}

	public void setMaurl(String maurl) {
		this.maurl = maurl;
	}

	public String getProcInstName() {
		return procInstName;
	}

	public void setProcInstName(String procInstName) {
		this.procInstName = procInstName;
	}

	public String getProcInstTitle() {
		return procInstTitle;
	}

	public void setProcInstTitle(String procInstTitle) {
		this.procInstTitle = procInstTitle;
	}

	public String getProcInstContent() {
		return procInstContent;
	}

	public void setProcInstContent(String procInstContent) {
		this.procInstContent = procInstContent;
	}

	public Boolean getNoticeSubmitter() {
		return noticeSubmitter;
	}

	public void setNoticeSubmitter(Boolean noticeSubmitter) {
		this.noticeSubmitter = noticeSubmitter;
	}
}
