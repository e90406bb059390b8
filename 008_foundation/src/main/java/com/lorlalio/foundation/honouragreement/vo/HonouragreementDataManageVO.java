/*
 * One 履约资料 detail row that can hold child rows of its own type, so a list of these forms a tree
 * through children, with parentId naming the row above.
 */
package com.lorlalio.foundation.honouragreement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

/**
 * 履约资料明细
 */
public class HonouragreementDataManageVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /** 上级id */
    private Long parentId;

    /** 项目id */
    private Long projectId;

    /** 项目名称 */
    private String projectName;

    /** 组织id */
    private Long orgId;

    /** 组织名称 */
    private String orgName;

    /** 项目部id */
    private Long projectDepartmentId;

    /** 是否有效资料：1 是 */
    private String validFileFlag;

    /** 下级资料 */
    private List<HonouragreementDataManageVO> children;

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    /**
     * The project and organisation fields repeat those of the main record on each row; nothing
     * here keeps them in step with it.
     */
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
     * The flag is text, so the valid marker is compared as the string "1", not as a number.
     */
    public String getValidFileFlag() {
        return validFileFlag;
    }

    public void setValidFileFlag(String validFileFlag) {
        this.validFileFlag = validFileFlag;
    }

    /**
     * Returns the held list itself; it stays null until set, so a leaf may carry null rather than
     * an empty list.
     */
    public List<HonouragreementDataManageVO> getChildren() {
        return children;
    }

    public void setChildren(List<HonouragreementDataManageVO> children) {
        this.children = children;
    }
}
