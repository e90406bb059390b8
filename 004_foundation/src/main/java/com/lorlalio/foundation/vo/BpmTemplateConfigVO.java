/*
 * Describes one field of a bill type's approval template as a BaseVO subclass: which field, its
 * label, type and format, font settings, suffix and position, all plain properties with no checks.
 * sequence is an Integer, so an unset position is null and needs a rule before sorting.
 */
package com.lorlalio.foundation.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A field of a bill type's approval template.
 */
public class BpmTemplateConfigVO extends BaseVO {

    /**
     * Declared here too, so this class's serialization version stands apart from BaseVO's.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Spelled with a lower-case t, so the property and accessors are billtypeId, getBilltypeId and
     * setBilltypeId; name-based mapping must match that spelling.
     */
    private Long billtypeId;
    /**
     * fieldCode, fieldName and displayName are three separate Strings; nothing here fills one from
     * another.
     */
    private String fieldCode;
    private String fieldName;
    private String displayName;
    private String fieldType;
    private String fieldFormat;
    private String fontChinese;
    private String fontColor;
    private String fontWeight;
    /**
     * Stored as given; an empty suffix and a null one stay distinct.
     */
    private String suffix;
    private Integer sequence;

    public Long getBilltypeId() {
        return billtypeId;
    }

    public void setBilltypeId(Long billtypeId) {
        this.billtypeId = billtypeId;
    }

    public String getFieldCode() {
        return fieldCode;
    }

    public void setFieldCode(String fieldCode) {
        this.fieldCode = fieldCode;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getFieldFormat() {
        return fieldFormat;
    }

    public void setFieldFormat(String fieldFormat) {
        this.fieldFormat = fieldFormat;
    }

    public String getFontChinese() {
        return fontChinese;
    }

    public void setFontChinese(String fontChinese) {
        this.fontChinese = fontChinese;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getFontWeight() {
        return fontWeight;
    }

    public void setFontWeight(String fontWeight) {
        this.fontWeight = fontWeight;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
}
