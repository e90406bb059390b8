/*
 * A serializable holder of three text values that pairs a deployment id with a service task id and
 * a startprocess flag. It has only plain accessors.
 */
package com.lorlalio.foundation.vo;

import java.io.Serializable;

public class BpmServicetaskVO implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String deployId;
	private String serviceTaskId;
	/**
	 * Kept as a String, not a boolean, so callers compare its text value.
	 */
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
