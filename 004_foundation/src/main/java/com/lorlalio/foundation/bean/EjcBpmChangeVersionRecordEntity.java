/*
 * Records one model version change in ejc_bpm_change_version_record through MyBatis-Plus. A row
 * holds the bpm model id and key, the versions before and after the change, the acting user's id
 * and name, a bill id and a task key. Both versions are Strings, so nothing here orders or
 * compares them; the class only stores what callers set.
 */
package com.lorlalio.foundation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_bpm_change_version_record")
public class EjcBpmChangeVersionRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
	/**
	 * bpm模型id
	 */
	@TableField(value = "bpm_id")
	private String bpmId;

	/**
	 * bpm_key
	 */
	@TableField(value = "bpm_key")
	private String bpmKey;

	/**
	 * 换版前版本
	 */
	@TableField(value = "last_version")
	private String lastVersion;
	/**
	 * 换版版本
	 */
	@TableField(value = "change_version")
	private String changeVersion;
	/**
	 * 操作人
	 */
	@TableField(value = "user_id")
	private Long userId;
	/**
	 * 操作人姓名
	 */
	@TableField(value = "user_name")
	private String userName;
	/**
	 * 单据id
	 */
	@TableField(value = "bill_id")
	private String billId;

	/**
	 * 任务id
	 */
	@TableField(value = "task_key")
	private String taskKey;

	/**
	 * 获取：bpm模型id
	 */
	public String getBpmId() {
		return bpmId;
	}

	/**
	 * 设置：bpm模型id
	 */
	public void setBpmId(String bpmId) {
		this.bpmId = bpmId;
	}

	/**
	 * 获取：bpm_key
	 */
	public String getBpmKey() {
		return bpmKey;
	}

	/**
	 * 设置：bpm_key
	 */
	public void setBpmKey(String bpmKey) {
		this.bpmKey = bpmKey;
	}

	/**
	 * 获取：换版前版本
	 */
	public String getLastVersion() {
		return lastVersion;
	}

	/**
	 * 设置：换版前版本
	 */
	public void setLastVersion(String lastVersion) {
		this.lastVersion = lastVersion;
	}

	/**
	 * 获取：换版版本
	 */
	public String getChangeVersion() {
		return changeVersion;
	}

	/**
	 * 设置：换版版本
	 */
	public void setChangeVersion(String changeVersion) {
		this.changeVersion = changeVersion;
	}

	/**
	 * 获取：操作人
	 */
	public Long getUserId() {
		return userId;
	}

	/**
	 * 设置：操作人
	 */
	public void setUserId(Long userId) {
		this.userId = userId;
	}

	/**
	 * 获取：操作人姓名
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * 设置：操作人姓名
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * The bill id is a String here, while some other entities in this package hold bill ids as
	 * Long; convert the type when copying values between them.
	 */
	public String getBillId() {
		return billId;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}

	/**
	 * The task key is stored without any check that it belongs to the model named by bpmId.
	 */
	public String getTaskKey() {
		return taskKey;
	}

	public void setTaskKey(String taskKey) {
		this.taskKey = taskKey;
	}
}
