/*
 * Maps one row of ejc_honouragreement_data_manage through MyBatis-Plus, with each field bound to
 * its column by @TableField. The accessors store and return values without any checks. The row
 * links to its main record through mainId, which either setMainId or setPid can write; both write
 * the same field, so whichever call runs last decides the stored value.
 */
package com.lorlalio.foundation.honouragreement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 履约资料明细：分组（上级id为 0 或空）及其下的资料
 */
@TableName(value = "ejc_honouragreement_data_manage")
public class HonouragreementDataManageEntity extends BaseEntity {
    /**
     * Kept fixed because Java serialization compares this id when reading an object, and a
     * mismatch makes deserialization fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /** 所属履约资料id */
    @TableField(value = "main_id")
    private Long mainId;

    /** 上级id */
    @TableField(value = "parent_id")
    private Long parentId;

    /** 项目id */
    @TableField(value = "project_id")
    private Long projectId;

    /** 项目名称 */
    @TableField(value = "project_name")
    private String projectName;

    /** 组织id */
    @TableField(value = "org_id")
    private Long orgId;

    /** 组织名称 */
    @TableField(value = "org_name")
    private String orgName;

    /** 项目部id */
    @TableField(value = "project_department_id")
    private Long projectDepartmentId;

    /** 是否有效资料：1 是 */
    @TableField(value = "valid_file_flag")
    private String validFileFlag;

    public Long getMainId() {
        return mainId;
    }

    public void setMainId(Long mainId) {
        this.mainId = mainId;
    }

    /**
     * This is a boxed Long, so null survives a round trip. A caller testing for a group must
     * handle both null and 0L, because Long.valueOf(0).equals(parentId) misses the null case.
     */
    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Long getProjectDepartmentId() {
        return projectDepartmentId;
    }

    public void setProjectDepartmentId(Long projectDepartmentId) {
        this.projectDepartmentId = projectDepartmentId;
    }

    /**
     * The flag is text, so match it as a string, as in "1".equals(getValidFileFlag()). Comparing
     * it with the number 1 through equals never matches.
     */
    public String getValidFileFlag() {
        return validFileFlag;
    }

    public void setValidFileFlag(String validFileFlag) {
        this.validFileFlag = validFileFlag;
    }

    /**
     * 随主表保存时，框架按 pid 写入主表的 id：资料明细的主表即所属履约资料（main_id）
     */
    public void setPid(Long pid) {
        // For example, setMainId(3L) followed by setPid(7L) leaves getMainId() returning 7.
        this.mainId = pid;
    }

}
