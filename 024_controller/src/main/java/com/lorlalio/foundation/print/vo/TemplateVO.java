/*
 * Carries one print template: its code and name, the designer JSON in content, and the bound-field
 * JSON built from that content. It ties the template to a business object by boCode, to a bill
 * type by both id and code, and to an organisation by orgId. The target bill-type pair is held for
 * copying the template to another bill type. All members are plain accessors over BaseVO.
 */
package com.lorlalio.foundation.print.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 打印模板
 */
public class TemplateVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String templateCode;
    /**
     * Code and name are independent strings, and nothing here enforces uniqueness or checks that
     * they match.
     */
    private String templateName;
    /** 设计器内容（JSON） */
    private String content;
    /** 模板绑定的字段（JSON数组），由设计器内容生成 */
    private String fieldRelationJson;
    /**
     * Both addresses are kept as given, as plain strings with no format check.
     */
    private String dataHandleUrl;
    private String detailUrl;
    /** 业务对象编码 */
    private String boCode;
    /**
     * The bill type is held both as an id and as a code, and these setters do not keep the two
     * consistent.
     */
    private Long billTypeId;
    private String billTypeCode;
    /** 打印全部审批记录 */
    private Boolean allApprove;
    /** 1 集团模板，2 租户模板 */
    private String templateType;
    /**
     * The organisation id is stored beside templateType, but no setter here checks that the two
     * agree.
     */
    private Long orgId;
    /** 复制到的单据类型 */
    private Long targetBillTypeId;
    /**
     * This pairs with targetBillTypeId in the same way that billTypeCode pairs with billTypeId.
     */
    private String targetBillTypeCode;
    /**
     * The path is kept as a free string with no format check.
     */
    private String fileServerPath;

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

    public String getFieldRelationJson() {
        return fieldRelationJson;
    }

    /**
     * Setting content does not refresh this field, so a caller that changes content must also
     * supply the matching field list.
     */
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

    public Boolean getAllApprove() {
        return allApprove;
    }

    public void setAllApprove(Boolean allApprove) {
        this.allApprove = allApprove;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getTargetBillTypeId() {
        return targetBillTypeId;
    }

    public void setTargetBillTypeId(Long targetBillTypeId) {
        this.targetBillTypeId = targetBillTypeId;
    }

    public String getTargetBillTypeCode() {
        return targetBillTypeCode;
    }

    public void setTargetBillTypeCode(String targetBillTypeCode) {
        this.targetBillTypeCode = targetBillTypeCode;
    }

    public String getFileServerPath() {
        return fileServerPath;
    }

    public void setFileServerPath(String fileServerPath) {
        this.fileServerPath = fileServerPath;
    }
}
