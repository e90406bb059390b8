/*
 * Maps one row of ejc_honouragreement_data_manage_main and carries its detail rows in a list
 * beside the columns. Each column field is bound by @TableField. The list is marked exist = false,
 * so MyBatis-Plus leaves it out of the SQL it builds for this table, and @SubEntity names the
 * service bean that handles those rows. The accessors neither copy nor check what they store.
 */
package com.lorlalio.foundation.honouragreement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.List;

/**
 * 履约资料：一个项目的履约资料，资料明细（三个分组及其下的资料）随主表读出与保存
 */
@TableName(value = "ejc_honouragreement_data_manage_main")
public class HonouragreementDataManageMainEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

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

    /** 负责人 */
    @TableField(value = "employee_name")
    private String employeeName;

    /** 有效资料数 */
    @TableField(value = "valid_file_num")
    private Integer validFileNum;

    /** 资料明细，不是本表的列 */
    @TableField(exist = false)
    @SubEntity(serviceName = "honouragreementDataManageService")
    private List<HonouragreementDataManageEntity> honouragreementDataManageList;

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

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    /**
     * This is a boxed Integer, so it stays null until set or until it is read from a non-null
     * column. In that case, int n = getValidFileNum() throws NullPointerException. Nothing here
     * counts the detail rows, so the value is whatever was last stored.
     */
    public Integer getValidFileNum() {
        return validFileNum;
    }

    public void setValidFileNum(Integer validFileNum) {
        this.validFileNum = validFileNum;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through it changes this
     * entity's details. The field has no initializer, so the list stays null until it is set.
     */
    public List<HonouragreementDataManageEntity> getHonouragreementDataManageList() {
        return honouragreementDataManageList;
    }

    public void setHonouragreementDataManageList(List<HonouragreementDataManageEntity> honouragreementDataManageList) {
        this.honouragreementDataManageList = honouragreementDataManageList;
    }
}
