/*
 * Maps a row of ejc_bpm_org_relation through MyBatis-Plus, tying a numeric org id to a model id
 * and a range string; the getters and setters only store and return the values.
 */
package com.lorlalio.foundation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_bpm_org_relation")
public class BpmOrgRelationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
	
	/**
	 * Long wrapper, so an unset org reads as null rather than 0.
	 */
	@TableField(value = "org_id")
	private Long orgId;
    @TableField(value = "model_id")
	private String modelId;
    // range is a reserved word, so the column name is quoted
    @TableField(value = "`range`")
	private String range;

	public Long getOrgId() {
		return orgId;
	}
	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}
	public String getModelId() {
		return modelId;
	}
	public void setModelId(String modelId) {
		this.modelId = modelId;
	}
	public String getRange() {
		return range;
	}
	public void setRange(String range) {
		this.range = range;
	}
}
