/*
 * Carries one organization-tree sync event that holds either an organization or a department.
 * Classify says which one, type gives the operation, and two parent ids place the node under its
 * parent.
 */
package com.lorlalio.foundation.sync.vo;

import com.lorlalio.foundation.orgcenter.vo.DeptVO;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;

import java.io.Serializable;

public class SyncOrgAndDeptVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 同步类型(add:新增、delete:删除、update:修改)
     */
    private String type;

    /**
     * 分类(org, dept)
     */
    private String classify;

    /**
     * 组织信息
     */
    private OrgVO org;

    /**
     * 部门信息
     */
    private DeptVO dept;

    /**
     * 上级组织code
     */
    private String sourceOrgParentId;

    /**
     * 上级部门code
     */
    private String sourceDeptParentId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    /**
     * Org and dept are separate fields, and nothing here links them to classify, so the receiver
     * must read classify to know which one to use; the other may be left null.
     */
    public OrgVO getOrg() {
        return org;
    }

    public void setOrg(OrgVO org) {
        this.org = org;
    }

    public DeptVO getDept() {
        return dept;
    }

    public void setDept(DeptVO dept) {
        this.dept = dept;
    }

    /**
     * Parent ids are plain strings apart from the org and dept payloads, so a parent can be named
     * even when its own record is not included in this message.
     */
    public String getSourceOrgParentId() {
        return sourceOrgParentId;
    }

    public void setSourceOrgParentId(String sourceOrgParentId) {
        this.sourceOrgParentId = sourceOrgParentId;
    }

    public String getSourceDeptParentId() {
        return sourceDeptParentId;
    }

    public void setSourceDeptParentId(String sourceDeptParentId) {
        this.sourceDeptParentId = sourceDeptParentId;
    }
}
