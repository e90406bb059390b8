/*
 * Holds one row of the ejc_bpm_approvedcc table, mapped by MyBatis-Plus from the table name on the
 * class and the column name on each field. Each row links a model id to a cc type, a numeric
 * target with its display name, and an org-range string. The accessors only get and set these
 * values, with no checks.
 */
package com.lorlalio.foundation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_bpm_approvedcc")
public class BpmApprovedccEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
	
	@TableField(value = "model_id")
	private String modelId;
    @TableField(value = "cc_type")
	private String ccType;
    /**
     * Numeric target id stored next to its name in ccTargetName; nothing here keeps the two in
     * step, so callers must set both.
     */
    @TableField(value = "cc_target")
	private Long ccTarget;
    @TableField(value = "cc_target_name")
	private String ccTargetName;
    @TableField(value = "cc_org_range")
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
