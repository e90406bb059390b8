/*
 * Carries a 履约资料 record for display and export: project and organisation keys, the responsible
 * person, file counts, preformatted create and update dates, and the detail rows. It only holds
 * values; every accessor reads or writes a field with no checks and no derived values.
 */
package com.lorlalio.foundation.honouragreement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

/**
 * 履约资料
 */
public class HonouragreementDataManageMainVO extends BaseVO {
    private static final long serialVersionUID = 1L;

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

    /** 负责人 */
    private String employeeName;

    /** 有效资料数 */
    private Integer validFileNum;

    /** 未上传的有效资料数：档案中的资料项数减去有效资料数 */
    private Integer noValidFileNum;

    /** 创建日期（导出用） */
    private String createTimeShow;

    /** 修改日期（导出用） */
    private String updateTimeShow;

    /** 资料明细 */
    private List<HonouragreementDataManageVO> honouragreementDataManageList;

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
     * Counts are Integer wrappers, so an unset count reads as null, not 0.
     */
    public Integer getValidFileNum() {
        return validFileNum;
    }

    public void setValidFileNum(Integer validFileNum) {
        this.validFileNum = validFileNum;
    }

    /**
     * Not derived from validFileNum here; both are set independently and are null until set, so a
     * caller must keep them in step.
     */
    public Integer getNoValidFileNum() {
        return noValidFileNum;
    }

    public void setNoValidFileNum(Integer noValidFileNum) {
        this.noValidFileNum = noValidFileNum;
    }

    /**
     * Text, not a Date, so it carries an already formatted value and cannot be compared as a time.
     */
    public String getCreateTimeShow() {
        return createTimeShow;
    }

    public void setCreateTimeShow(String createTimeShow) {
        this.createTimeShow = createTimeShow;
    }

    public String getUpdateTimeShow() {
        return updateTimeShow;
    }

    public void setUpdateTimeShow(String updateTimeShow) {
        this.updateTimeShow = updateTimeShow;
    }

    /**
     * Same property name as the detail list HonouragreementDataManageMainServiceImpl attaches to
     * its entity, so a copy by property name lines up on this list.
     */
    public List<HonouragreementDataManageVO> getHonouragreementDataManageList() {
        return honouragreementDataManageList;
    }

    public void setHonouragreementDataManageList(List<HonouragreementDataManageVO> honouragreementDataManageList) {
        this.honouragreementDataManageList = honouragreementDataManageList;
    }
}
