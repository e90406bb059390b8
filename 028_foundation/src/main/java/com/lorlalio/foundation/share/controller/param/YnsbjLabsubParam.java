/*
 * Holds the fields of one item taken from a JSON payload, and builds an instance from that
 * payload. packageYnsbjLabsubParam reads the top-level keys CODE, UUID, CATEGORYNAME and
 * CATEGORYCODE, plus five values from the nested SPECIALITYCODES object. It passes seven of these
 * values by position to the constructor. It then sets the code and UUID through setters inherited
 * from YnsbjBaseParam.
 */
package com.lorlalio.foundation.share.controller.param;

import com.alibaba.fastjson.JSONObject;

public class YnsbjLabsubParam extends YnsbjBaseParam {

	private static final long serialVersionUID = 1L;
	//产品类名称
	private String categoryName;

	//产品类编码
	private String categoryCode;

	//施工项目编码
	private String trawlingCode;

	//施工项目名称
	private String trawlingName;

	//单位名称
	private String unitName;

	//施工内容
	private String jobContent;

	//详细计量规则
	private String detailMeasurementRules;

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public String getTrawlingCode() {
		return trawlingCode;
	}

	public void setTrawlingCode(String trawlingCode) {
		this.trawlingCode = trawlingCode;
	}

	public String getTrawlingName() {
		return trawlingName;
	}

	public void setTrawlingName(String trawlingName) {
		this.trawlingName = trawlingName;
	}

	public String getJobContent() {
		return jobContent;
	}

	public void setJobContent(String jobContent) {
		this.jobContent = jobContent;
	}

	public String getDetailMeasurementRules() {
		return detailMeasurementRules;
	}

	public void setDetailMeasurementRules(String detailMeasurementRules) {
		this.detailMeasurementRules = detailMeasurementRules;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public YnsbjLabsubParam(){

	}

	/**
	 * Assigns by position, and unitName comes last in this argument list, so callers must follow
	 * this order exactly.
	 */
	public YnsbjLabsubParam(String categoryName, String categoryCode, String trawlingCode, String trawlingName,
							String jobContent, String detailMeasurementRules, String unitName) {
		this.categoryName = categoryName;
		this.categoryCode = categoryCode;
		this.trawlingCode = trawlingCode;
		this.trawlingName = trawlingName;
		this.jobContent = jobContent;
		this.detailMeasurementRules = detailMeasurementRules;
		this.unitName = unitName;
	}

	public static YnsbjLabsubParam packageYnsbjLabsubParam(JSONObject jsonObject){

		// fastjson's getString returns null for an absent key, so a missing top-level key leaves
		// the matching field null rather than failing.
		String CODE = jsonObject.getString("CODE");

		String UUID = jsonObject.getString("UUID");

		String categoryName = jsonObject.getString("CATEGORYNAME");

		String categoryCode = jsonObject.getString("CATEGORYCODE");

		// If SPECIALITYCODES is absent, getJSONObject returns null and the next line throws
		// NullPointerException.
		JSONObject SPECIALITYCODES = jsonObject.getJSONObject("SPECIALITYCODES");

		String labsubId = SPECIALITYCODES.getString("A01@A01009");

		String labsubName = SPECIALITYCODES.getString("A01@A01010");

		String labsubCode = SPECIALITYCODES.getString("A01@A01011");

		String labsubModel = SPECIALITYCODES.getString("A01@A01012");

		String unitName = SPECIALITYCODES.getString("A01@A01013");

		// The five nested values fill the constructor's third to seventh parameters in the order
		// they were read, after the category name and code.
		YnsbjLabsubParam labsubParam = new YnsbjLabsubParam(categoryName, categoryCode, labsubId, labsubName, labsubCode, labsubModel, unitName);
		// CODE is stored as the master data code and UUID as the uuid, through setters on the base
		// class.
		labsubParam.setMasterDataCode(CODE);
		labsubParam.setUuid(UUID);
		return labsubParam;
	}

}
