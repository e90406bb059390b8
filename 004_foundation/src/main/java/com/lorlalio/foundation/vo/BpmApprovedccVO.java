/*
 * Carries one carbon-copy setting for a model as a BaseVO, made up of the model id, the copy type,
 * the target id and its display name, and an org range. Every property is a plain getter and
 * setter pair with no checks.
 */
package com.lorlalio.foundation.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class BpmApprovedccVO extends BaseVO {
	private static final long serialVersionUID = 1L;
	
	// 模型编码
	private String modelId;
	// 抄送类型
	private String ccType;
	// 抄送对象
	private Long ccTarget;
	// 抄送对象名称
	private String ccTargetName;

	/**
	 * Free text with no format enforced here; its meaning depends on ccType where it is read.
	 */
	private String ccOrgRange;

	public String getModelId() {
		return modelId;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	public String getCcType() {
		return ccType;
	}

	public void setCcType(String ccType) {
		this.ccType = ccType;
	}

	public Long getCcTarget() {
		return ccTarget;
	}

	public void setCcTarget(Long ccTarget) {
		this.ccTarget = ccTarget;
	}

	public String getCcTargetName() {
		return ccTargetName;
	}

	public void setCcTargetName(String ccTargetName) {
		this.ccTargetName = ccTargetName;
	}

	public String getCcOrgRange() {
		return ccOrgRange;
	}

	public void setCcOrgRange(String ccOrgRange) {
		this.ccOrgRange = ccOrgRange;
	}

}
