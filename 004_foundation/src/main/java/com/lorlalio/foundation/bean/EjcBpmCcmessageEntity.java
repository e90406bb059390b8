/*
 * Holds one cc message row of ejc_bpm_ccmessage, mapped by MyBatis-Plus. A row holds a title and
 * content, the bill type name, the submitter's org name, a message type, the sender's id and name,
 * a send time, a bpm id, and mobile and PC URLs. The status field exists in memory only, because
 * it is marked as not being a column. There are two constructors: a full one that fills every
 * field declared here, and an empty one for building an instance step by step with setters.
 */
package com.lorlalio.foundation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_bpm_ccmessage")
public class EjcBpmCcmessageEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
	/**
	 * 标题
	 */
	@TableField(value = "title")
	private String title;

	@TableField(value = "bpm_id")
	private String bpmId;

	/**
	 * 内容
	 */
	@TableField(value = "content")
	private String content;
	/**
	 * 单据类型
	 */
	@TableField(value = "bill_type_name")
	private String billTypeName;
	/**
	 * 提交人部门
	 */
	@TableField(value = "submit_org_name")
	private String submitOrgName;
	/**
	 * 消息类型
	 */
	@TableField(value = "msg_type")
	private String msgType;
	/**
	 * 消息创建者
	 */
	@TableField(value = "send_user_id")
	private Long sendUserId;
	/**
	 * 消息创建者名称
	 */
	@TableField(value = "send_user_name")
	private String sendUserName;
	/**
	 * 发送时间
	 */
	@TableField(value = "send_time")
	private Date sendTime;
	/**
	 * 单据移动端url
	 */
	@TableField(value = "maurl")
	private String maurl;

	/**
	 * 单据PC端url
	 */
	@TableField(value = "formurl")
	private String formurl;

	/**
	 * exist = false tells MyBatis-Plus this field has no column, so it is left out of generated
	 * inserts, updates and selects. Any status value is therefore lost once the entity is written
	 * and read back.
	 */
	@TableField(exist = false)
	private Integer status;

	/**
	 * 获取：标题
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * 设置：标题
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 获取：内容
	 */
	public String getContent() {
		return content;
	}

	/**
	 * 设置：内容
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * 获取：单据类型
	 */
	public String getBillTypeName() {
		return billTypeName;
	}

	/**
	 * 设置：单据类型
	 */
	public void setBillTypeName(String billTypeName) {
		this.billTypeName = billTypeName;
	}

	/**
	 * 获取：提交人部门
	 */
	public String getSubmitOrgName() {
		return submitOrgName;
	}

	/**
	 * 设置：提交人部门
	 */
	public void setSubmitOrgName(String submitOrgName) {
		this.submitOrgName = submitOrgName;
	}

	/**
	 * 获取：消息类型
	 */
	public String getMsgType() {
		return msgType;
	}

	/**
	 * 设置：消息类型
	 */
	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	/**
	 * 获取：消息创建者
	 */
	public Long getSendUserId() {
		return sendUserId;
	}

	/**
	 * 设置：消息创建者
	 */
	public void setSendUserId(Long sendUserId) {
		this.sendUserId = sendUserId;
	}

	/**
	 * 获取：消息创建者名称
	 */
	public String getSendUserName() {
		return sendUserName;
	}

	/**
	 * 设置：消息创建者名称
	 */
	public void setSendUserName(String sendUserName) {
		this.sendUserName = sendUserName;
	}

	/**
	 * 获取：发送时间
	 */
	public Date getSendTime() {
		return sendTime;
	}

	/**
	 * 设置：发送时间
	 */
	public void setSendTime(Date sendTime) {
		this.sendTime = sendTime;
	}

	/**
	 * 获取：单据移动端url
	 */
	public String getMaurl() {
		return maurl;
	}

	/**
	 * 设置：单据移动端url
	 */
	public void setMaurl(String maurl) {
		this.maurl = maurl;
	}

	/**
	 * 获取：单据PC端url
	 */
	public String getFormurl() {
		return formurl;
	}

	/**
	 * 设置：单据PC端url
	 */
	public void setFormurl(String formurl) {
		this.formurl = formurl;
	}

	/**
	 * Returns the in-memory status only; a row loaded by generated SQL has null here until a
	 * setter or custom mapping fills it.
	 */
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getBpmId() {
		return bpmId;
	}

	public void setBpmId(String bpmId) {
		this.bpmId = bpmId;
	}

	/**
	 * The arguments follow field declaration order, with bpmId second. Nine of the twelve are
	 * Strings, so swapped String arguments still compile and put values in the wrong column. It
	 * sets no inherited BaseEntity fields.
	 */
	public EjcBpmCcmessageEntity(String title, String bpmId, String content, String billTypeName, String submitOrgName, String msgType, Long sendUserId, String sendUserName, Date sendTime, String maurl, String formurl, Integer status) {
		this.title = title;
		this.bpmId = bpmId;
		this.content = content;
		this.billTypeName = billTypeName;
		this.submitOrgName = submitOrgName;
		this.msgType = msgType;
		this.sendUserId = sendUserId;
		this.sendUserName = sendUserName;
		this.sendTime = sendTime;
		this.maurl = maurl;
		this.formurl = formurl;
		this.status = status;
	}

	/**
	 * Declared explicitly because the full constructor above suppresses Java's default
	 * constructor; every field declared here starts as null.
	 */
	public EjcBpmCcmessageEntity() {

	}
}
