/*
 * Maps one row of table ejc_buildmaterial_project to an object, binding each field to its column
 * through MyBatis-Plus @TableField. There are two constructors: an empty one that leaves every
 * field null for filling by setters, and a full one that sets every column but id. Getters and
 * setters carry no checks, so nulls pass through unchanged to whatever saves the row.
 */
package com.lorlalio.foundation.bulidMaterialMdm.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

/**
 * @Description: 主数据项目信息
 */
@TableName("ejc_buildmaterial_project")
public class MaterialProjectEntity {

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
     * 最后一次更新时间
     */
    @TableField("last_update_time")
    private Date lastUpdateTime;

    /**
     * 项目唯一标识
     */
    @TableField("project_id")
    private Integer projectId;


    /**
     * Column data_type, an Integer with no range check here. Any value, including null, is stored
     * as given.
     */
    @TableField("data_type")
    private Integer dataType;
    /**
     * 项目名称
     */
    @TableField("project_name")
    private String projectName;

    /**
     * 地址
     */
    @TableField("address_str")
    private String addressStr;

    /**
     * 描述
     */
    @TableField("description")
    private String description;

    /**
     * 业主
     */
    @TableField("owners_str")
    private String ownersStr;

    /**
     * 项目编码
     */
    @TableField("project_code")
    private String projectCode;


    /**
     * Primary key column id. It is null until setId is called, including after either constructor.
     */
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

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    /**
     * projectId is an Integer while id and mdmId are Long. A value such as 3000000000 fits the two
     * Long keys but exceeds this field's limit of 2147483647.
     */
    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getAddressStr() {
        return addressStr;
    }

    public void setAddressStr(String addressStr) {
        this.addressStr = addressStr;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOwnersStr() {
        return ownersStr;
    }

    public void setOwnersStr(String ownersStr) {
        this.ownersStr = ownersStr;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public MaterialProjectEntity(){
    }

    /**
     * Argument order differs from field order: projectId comes third and dataType fourth, and both
     * are Integer. Swapping them still compiles and stores each value in the other's column. id
     * stays null.
     */
    public MaterialProjectEntity(Long mdmId, Date lastUpdateTime, Integer projectId, Integer dataType, String projectName, String addressStr, String description, String ownersStr, String projectCode) {
        this.mdmId = mdmId;
        this.lastUpdateTime = lastUpdateTime;
        this.projectId = projectId;
        this.dataType = dataType;
        this.projectName = projectName;
        this.addressStr = addressStr;
        this.description = description;
        this.ownersStr = ownersStr;
        this.projectCode = projectCode;
    }
}
