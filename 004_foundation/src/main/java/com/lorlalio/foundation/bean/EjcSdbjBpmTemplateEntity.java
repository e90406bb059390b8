/*
 * Maps one row of ejc_sdbj_bpm_template via MyBatis-Plus, pairing a bill type id and name with an
 * fd template id and name. The id and name in each pair are set separately, so the class does not
 * keep them consistent with each other.
 */
package com.lorlalio.foundation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_sdbj_bpm_template")
public class EjcSdbjBpmTemplateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
	
	@TableField(value = "billtype_id")
	private String billtypeId;


	@TableField(value = "billtype_name")
	private String billtypeName;
    /**
     * Uses the same column name, fd_template_id, as EjcSdbjBpmFdEntity.
     */
    @TableField(value = "fd_template_id")
	private String fdTemplateId;
    @TableField(value = "fd_template_name")
	private String fdTemplateName;

	public String getBilltypeId() {
		return billtypeId;
	}
	public void setBilltypeId(String billtypeId) {
		this.billtypeId = billtypeId;
	}

	public String getBilltypeName() {
		return billtypeName;
	}

	public void setBilltypeName(String billtypeName) {
		this.billtypeName = billtypeName;
	}

	public String getFdTemplateId() {
		return fdTemplateId;
	}
	public void setFdTemplateId(String fdTemplateId) {
		this.fdTemplateId = fdTemplateId;
	}
	public String getFdTemplateName() {
		return fdTemplateName;
	}
	public void setFdTemplateName(String fdTemplateName) {
		this.fdTemplateName = fdTemplateName;
	}
}
