/*
 * Maps one row of table ejc_buildmaterial_record to a plain object. MyBatis-Plus binds each field
 * to the column named in its @TableField, and the getters and setters give unchecked read and
 * write access.
 */
package com.lorlalio.foundation.bulidMaterialMdm.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

/**
 * @Description: 同步记录表
 */
@TableName("ejc_buildmaterial_record")
public class MadRecordEntity {

    private static final long serialVersionUID = 1L;
    /**
     * 主键id
     */
    @TableField("id")
    private Long id;

    /**
     * 主数据id
     */
    @TableField("mdm_id")
    private Long mdmId;


    /**
     * Column send_time, held as a mutable java.util.Date. The setter stores the reference and the
     * getter returns it, so a caller that later changes that Date object also changes this record.
     */
    @TableField("send_time")
    private Date sendTime;

    /**
     * 单据类型
     */
    @TableField("bill_type")
    private String billType;

    /**
     * 是否传输成功
     */
    @TableField("is_success")
    private Integer isSuccess;

    /**
     * Column error_reason, free text with no length or null check here. The five-argument
     * constructor sets it together with isSuccess.
     */
    @TableField("error_reason")
    private String errorReason;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMdmId() {
        return mdmId;
    }

    public void setMdmId(Long mdmId) {
        this.mdmId = mdmId;
    }


    public Date getSendTime() {
        return sendTime;
    }

    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public Integer getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(Integer isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getErrorReason() {
        return errorReason;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }

    public MadRecordEntity() {
    }

    /**
     * Fills every column except id, which stays null. Any key must be set afterwards through setId
     * or come from the database.
     */
    public MadRecordEntity(Long mdmId, Date sendTime, String billType, Integer isSuccess, String errorReason) {
        this.mdmId = mdmId;
        this.sendTime = sendTime;
        this.billType = billType;
        this.isSuccess = isSuccess;
        this.errorReason = errorReason;
    }
}
