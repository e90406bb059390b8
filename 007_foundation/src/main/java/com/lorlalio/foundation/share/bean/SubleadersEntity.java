/*
 * One subcontract leader row belonging to a supplier: pid links it to the supplier, the personal
 * and contact fields describe the leader, and bindDate, unbindDate and bindState track the
 * binding. coordination, ejcTenantId and ejcUserId record what coordination produced, and
 * supplierName and supplierCode repeat the supplier's identity on the row. Rows of this type fill
 * SupplierEntity's subLeaders list. Every field is set and read independently, so nothing here
 * keeps the dates, the state flag or the copied supplier data consistent.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 供应商的分包负责人
 */
@TableName(value = "ejc_share_subleaders")
public class SubleadersEntity extends BaseEntity {
    /**
     * Fixed serialization version; changing it makes instances serialized earlier fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** 供应商id */
    @TableField(value = "pid")
    private Long pid;

    /** 姓名 */
    @TableField(value = "name")
    private String name;

    /** 身份证号 */
    @TableField(value = "id_num")
    private String idNum;

    /** 电话 */
    @TableField(value = "phone")
    private String phone;

    /** 等级 */
    @TableField(value = "grade")
    private Long grade;

    /** 等级名称 */
    @TableField(value = "grade_name")
    private String gradeName;

    /** 分包内容id */
    @TableField(value = "content_id")
    private String contentId;

    /** 来源id */
    @TableField(value = "source_id")
    private Long sourceId;

    /** 来源类型 */
    @TableField(value = "source_type")
    private String sourceType;

    /** 绑定日期 */
    @TableField(value = "bind_date")
    private Date bindDate;

    /** 解绑日期 */
    @TableField(value = "unbind_date")
    private Date unbindDate;

    /** 绑定状态 1绑定 0解绑 */
    @TableField(value = "bind_state")
    private Integer bindState;

    /** 是否已协同 */
    @TableField(value = "coordination")
    private Boolean coordination;

    /** 协同生成的租户id */
    @TableField(value = "ejc_tenant_id")
    private Long ejcTenantId;

    /** 来源系统 */
    @TableField(value = "system_id")
    private String systemId;

    /** 协同生成的用户id */
    @TableField(value = "ejc_user_id")
    private Long ejcUserId;

    /** 供应商名称 */
    @TableField(value = "supplier_name")
    private String supplierName;

    /** 供应商编码 */
    @TableField(value = "supplier_code")
    private String supplierCode;

    /**
     * The link to the supplier is a plain value, so nothing here checks that the supplier exists
     * or that supplierName and supplierCode match it.
     */
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The grade id and gradeName are stored separately, so a caller that changes one must also
     * change the other to keep them consistent.
     */
    public Long getGrade() {
        return grade;
    }

    public void setGrade(Long grade) {
        this.grade = grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    /**
     * A String, unlike most ids on this row, which are Long; it is stored as given and never
     * parsed here.
     */
    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * Typed Long here, while the supplier's own sourceId is a String, so passing values between
     * the two needs an explicit conversion.
     */
    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Returns the live Date object; mutating it changes the stored bind date without going through
     * the setter.
     */
    public Date getBindDate() {
        return bindDate;
    }

    public void setBindDate(Date bindDate) {
        this.bindDate = bindDate;
    }

    /**
     * Also a live Date; unbindDate and bindState are separate fields, so unbinding a leader means
     * setting both.
     */
    public Date getUnbindDate() {
        return unbindDate;
    }

    public void setUnbindDate(Date unbindDate) {
        this.unbindDate = unbindDate;
    }

    /**
     * Boxed Integer, so a null state is neither bound nor unbound; compare with equals rather than
     * unboxing.
     */
    public Integer getBindState() {
        return bindState;
    }

    public void setBindState(Integer bindState) {
        this.bindState = bindState;
    }

    /**
     * Unlike the 1/0 Integer flags, this is a Boolean with three states;
     * Boolean.TRUE.equals(getCoordination()) treats null as not coordinated.
     */
    public Boolean getCoordination() {
        return coordination;
    }

    public void setCoordination(Boolean coordination) {
        this.coordination = coordination;
    }

    /**
     * The tenant id and the user id are set independently, so one may be filled while the other is
     * still null.
     */
    public Long getEjcTenantId() {
        return ejcTenantId;
    }

    public void setEjcTenantId(Long ejcTenantId) {
        this.ejcTenantId = ejcTenantId;
    }

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public Long getEjcUserId() {
        return ejcUserId;
    }

    public void setEjcUserId(Long ejcUserId) {
        this.ejcUserId = ejcUserId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * A copy held on this row; it is not tied to the supplier record referenced by pid.
     */
    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }
}
