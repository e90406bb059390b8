/*
 * Holds one sub-leader row of a supplier type change bill, linked to the bill through pid, with
 * name, id number, phone, a grade id with its name, and a content id. All members are plain fields
 * read and set through getters and setters, with no checks.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 供应商类别变更单的分包负责人
 */
public class SupplierTypeChangeSubLeaderVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /** 类别变更单id */
    private Long pid;

    /** 姓名 */
    private String name;

    /** 身份证号 */
    private String idNum;

    /** 电话 */
    private String phone;

    /** 等级 */
    private Long grade;

    /** 等级名称 */
    private String gradeName;

    /** 分包内容id */
    private String contentId;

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
     * grade is a Long id while gradeName carries its label; the two are stored separately and
     * nothing here keeps them consistent.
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
     * Kept as a String while pid and grade are Longs, so it is not limited to numeric ids.
     */
    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
