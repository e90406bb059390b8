/*
 * Maps rows of table employeemodel to an object through MyBatis-Plus @TableField bindings. Three
 * fields take leading-underscore column names. The rest map camel-case columns such as
 * employeeCode to lower-case Java fields such as employeecode, so Java name and column name differ
 * only in case. Access is through plain getters and setters with no validation.
 */
package com.lorlalio.foundation.bulidMaterialMdm.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

/**
 * @Description: 主数据人员信息
 */
@TableName("employeemodel")
public class MadUserEntity {

    private static final long serialVersionUID = 1L;
    /**
     * 主数据id
     */
    @TableField("_master_data_id")
    private Long MasterDataId;

    /**
     * 最后一次更新时间
     */
    @TableField("_last_update_time")
    private Date LastUpdateTime;

    /**
     * 数据类型
     */
    @TableField("_data_type")
    private Integer DataType;

    /**
     * 组织id
     */
    @TableField("orgId")
    private Long orgid;

    /**
     * 人员编码
     */
    @TableField("employeeCode")
    private String employeecode;

    /**
     * 人员名称
     */
    @TableField("employeeName")
    private String employeename;

    /**
     * 手机号
     */
    @TableField("mobilePhone")
    private String mobilephone;

    /**
     * 用户编码
     */
    @TableField("userCode")
    private String usercode;

    /**
     * This getter and setter pair takes its names from the all-lower-case field, so bean-style
     * access reads getUsercode rather than getUserCode.
     */
    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public Long getMasterDataId() {
        return MasterDataId;
    }

    /**
     * The field starts with a capital letter, so the lower-case parameter masterDataId does not
     * shadow it and the assignment needs no this prefix. The same holds in setLastUpdateTime and
     * setDataType.
     */
    public void setMasterDataId(Long masterDataId) {
        MasterDataId = masterDataId;
    }

    public Date getLastUpdateTime() {
        return LastUpdateTime;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        LastUpdateTime = lastUpdateTime;
    }

    public Integer getDataType() {
        return DataType;
    }

    public void setDataType(Integer dataType) {
        DataType = dataType;
    }

    public Long getOrgid() {
        return orgid;
    }

    public void setOrgid(Long orgid) {
        this.orgid = orgid;
    }

    public String getEmployeecode() {
        return employeecode;
    }

    public void setEmployeecode(String employeecode) {
        this.employeecode = employeecode;
    }

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }
}
