/*
 * Holds one row of the ejc_share_supplier_type_change_subleader table: a person with name, ID
 * number and phone, a grade id with its display name, and a content id, all linked to a parent
 * change form through pid. Every field maps to the snake_case column named in its TableField
 * annotation. The fields are read and written only through plain getters and setters, which apply
 * no checks or conversions.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 供应商类别变更单的分包负责人
 */
@TableName(value = "ejc_share_supplier_type_change_subleader")
public class SupplierTypeChangeSubLeaderEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 类别变更单id */
    @TableField(value = "pid")
    private Long pid;

    /** 姓名 */
    @TableField(value = "name")
    private String name;

    /** 身份证号 */
    @TableField(value = "id_num")
    private String idNum;

    /** 电话 */
    @TableField(value = "phone")
    private String phone;

    /** 等级 */
    @TableField(value = "grade")
    private Long grade;

    /** 等级名称 */
    @TableField(value = "grade_name")
    private String gradeName;

    /** 分包内容id */
    @TableField(value = "content_id")
    private String contentId;

    /**
     * pid is the owning change form's id. Nothing here requires it to be set, so a row saved with
     * a null pid belongs to no form.
     */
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
     * grade is a numeric id kept next to gradeName. The two fields are set independently, so
     * whoever fills one must keep the other consistent with it.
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
     * contentId is kept as a String, unlike pid and grade, which are Long.
     */
    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
