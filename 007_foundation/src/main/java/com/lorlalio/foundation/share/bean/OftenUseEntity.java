/*
 * Maps rows of the ejc_support_often table onto a bean. Each of its five fields is bound to a
 * named column through TableField and exposed by plain getters and setters, and everything else is
 * inherited from BaseEntity.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 中台共享中心-常用项
 *
 */
@TableName("ejc_support_often")
@SuppressWarnings("serial")
public class OftenUseEntity extends BaseEntity {
	private static final long serialVersionUID = 1L;

	@TableField(value = "often_id")
	private Long oftenId;
	/**
	 * Holds the entry's content as a plain String column; this class enforces no format on it.
	 */
	@TableField(value = "data")
	private String data;
	@TableField(value = "org_id")
	private Long orgId;
	@TableField(value = "refinfokey")
	private String refinfokey;
	/**
	 * Together with orgId, this field links the entry to an owner, but nothing in this class
	 * requires either one to be set.
	 */
	@TableField(value = "user_id")
	private Long userId;

	public Long getOftenId() {
		return oftenId;
	}

	public void setOftenId(Long oftenId) {
		this.oftenId = oftenId;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public String getRefinfokey() {
		return refinfokey;
	}

	public void setRefinfokey(String refinfokey) {
		this.refinfokey = refinfokey;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

}
