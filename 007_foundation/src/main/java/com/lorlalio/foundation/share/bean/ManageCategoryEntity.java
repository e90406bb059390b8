/*
 * A management category in ejc_share_manage_category. The categories form a tree through pid, and
 * each row links to a subject whose id and name are both stored on the row.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 业务管理类别
 */
@TableName(value = "ejc_share_manage_category")
public class ManageCategoryEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 类别编码 */
    @TableField(value = "code")
    private String code;

    /** 类别名称 */
    @TableField(value = "name")
    private String name;

    /** 上级类别id */
    @TableField(value = "pid")
    private Long pid;

    /** 内码 */
    @TableField(value = "inner_code")
    private String innerCode;

    /** 科目id */
    @TableField(value = "subject_id")
    private Long subjectId;

    /** 科目名称 */
    @TableField(value = "subject_name")
    private String subjectName;

    /** 启用状态 1启用 0停用 */
    @TableField(value = "enabled")
    private Integer enabled;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Boxed Long, so a category can carry null; this class does not check that the parent exists.
     */
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    /**
     * A String kept alongside pid; nothing here derives it from the parent chain, so it must be
     * set by whoever saves the row.
     */
    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    /**
     * subjectId and subjectName are set separately, so a changed subject name is not reflected
     * here until subjectName is set again.
     */
    public Long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * An Integer, so null and values other than 1 or 0 pass through unchanged.
     */
    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }
}
