/*
 * Holds one hand-over ledger row as a plain bean on BaseVO, with the same detail fields as
 * FillUploadDetailVO plus a text form of the hand-over flag and the project's name and id. It
 * carries no logic: accessors just read and write fields, and nothing keeps related fields
 * consistent. Unlike the two VOs above, it declares no serialVersionUID. If BaseVO is
 * Serializable, the JVM then derives one from the class shape, and adding or removing a field
 * changes it.
 */
package com.lorlalio.foundation.company.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 交接资料明细
 */
public class LedgerDetailVo extends BaseVO {
	/**
	 * Same name and type as in FillUploadDetailVO; this class does not check that it is set.
	 */
	private Long fillId;
	private String memo;
	private String boxNumber;
	/**
	 * Numeric counterpart of boxNumber, stored independently of it.
	 */
	private Long boxNumberId;
	private String boxName;
	private String fileLocation;
	private String fileName;
	private String theRoleOfData;
	private String dataIntegrity; //资料完整性
	private String completenessDescription; //完整度描述
	private String dataStorageForm; //资料存放形式
	private String custodyDepartmentNums; //保管部门
	private Integer whetherHandOver;  //是否需要完成交接
	/**
	 * Text form of whetherHandOver, with the same existing comment. The two are stored separately
	 * and never derived from each other, so a caller that fills one must fill the other or they
	 * can disagree.
	 */
	private String whetherHandOverStr;  //是否需要完成交接
	private String handoverInformation;  //交接资料
	private String dataUpload; //资料上传
	private String projectName; //项目名称
	/**
	 * Like the pair above, projectId and projectName are independent; nothing here looks one up
	 * from the other.
	 */
	private Long projectId; //项目id


	public String getWhetherHandOverStr() {
		return whetherHandOverStr;
	}

	public void setWhetherHandOverStr(String whetherHandOverStr) {
		this.whetherHandOverStr = whetherHandOverStr;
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

	public Long getBoxNumberId() {
		return boxNumberId;
	}

	public void setBoxNumberId(Long boxNumberId) {
		this.boxNumberId = boxNumberId;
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

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public Long getProjectId() {
		return projectId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}
}
