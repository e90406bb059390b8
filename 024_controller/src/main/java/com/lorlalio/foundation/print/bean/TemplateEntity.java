/*
 * Row in ejc_print_template holding a print template: its code and name, the designer JSON and the
 * list of bound fields derived from it, URLs, the business object it prints, the bill type, and
 * scope fields. TemplatePageModel.getRelationJson builds the text meant for fieldRelationJson from
 * content, so the two fields should be written together. TemplateServiceImpl finds rows by id, or
 * by template_code with tenant_id. DataTransferUtil overwrites orgId before it generates insert
 * statements.
 */
package com.lorlalio.foundation.print.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 打印模板
 */
@TableName(value = "ejc_print_template")
public class TemplateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Used with tenant_id as the key in detailByCode; if several rows match, one of them is
     * returned without error.
     */
    @TableField(value = "template_code")
    private String templateCode;

    @TableField(value = "template_name")
    private String templateName;

    /** 设计器内容（JSON） */
    @TableField(value = "content")
    private String content;

    /** 模板绑定的字段（JSON数组），由设计器内容生成 */
    @TableField(value = "field_relation_json")
    private String fieldRelationJson;

    @TableField(value = "data_handle_url")
    private String dataHandleUrl;

    @TableField(value = "detail_url")
    private String detailUrl;

    /** 业务对象编码 */
    @TableField(value = "bo_code")
    private String boCode;

    @TableField(value = "bill_type_id")
    private Long billTypeId;

    @TableField(value = "bill_type_code")
    private String billTypeCode;

    /** 打印全部审批记录 */
    @TableField(value = "all_approve")
    private Boolean allApprove;

    /** 1 集团模板，2 租户模板 */
    @TableField(value = "template_type")
    private String templateType;

    @TableField(value = "org_id")
    private Long orgId;

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Can hold a JSON array string, or null, because getRelationJson returns null when content has
     * no panels.
     */
    public String getFieldRelationJson() {
        return fieldRelationJson;
    }

    public void setFieldRelationJson(String fieldRelationJson) {
        this.fieldRelationJson = fieldRelationJson;
    }

    public String getDataHandleUrl() {
        return dataHandleUrl;
    }

    public void setDataHandleUrl(String dataHandleUrl) {
        this.dataHandleUrl = dataHandleUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getBoCode() {
        return boCode;
    }

    public void setBoCode(String boCode) {
        this.boCode = boCode;
    }

    public Long getBillTypeId() {
        return billTypeId;
    }

    public void setBillTypeId(Long billTypeId) {
        this.billTypeId = billTypeId;
    }

    public String getBillTypeCode() {
        return billTypeCode;
    }

    public void setBillTypeCode(String billTypeCode) {
        this.billTypeCode = billTypeCode;
    }

    /**
     * Boxed Boolean, null until set, so check for null before unboxing.
     */
    public Boolean getAllApprove() {
        return allApprove;
    }

    public void setAllApprove(Boolean allApprove) {
        this.allApprove = allApprove;
    }

    /**
     * This is a String code, so compare it with equals against "1" or "2", not against an Integer.
     */
    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    /**
     * DataTransferUtil.getInsertSql2 overwrites this with the target environment's org before
     * building insert statements.
     */
    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
}
