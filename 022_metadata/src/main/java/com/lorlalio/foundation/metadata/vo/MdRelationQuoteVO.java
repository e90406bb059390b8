/*
 * Describes one field pair inside a relation: relationId points at the relation, and each side has
 * an id, a field string and a code, with a readable name kept for the source side. MdQuoteVO and
 * MdRelationVO both hold lists of these.
 */
package com.lorlalio.foundation.metadata.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class MdRelationQuoteVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Wrapper type, so it is null until set.
     */
    private Long relationId;

    private Long sourceFieldId;

    private String sourceField;

    private String sourceFieldCode;

    private String sourceFieldName;

    /**
     * The target side has no counterpart to sourceFieldName, so only the target's id, field string
     * and code are carried.
     */
    private Long targetFieldId;

    private String targetField;

    private String targetFieldCode;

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

    public String getSourceFieldCode() {
        return sourceFieldCode;
    }

    public void setSourceFieldCode(String sourceFieldCode) {
        this.sourceFieldCode = sourceFieldCode;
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

    public String getTargetFieldCode() {
        return targetFieldCode;
    }

    public void setTargetFieldCode(String targetFieldCode) {
        this.targetFieldCode = targetFieldCode;
    }
}
