/*
 * Maps a row of ejc_bpm_servicetask through MyBatis-Plus with a deploy id, a service task id and a
 * startprocess value. Unlike the other entities in this package, it implements Serializable
 * directly instead of extending BaseEntity, so its only mapped fields are the three declared here.
 */
package com.lorlalio.foundation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

@TableName("ejc_bpm_servicetask")
public class BpmServicetaskEntity implements Serializable {

    private static final long serialVersionUID = 1L;

	@TableField(value = "deploy_id")
	private String deployId;
    
    @TableField(value = "service_task_id")
	private String serviceTaskId;
    /**
     * The backticks are part of the column name, so MyBatis-Plus writes this column into its SQL
     * as a quoted identifier.
     */
    @TableField(value = "`startprocess`")
	private String startprocess;

	public String getDeployId() {
		return deployId;
	}
	public void setDeployId(String deployId) {
		this.deployId = deployId;
	}
	public String getServiceTaskId() {
		return serviceTaskId;
	}
	public void setServiceTaskId(String serviceTaskId) {
		this.serviceTaskId = serviceTaskId;
	}
	public String getStartprocess() {
		return startprocess;
	}
	public void setStartprocess(String startprocess) {
		this.startprocess = startprocess;
	}

}
