/*
 * Stores a saved query scheme in ejc_bpm_set_query_scheme via MyBatis-Plus: a scheme name plus
 * filter values for org, bill type and a start and end date. The entity only holds these values;
 * it does not check that the start date comes before the end date, or that the org and bill type
 * point to existing records.
 */
package com.lorlalio.foundation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_bpm_set_query_scheme")
public class BpmSetQuerySchemeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    //查询条件名称
    @TableField(value = "scheme_name")
    private String schemeName;
    //组织
    @TableField(value = "org")
    private String org;
    //单据类型
    @TableField(value = "bill_type")
    private String billType;
    //开始日期
    @TableField(value = "start_time")
    private Date startTime;
    //结束日期
    @TableField(value = "end_time")
    private Date endTime;



    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that mutates it also changes
     * this entity's start time; the same holds for the end time.
     */
    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
