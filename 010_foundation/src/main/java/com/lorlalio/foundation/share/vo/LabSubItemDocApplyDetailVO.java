/*
 * Subclass of ItemDocApplyDetailVO that adds no data and only overrides the categoryId accessors
 * to attach refer-transfer annotations with the LabsubCategory001 code.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;

public class LabSubItemDocApplyDetailVO extends ItemDocApplyDetailVO {

	private static final long serialVersionUID = -3837805692717387230L;

	/**
	 * The getter only delegates to the parent; the override exists so the annotation can sit on
	 * it.
	 */
	@ReferSerialTransfer(referCode = "LabsubCategory001")
	@Override
	public Long getCategoryId() {
		return super.getCategoryId();
	}
	@ReferDeserialTransfer
	@Override
	public void setCategoryId(Long categoryId) {
		super.setCategoryId(categoryId);
	}
}
