/*
 * Holds a map of MaterialVO entries keyed by string, together with the id, type, code and project
 * name of a source bill. It is a plain serializable carrier with getters and setters and no logic
 * of its own; the map is stored as given, never copied or checked.
 */
package com.lorlalio.foundation.share.vo;

import java.io.Serializable;
import java.util.Map;

public class MaterialInsertArchiveVO  implements Serializable{

	/**
	 * Has no access modifier, so classes in this package can read or replace the map directly,
	 * bypassing the accessors; null is accepted.
	 */
	Map<String, MaterialVO> materialVOMap;

	//创建物料管控台账
	private Long sourceBillId;

	private String sourceBillType;

	private String sourceBillCode;

	private String sourceProjectName;

	public MaterialInsertArchiveVO() {
	}

	/**
	 * Takes the bill code and project name before the bill type, unlike the field order, so
	 * callers passing the three strings by position must follow this parameter list.
	 */
	public MaterialInsertArchiveVO(Map<String, MaterialVO> materialVOMap, Long sourceBillId, String sourceBillCode, String sourceProjectName,
								   String sourceBillType) {
		this.materialVOMap = materialVOMap;
		this.sourceBillId = sourceBillId;
		this.sourceBillType = sourceBillType;
		this.sourceBillCode = sourceBillCode;
		this.sourceProjectName = sourceProjectName;
	}

	public Map<String, MaterialVO> getMaterialVOMap() {
		return materialVOMap;
	}

	public void setMaterialVOMap(Map<String, MaterialVO> materialVOMap) {
		this.materialVOMap = materialVOMap;
	}

	public Long getSourceBillId() {
		return sourceBillId;
	}

	public void setSourceBillId(Long sourceBillId) {
		this.sourceBillId = sourceBillId;
	}

	public String getSourceBillType() {
		return sourceBillType;
	}

	public void setSourceBillType(String sourceBillType) {
		this.sourceBillType = sourceBillType;
	}

	public String getSourceBillCode() {
		return sourceBillCode;
	}

	public void setSourceBillCode(String sourceBillCode) {
		this.sourceBillCode = sourceBillCode;
	}

	public String getSourceProjectName() {
		return sourceProjectName;
	}

	public void setSourceProjectName(String sourceProjectName) {
		this.sourceProjectName = sourceProjectName;
	}
}
