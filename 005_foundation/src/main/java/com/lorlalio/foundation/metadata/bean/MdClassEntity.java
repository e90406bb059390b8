/*
 * Binds one row of ejc_metadata_entity to a MyBatis-Plus entity, each field mapped to its column
 * by an explicit @TableField name. It stores data only, with plain accessors that perform no
 * checks. The parentId and projectId columns are Long wrappers, so an absent link stays null,
 * while mainFlag is a primitive that reads false when never set.
 */
package com.lorlalio.foundation.metadata.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_metadata_entity")
public class MdClassEntity extends BaseEntity {

    /**
     * Pinned serialization id; altering it makes earlier serialized instances incompatible.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "entity_name")
    private String entityName;

    @TableField(value = "display_name")
    private String displayName;

    /**
     * Stored as its own column beside entityName; the two are set separately and nothing here
     * derives one from the other.
     */
    @TableField(value = "entity_full_name")
    private String entityFullName;

    @TableField(value = "table_name")
    private String tableName;

    /**
     * Primitive flag, so it defaults to false and cannot record an unknown state.
     */
    @TableField(value = "main_flag")
    private boolean mainFlag;

    /** 主属性字段(外键字段) **/
    @TableField(value = "main_attribute_field")
    private String mainAttributeField;

    /**
     * Nullable wrapper: a record without a parent keeps null here rather than 0, so code reading
     * it must null-check before unboxing.
     */
    @TableField(value = "parent_id")
    private Long parentId;

    @TableField(value = "project_id")
    private Long projectId;

    /** 元数据参照编码 **/
    @TableField(value = "ref_code")
    private String refCode;

    /** 关联实体名称 **/
    @TableField(value = "correlation_name")
    private String correlationName;

    /** 关联实体编码 **/
    @TableField(value = "correlation_code")
    private String correlationCode;

    /** 关联url(跳转url) **/
    @TableField(value = "correlation_url")
    private String correlationUrl;

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getEntityFullName() {
        return entityFullName;
    }

    public void setEntityFullName(String entityFullName) {
        this.entityFullName = entityFullName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public boolean getMainFlag() {
        return mainFlag;
    }

    public void setMainFlag(boolean mainFlag) {
        this.mainFlag = mainFlag;
    }

    public Long getParentId() {
        return parentId;
    }

    /**
     * Stores the value as given, null included, with no check that the id refers to an existing
     * row.
     */
    public void setParentId(Long parentId) { this.parentId = parentId; }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getRefCode() {
        return refCode;
    }

    public void setRefCode(String refCode) {
        this.refCode = refCode;
    }

    public String getMainAttributeField() {
        return mainAttributeField;
    }

    public void setMainAttributeField(String mainAttributeField) {
        this.mainAttributeField = mainAttributeField;
    }

    public String getCorrelationName() {
        return correlationName;
    }

    public void setCorrelationName(String correlationName) {
        this.correlationName = correlationName;
    }

    public String getCorrelationCode() {
        return correlationCode;
    }

    public void setCorrelationCode(String correlationCode) {
        this.correlationCode = correlationCode;
    }

    public String getCorrelationUrl() {
        return correlationUrl;
    }

    /**
     * Stores the link text verbatim; no format check is applied.
     */
    public void setCorrelationUrl(String correlationUrl) {
        this.correlationUrl = correlationUrl;
    }
}
