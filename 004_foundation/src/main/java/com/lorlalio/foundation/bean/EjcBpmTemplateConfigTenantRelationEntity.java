/*
 * MyBatis-Plus entity holding one tenant's values for one template field: a link to that field, a
 * removal marker, and the same display columns as EjcBpmTemplateConfigEntity apart from the bill
 * type. Each column is mapped by an explicit @TableField; the key and shared columns, the tenant
 * among them, come from BaseEntity. Overlaying these rows on the linked template rows is done by
 * the code that reads them, not here.
 */
package com.lorlalio.foundation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * A tenant's change to one of the platform operator's template fields (templateId): its
 * own values, or del 1 where the tenant has removed the field.
 */
@TableName("ejc_bpm_template_config_tenant_relation")
public class EjcBpmTemplateConfigTenantRelationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The one field whose name differs from its column: templateId is stored in detail_id, so
     * queries written against the table must use detail_id.
     */
    @TableField(value = "detail_id")
    private Long templateId;

    /**
     * Integer rather than int, so an unset marker stays null and is distinct from both 0 and 1.
     */
    @TableField(value = "del")
    private Integer del;

    /**
     * From here on the columns match EjcBpmTemplateConfigEntity one for one; a null here is stored
     * as null and nothing in this class falls back to the linked template's value.
     */
    @TableField(value = "field_code")
    private String fieldCode;

    @TableField(value = "field_name")
    private String fieldName;

    @TableField(value = "display_name")
    private String displayName;

    @TableField(value = "field_type")
    private String fieldType;

    @TableField(value = "field_format")
    private String fieldFormat;

    @TableField(value = "font_chinese")
    private String fontChinese;

    @TableField(value = "font_color")
    private String fontColor;

    @TableField(value = "font_weight")
    private String fontWeight;

    @TableField(value = "suffix")
    private String suffix;

    /**
     * Integer, so an unset position stays null instead of 0.
     */
    @TableField(value = "sequence")
    private Integer sequence;

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public Integer getDel() {
        return del;
    }

    public void setDel(Integer del) {
        this.del = del;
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
