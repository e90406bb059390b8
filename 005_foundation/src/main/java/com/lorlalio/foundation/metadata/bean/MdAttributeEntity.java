/*
 * Binds one row of the ejc_metadata_attribute table to a MyBatis-Plus entity, with every field
 * tied to its column by an explicit @TableField name, so renaming a Java field does not change the
 * SQL column it reads or writes. The class holds data only: accessors copy values in and out
 * without checks or derived values. Flag columns are primitive booleans that read as false when
 * never set, while numeric and text columns are wrappers or strings that stay null until assigned.
 * The attribute controller in this document filters these rows by entityId and dataType and
 * searches them by displayName and attributeName.
 */
package com.lorlalio.foundation.metadata.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_metadata_attribute")
public class MdAttributeEntity extends BaseEntity {

    /**
     * Pinned serialization id; changing it stops previously serialized instances from
     * deserializing into this class.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "attribute_name")
    private String attributeName;

    @TableField(value = "display_name")
    private String displayName;

    @TableField(value = "data_type")
    private String dataType;

    @TableField(value = "description")
    private String description;

    /**
     * Wrapper type, so a missing length stays null instead of becoming 0; callers must null-check
     * before unboxing.
     */
    @TableField(value = "data_length")
    private Integer dataLength;

    @TableField(value = "decimal_place")
    private Integer decimalPlace;

    @TableField(value = "column_name")
    private String columnName;

    /**
     * Primitive flag: it cannot hold null, so an object built or loaded without this value reads
     * as false rather than unknown; the same holds for every boolean field in this class.
     */
    @TableField(value = "null_flag")
    private boolean nullFlag;

    @TableField(value = "key_flag")
    private boolean keyFlag;

    /**
     * Both reference queries in the controller match this column with an equality filter, so it
     * decides which set of attributes a reference list returns.
     */
    @TableField(value = "entity_id")
    private Long entityId;

    @TableField(value = "sensitive_flag")
    private boolean sensitiveFlag;

    @TableField(value = "ref_flag")
    private boolean refFlag;

    @TableField(value = "ref_map_field")
    private String refMapField;

    @TableField(value = "sequence")
    private Integer sequence;

    @TableField(value = "foreign_key_flag")
    private boolean foreignKeyFlag;

    @TableField(value = "data_format")
    private String dataFormat;

    @TableField(value = "source_type")
    private String sourceType;

    /** 参照信息**/
    @TableField(value = "refer_code")
    private String referCode;

    /**
     * Text column kept next to the Integer orderSequence below; the two are set independently and
     * nothing here keeps them consistent.
     */
    @TableField(value = "order_type")
    private String orderType;

    @TableField(value = "order_sequence")
    private Integer orderSequence;

    @TableField(value = "edit_flag")
    private boolean editFlag;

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

    public String getDataType() { return dataType; }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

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
     * Returns the primitive directly, so the result is never null and needs no unboxing.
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

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getReferCode() {
        return referCode;
    }

    public void setReferCode(String referCode) { this.referCode = referCode; }

    /**
     * Like every flag accessor here it is named with get rather than is, which any code looking
     * these properties up by method name must match.
     */
    public boolean getEditFlag() {
        return editFlag;
    }

    public void setEditFlag(boolean editFlag) { this.editFlag = editFlag; }
}
