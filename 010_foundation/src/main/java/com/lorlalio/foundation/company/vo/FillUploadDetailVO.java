/*
 * Holds one uploaded-content detail row as a plain bean on BaseVO: a fillId, the box as text and
 * as id, file location and name, several descriptive text fields about the material, and hand-over
 * fields. It has no behavior: each getter returns exactly what its setter stored, and unset fields
 * stay null.
 */
package com.lorlalio.foundation.company.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 上传内容明细
 */
public class FillUploadDetailVO extends BaseVO {

	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value fail
	 * to deserialize into this class.
	 */
	private static final long serialVersionUID = 1L;

	private Long fillId;
	private String memo;
	private String boxNumber;
	/**
	 * Numeric counterpart of boxNumber; nothing keeps the two in step, so a caller that fills one
	 * must also fill the other.
	 */
	private Long boxNumberId;
	private String boxName;
	private String fileLocation;
	private String fileName;
	private String theRoleOfData;
	private String dataIntegrity;
	private String completenessDescription;
	private String dataStorageForm;
	/**
	 * A single String field that this class neither parses nor checks, so any format inside it is
	 * up to callers.
	 */
	private String custodyDepartmentNums;
	/**
	 * Boxed Integer, so it can be null as well as any number; this class gives no meaning to
	 * particular values, and readers must handle null before unboxing.
	 */
	private Integer whetherHandOver;
	private String handoverInformation;
	private String dataUpload;

	public Long getBoxNumberId() {
		return boxNumberId;
	}

	public void setBoxNumberId(Long boxNumberId) {
		this.boxNumberId = boxNumberId;
	}

	public Long getFillId() {
		return fillId;
	}

	public void setFillId(Long fillId) {
		this.fillId = fillId;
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

	public String getFileLocation() {
		return fileLocation;
	}

	public void setFileLocation(String fileLocation) {
		this.fileLocation = fileLocation;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getTheRoleOfData() {
		return theRoleOfData;
	}

	public void setTheRoleOfData(String theRoleOfData) {
		this.theRoleOfData = theRoleOfData;
	}

	public String getDataIntegrity() {
		return dataIntegrity;
	}

	public void setDataIntegrity(String dataIntegrity) {
		this.dataIntegrity = dataIntegrity;
	}

	public String getCompletenessDescription() {
		return completenessDescription;
	}

	public void setCompletenessDescription(String completenessDescription) {
		this.completenessDescription = completenessDescription;
	}

	public String getDataStorageForm() {
		return dataStorageForm;
	}

	public void setDataStorageForm(String dataStorageForm) {
		this.dataStorageForm = dataStorageForm;
	}

	public String getCustodyDepartmentNums() {
		return custodyDepartmentNums;
	}

	public void setCustodyDepartmentNums(String custodyDepartmentNums) {
		this.custodyDepartmentNums = custodyDepartmentNums;
	}

	public Integer getWhetherHandOver() {
		return whetherHandOver;
	}

	public void setWhetherHandOver(Integer whetherHandOver) {
		this.whetherHandOver = whetherHandOver;
	}

	public String getHandoverInformation() {
		return handoverInformation;
	}

	public void setHandoverInformation(String handoverInformation) {
		this.handoverInformation = handoverInformation;
	}

	public String getDataUpload() {
		return dataUpload;
	}

	public void setDataUpload(String dataUpload) {
		this.dataUpload = dataUpload;
	}
}
