/*
 * Maps one row of ejc_bpm_dealbpm_log through MyBatis-Plus, storing a bpm id, a type string, a
 * last time and the handler's name; the accessors only set and return these values.
 */
package com.lorlalio.foundation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_bpm_dealbpm_log")
public class EjcDealBpmLogEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
	/**
	 * bpmId
	 */
	@TableField(value = "bpm_id")
	private String bpmId;

	/**
	 * type
	 */
	@TableField(value = "type")
	private String type;

	/**
	 * 上次接受时间
	 */
	@TableField(value = "last_time")
	private Date lastTime;

	/**
	 *处理人
	 */
	@TableField(value = "deal_user_name")
	private String dealUserName;

	/**
	 * 获取：bpmId
	 */
	public String getBpmId() {
		return bpmId;
	}

	/**
	 * 设置：bpmId
	 */
	public void setBpmId(String bpmId) {
		this.bpmId = bpmId;
	}

	/**
	 * 获取：type
	 */
	public String getType() {
		// type is free text; this class enforces no set of allowed values.
		return type;
	}

	/**
	 * 设置：type
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * 获取：上次接受时间
	 */
	public Date getLastTime() {
		// Returns the stored Date object, not a copy, so changing the returned object also changes
		// this entity's lastTime.
		return lastTime;
	}

	/**
	 * 设置：上次接受时间
	 */
	public void setLastTime(Date lastTime) {
		this.lastTime = lastTime;
	}

	/**
	 * 获取：处理人
	 */
	public String getDealUserName() {
		return dealUserName;
	}

	/**
	 * 设置：处理人
	 */
	public void setDealUserName(String dealUserName) {
		this.dealUserName = dealUserName;
	}
}
