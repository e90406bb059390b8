/*
 * Holds one cooperation-history entry: a project's name and address, the partner organisation and
 * the work it did, a contract amount, a start and end date, a contact person and phone, a parent
 * id and a responsible user's name. Each field is bound to a table column through MyBatis-Plus
 * @TableField, so the column name, not the Java field name, is what the mapper reads and writes.
 * Identity and other shared columns come from BaseEntity. The accessors only store and return
 * values, with no checks or conversion.
 */
package com.lorlalio.foundation.share.vo.dto;

import com.baomidou.mybatisplus.annotation.TableField;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

public class HistoryDTO extends BaseEntity{

	/**
	 * Fixed at 1 so instances serialized before a field change still deserialize; changing it
	 * makes those older serialized forms unreadable.
	 */
	private static final long serialVersionUID = 1L;

	@TableField(value ="engineering_name")
	private String engineeringName;

	@TableField(value ="engineering_address")
	private String engineeringAddress;
	
	@TableField(value = "cooperation_org")
	private String cooperationOrg;

	@TableField(value = "cooperation_content")
	private String cooperationContent;

	/**
	 * BigDecimal keeps the amount exact; no scale or rounding is applied here, so the value keeps
	 * whatever scale the caller or the column gives it.
	 */
	@TableField(value = "contract_mny")
	private BigDecimal contractMny;

	@TableField(value = "start_day" )
	private Date startDay;

	/**
	 * Nothing here checks that endDay falls on or after startDay, and either date may be null.
	 */
	@TableField(value = "end_day" )
	private Date endDay;

	@TableField(value = "contacts")
	private String contacts;

	@TableField(value = "contacts_phone")
	private String contactsPhone;

	/**
	 * Boxed Long, so a row with no parent reads back as null rather than 0.
	 */
	@TableField(value = "pid")
	private Long pid;

	@TableField(value="head_user_name")
	private String headUserName;

	public String getHeadUserName() {
		return headUserName;
	}

	public void setHeadUserName(String headUserName) {
		this.headUserName = headUserName;
	}

	public String getEngineeringName() {
		return engineeringName;
	}

	public void setEngineeringName(String engineeringName) {
		this.engineeringName = engineeringName;
	}

	public String getEngineeringAddress() {
		return engineeringAddress;
	}

	public void setEngineeringAddress(String engineeringAddress) {
		this.engineeringAddress = engineeringAddress;
	}

	public String getCooperationOrg() {
		return cooperationOrg;
	}

	public void setCooperationOrg(String cooperationOrg) {
		this.cooperationOrg = cooperationOrg;
	}

	public String getCooperationContent() {
		return cooperationContent;
	}

	public void setCooperationContent(String cooperationContent) {
		this.cooperationContent = cooperationContent;
	}

	public BigDecimal getContractMny() {
		return contractMny;
	}

	public void setContractMny(BigDecimal contractMny) {
		this.contractMny = contractMny;
	}

	public Date getStartDay() {
		return startDay;
	}

	public void setStartDay(Date startDay) {
		this.startDay = startDay;
	}

	public Date getEndDay() {
		return endDay;
	}

	public void setEndDay(Date endDay) {
		this.endDay = endDay;
	}

	public String getContacts() {
		return contacts;
	}

	public void setContacts(String contacts) {
		this.contacts = contacts;
	}

	public String getContactsPhone() {
		return contactsPhone;
	}

	public void setContactsPhone(String contactsPhone) {
		this.contactsPhone = contactsPhone;
	}

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}
}
