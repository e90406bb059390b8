/*
 * Maps one row of ejc_sdbj_bpm_fd via MyBatis-Plus, linking a bill id and a bill type id to an fd
 * id and an fd template id. All four are Strings, and nothing here checks them.
 */
package com.lorlalio.foundation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_sdbj_bpm_fd")
public class EjcSdbjBpmFdEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
	
	/**
	 * A String bill id, unlike the Long bill ids in some other entities of this package.
	 */
	@TableField(value = "bill_id")
	private String billId;
    
    @TableField(value = "fd_id")
	private String fdId;

	@TableField(value = "billtype_id")
	private String billtypeId;

    @TableField(value = "fd_template_id")
	private String fdTemplateId;

	public String getBillId() {
		return billId;
	}
	public void setBillId(String billId) {
		this.billId = billId;
	}
	public String getFdId() {
		return fdId;
	}
	public void setFdId(String fdId) {
		this.fdId = fdId;
	}
	public String getFdTemplateId() {
		return fdTemplateId;
	}
	public void setFdTemplateId(String fdTemplateId) {
		this.fdTemplateId = fdTemplateId;
	}

	public String getBilltypeId() {
		return billtypeId;
	}

	public void setBilltypeId(String billtypeId) {
		this.billtypeId = billtypeId;
	}
}
