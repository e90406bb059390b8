/*
 * Holds the metadata of one entity attribute as a value object extending BaseVO: its name and
 * display name, data type token, length and precision, mapped column, flags, reference settings
 * and ordering. Most accessors simply store and return their field. setCode and setName are the
 * exceptions: they derive their value from attributeName and displayName, so they must run after
 * those names are set. Boolean flags are primitives and read false until set, while the numeric
 * and Long fields are wrappers and read null.
 */
package com.lorlalio.foundation.metadata.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class MdAttributeVO extends BaseVO {

	/**
	 * Fixed at 1L; when instances go through Java serialization this id must match on both sides,
	 * so changing it makes previously written data unreadable.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Lowercase type tokens; this class never compares dataType against them, so setDataType
	 * stores any string, including one outside this set or null.
	 */
	public static final String DATA_TYPE_STRING = "string";
	public static final String DATA_TYPE_INTEGER = "integer";
	public static final String DATA_TYPE_LONG = "long";
	public static final String DATA_TYPE_DATETIME = "datetime";
	public static final String DATA_TYPE_DATE = "date";
	public static final String DATA_TYPE_LIST = "list";
	public static final String DATA_TYPE_REFER = "refer";
	public static final String DATA_TYPE_BOOLEAN = "boolean";
	public static final String DATA_TYPE_DECIMAL = "decimal";
	public static final String DATA_TYPE_FLOAT = "float";

	public static final String DATA_TYPE_DOUBLE = "double";

	/**
	 * 属性名
	 */
	private String attributeName;
	/**
	 * 显示名
	 */
	private String displayName;
	/**
	 * 数据类型
	 */
	private String dataType;
	/**
	 * 自定义属性类型
	 */
	private String customDataType;
	
	/**
	 * 属性说明
	 */
	private String description;
	/**
	 * 数据长度
	 */
	private Integer dataLength;
	/**
	 * 小数点后位数
	 */
	private Integer decimalPlace;
	/**
	 * 字段名
	 */
	private String columnName;
	/**
	 * 是否允许为空
	 */
	private boolean nullFlag;
	/**
	 * 是否主键
	 */
	private boolean keyFlag;
	/**
	 * 实体Id
	 */
	private Long entityId;
	/**
	 * 是否敏感属性
	 */
	private boolean sensitiveFlag;
	/**
	 * 顺序号
	 */
	private Integer sequence;
	/**
	 * 是否参照类型
	 */
	private boolean refFlag;
	/**
	 * 参照映射字段
	 */
	private String refMapField;
	/**
	 * 父属性id
	 */
	private Long parentId;
	/**
	 * 编码
	 */
	private String code;
	/**
	 * 名称
	 */
	private String name;
	/**
	 * 参照明细时对应的主表对应的属性名
	 */
	private String mainAttributeField;
	/**
	 * 是否为外键标识
	 */
	private boolean foreignKeyFlag;
	/**
	 * 数据格式
	 */
	private String dataFormat;
	/**
	 * 来源
	 */
	private String sourceType;
	/**
	 * 参照编码
	 */
	private String referCode;
	/**
	 * 排序规则
	 */
	private String orderType;
	/**
	 * 排序顺序
	 */
	private Integer orderSequence;
	/**
	 * 是否可编辑
	 */
	private boolean editFlag;

	/**
	 * mainAttributeName, columnPos and attributeFullName have plain accessors and take no part in
	 * building the code or the name.
	 */
	private String mainAttributeName;
	
	private String columnPos;
	
	private String attributeFullName;
	
	public String getAttributeFullName() {
		return attributeFullName;
	}

	public void setAttributeFullName(String attributeFullName) {
		this.attributeFullName = attributeFullName;
	}

	public String getMainAttributeName() {
		return mainAttributeName;
	}

	public void setMainAttributeName(String mainAttributeName) {
		this.mainAttributeName = mainAttributeName;
	}

	public String getColumnPos() {
		return columnPos;
	}
	public void setColumnPos(String columnPos) {
		this.columnPos = columnPos;
	}
	public String getOrderType() {
		return orderType;
	}
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
	public Integer getOrderSequence() {
		return orderSequence;
	}
	public void setOrderSequence(Integer orderSequence) {
		this.orderSequence = orderSequence;
	}
	public String getAttributeName() {
		return attributeName;
	}
	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public String getDataType() {
		return dataType;
	}
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * Wrapper type: reads null when never set, so a caller unboxing it to int must check for null
	 * first.
	 */
	public Integer getDataLength() {
		return dataLength;
	}
	public void setDataLength(Integer dataLength) {
		this.dataLength = dataLength;
	}
	public Integer getDecimalPlace() {
		return decimalPlace;
	}
	public void setDecimalPlace(Integer decimalPlace) {
		this.decimalPlace = decimalPlace;
	}
	public String getColumnName() {
		return columnName;
	}
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
	/**
	 * Primitive flag: reads false until set, so an attribute whose flag was never set reports that
	 * null is not allowed.
	 */
	public boolean getNullFlag() {
		return nullFlag;
	}
	public void setNullFlag(boolean nullFlag) {
		this.nullFlag = nullFlag;
	}
	public boolean getKeyFlag() {
		return keyFlag;
	}
	public void setKeyFlag(boolean keyFlag) {
		this.keyFlag = keyFlag;
	}
	/**
	 * Long wrapper, null until set; unlike the primitive flags it has no default value.
	 */
	public Long getEntityId() {
		return entityId;
	}
	public void setEntityId(Long entityId) {
		this.entityId = entityId;
	}
	public boolean getSensitiveFlag() {
		return sensitiveFlag;
	}
	public void setSensitiveFlag(boolean sensitiveFlag) {
		this.sensitiveFlag = sensitiveFlag;
	}
	public Integer getSequence() {
		return sequence;
	}
	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}
	public boolean getRefFlag() {
		return refFlag;
	}
	public void setRefFlag(boolean refFlag) {
		this.refFlag = refFlag;
	}
	public String getRefMapField() {
		return refMapField;
	}
	public void setRefMapField(String refMapField) {
		this.refMapField = refMapField;
	}
	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	/**
	 * Returns whatever setCode last copied from attributeName; it stays null until setCode runs.
	 */
	public String getCode() {
		return code;
	}

	// The code is always derived from the attribute name; the argument is ignored.
	public void setCode(String code) {
		// Reads attributeName at call time. With attributeName "amt" the code becomes "amt", but
		// if setAttributeName runs afterwards the code keeps the old value, and calling this
		// before any name is set yields null.
		this.code = this.getAttributeName();
	}


	/**
	 * Returns the string built by the last setName call; it is null before any call.
	 */
	public String getName() {
		return name;
	}

	// The name is always built as "displayName(attributeName)"; the argument is ignored.
	public void setName(String name) {
		// String concatenation turns a missing part into the text null. displayName "Amount" with
		// attributeName "amt" gives "Amount(amt)", while an unset displayName gives "null(amt)".
		// Later changes to either name are not reflected until this runs again.
		this.name = this.getDisplayName() + "(" + this.getAttributeName() + ")";
	}

	public boolean getForeignKeyFlag() {
		return foreignKeyFlag;
	}

	public void setForeignKeyFlag(boolean foreignKeyFlag) {
		this.foreignKeyFlag = foreignKeyFlag;
	}

	public String getDataFormat() {
		return dataFormat;
	}

	public void setDataFormat(String dataFormat) {
		this.dataFormat = dataFormat;
	}


	public String getMainAttributeField() {
		return mainAttributeField;
	}

	public void setMainAttributeField(String mainAttributeField) {
		this.mainAttributeField = mainAttributeField;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public String getReferCode() {
		return referCode;
	}

	public void setReferCode(String referCode) {
		this.referCode = referCode;
	}

	public String getCustomDataType() {
		return customDataType;
	}

	public void setCustomDataType(String customDataType) {
		this.customDataType = customDataType;
	}

	/**
	 * Like the other flags, reads false when never set.
	 */
	public boolean getEditFlag() {
		return editFlag;
	}

	public void setEditFlag(boolean editFlag) {
		this.editFlag = editFlag;
	}
}
