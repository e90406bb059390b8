/*
 * Holds one archived-content detail row as plain mutable fields on top of BaseVO: a memo, the box
 * as both text and numeric id, a box name and a responsible department. Accessors only read and
 * write their own field, and unset fields stay null.
 */
package com.lorlalio.foundation.company.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 归档内容明细
 */
public class FillContentsDetailVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	private String memo;
	private String boxNumber;
	/**
	 * Kept beside the text boxNumber, and no setter updates the other, so callers must set both
	 * when they need both.
	 */
	private Long boxNumberId;
	private String boxName;
	private String responsibleDepartment;

	public Long getBoxNumberId() {
		return boxNumberId;
	}

	public void setBoxNumberId(Long boxNumberId) {
		this.boxNumberId = boxNumberId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getBoxNumber() {
		return boxNumber;
	}

	public void setBoxNumber(String boxNumber) {
		this.boxNumber = boxNumber;
	}

	public String getBoxName() {
		return boxName;
	}

	public void setBoxName(String boxName) {
		this.boxName = boxName;
	}

	public String getResponsibleDepartment() {
		return responsibleDepartment;
	}

	public void setResponsibleDepartment(String responsibleDepartment) {
		this.responsibleDepartment = responsibleDepartment;
	}
}
