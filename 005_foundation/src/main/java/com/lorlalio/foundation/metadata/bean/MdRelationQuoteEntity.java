/*
 * Binds one row of ejc_metadata_relation_quote to a MyBatis-Plus entity that pairs a source
 * attribute with a target attribute under a relationId. Each side carries a Long id plus string
 * names and codes, all held as independent columns that the class never cross-checks. Accessors
 * are plain getters and setters.
 */
package com.lorlalio.foundation.metadata.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName(value = "ejc_metadata_relation_quote")
public class MdRelationQuoteEntity extends BaseEntity {

    /**
     * Fixed serialization id; changing it breaks deserialization of previously serialized
     * instances.
     */
    private static final long serialVersionUID = 1L;
    /** 属性参照关联id **/
    @TableField(value = "relation_id")
    private Long relationId;
    /** 来源属性id **/
    @TableField(value = "source_field_id")
    private Long sourceFieldId;
    /** 来源属性字段名称 **/
    @TableField(value = "source_field")
    private String sourceField;
    /** 来源属性编码 **/
    @TableField(value = "source_field_code")
    private String sourceFieldCode;
    /** 来源属性字段中文名称 **/
    @TableField(value = "source_field_name")
    private String sourceFieldName;
    /** 目标属性id **/
    @TableField(value = "target_field_id")
    private Long targetFieldId;
    /** 目标字段名称 **/
    @TableField(value = "target_field")
    private String targetField;

    /**
     * Target-side counterpart of sourceFieldCode; it is stored independently of targetField and
     * targetFieldId, so updating one does not update the others.
     */
    @TableField(value = "target_field_code")
    private String targetFieldCode;


    /**
     * Id values are Long wrappers, so an unset link returns null and must be null-checked before
     * unboxing.
     */
    public Long getRelationId() {
        return relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public Long getSourceFieldId() {
        return sourceFieldId;
    }

    public void setSourceFieldId(Long sourceFieldId) {
        this.sourceFieldId = sourceFieldId;
    }

    public String getSourceField() {
        return sourceField;
    }

    public void setSourceField(String sourceField) {
        this.sourceField = sourceField;
    }

    public String getSourceFieldName() {
        return sourceFieldName;
    }

    public void setSourceFieldName(String sourceFieldName) {
        this.sourceFieldName = sourceFieldName;
    }

    public Long getTargetFieldId() {
        return targetFieldId;
    }

    public void setTargetFieldId(Long targetFieldId) {
        this.targetFieldId = targetFieldId;
    }

    public String getTargetField() {
        return targetField;
    }

    public void setTargetField(String targetField) {
        this.targetField = targetField;
    }

    public String getSourceFieldCode() {
        return sourceFieldCode;
    }

    public void setSourceFieldCode(String sourceFieldCode) {
        this.sourceFieldCode = sourceFieldCode;
    }

    /**
     * Passes the stored string through unchanged, null included.
     */
    public String getTargetFieldCode() {
        return targetFieldCode;
    }

    public void setTargetFieldCode(String targetFieldCode) {
        this.targetFieldCode = targetFieldCode;
    }
}
