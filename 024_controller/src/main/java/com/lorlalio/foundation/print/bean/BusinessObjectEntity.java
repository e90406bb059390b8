/*
 * Row in ejc_print_business_object that describes a print data source: code and name, a JSON
 * structure, a QR code setting, whether print serial numbers are shown, and the metadata entity
 * and project it is built from. MyBatis-Plus maps each field to the column named in its
 * TableField.
 */
package com.lorlalio.foundation.print.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 打印业务对象（模板的数据源）
 */
@TableName(value = "ejc_print_business_object")
public class BusinessObjectEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * BusinessObjectServiceImpl.getByCode looks rows up by this column; if several rows share a
     * code, one of them is returned without error.
     */
    @TableField(value = "code")
    private String code;

    @TableField(value = "name")
    private String name;

    /** 业务对象结构（JSON）：bo.bo_attrs、bo.sub_bos */
    @TableField(value = "content")
    private String content;

    /**
     * Stored and returned as given; nothing here interprets the value.
     */
    @TableField(value = "qrcode")
    private String qrcode;

    /** 打印时显示流水号 */
    @TableField(value = "show_print_number")
    private Boolean showPrintNumber;

    /** 元数据实体 */
    @TableField(value = "entity_id")
    private Long entityId;

    /** 元数据项目 */
    @TableField(value = "project_id")
    private Long projectId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Raw JSON text, not parsed by this class.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    /**
     * Boxed Boolean, null until set, so callers must not unbox it directly.
     */
    public Boolean getShowPrintNumber() {
        return showPrintNumber;
    }

    public void setShowPrintNumber(Boolean showPrintNumber) {
        this.showPrintNumber = showPrintNumber;
    }

    /**
     * Together with projectId, this is the key for getByEntityIdAndProjectId, so both must be set
     * for that lookup to find this row.
     */
    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
