/*
 * Value object that mirrors BusinessObjectEntity's columns and adds the resolved metadata project
 * and entity objects, so a business object can travel together with its metadata.
 */
package com.lorlalio.foundation.print.vo;

import com.lorlalio.foundation.metadata.vo.MdClassVO;
import com.lorlalio.foundation.metadata.vo.MdProjectVO;
import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 打印业务对象
 */
public class BusinessObjectVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    /** 业务对象结构（JSON）：bo.bo_attrs、bo.sub_bos */
    private String content;
    private String qrcode;
    /** 打印时显示流水号 */
    private Boolean showPrintNumber;
    /** 元数据实体 */
    private Long entityId;
    /** 元数据项目 */
    private Long projectId;
    /**
     * Resolved counterpart of projectId; setting one does not update the other, so code that fills
     * one should fill both.
     */
    private MdProjectVO project;
    /**
     * Resolved counterpart of entityId; it is kept separately, so it can be null even when
     * entityId is set.
     */
    private MdClassVO entity;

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
     * Raw JSON text; parse it before reading bo.bo_attrs or bo.sub_bos.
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
     * Boxed Boolean, null until set, so check for null before unboxing.
     */
    public Boolean getShowPrintNumber() {
        return showPrintNumber;
    }

    public void setShowPrintNumber(Boolean showPrintNumber) {
        this.showPrintNumber = showPrintNumber;
    }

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

    /**
     * Returns the object given to setProject, or null if none was set, whatever projectId holds.
     */
    public MdProjectVO getProject() {
        return project;
    }

    public void setProject(MdProjectVO project) {
        this.project = project;
    }

    /**
     * Returns the object given to setEntity, or null if none was set, whatever entityId holds.
     */
    public MdClassVO getEntity() {
        return entity;
    }

    public void setEntity(MdClassVO entity) {
        this.entity = entity;
    }
}
