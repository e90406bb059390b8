/*
 * One management item in ejc_share_manage_item. It belongs to a category through categoryId and
 * carries its own unit name and subject, so an item's subject can differ from its category's.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 业务管理项
 */
@TableName(value = "ejc_share_manage_item")
public class ManageItemEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 类别id */
    @TableField(value = "category_id")
    private Long categoryId;

    /** 编码 */
    @TableField(value = "code")
    private String code;

    /** 名称 */
    @TableField(value = "name")
    private String name;

    /** 计量单位 */
    @TableField(value = "unit_name")
    private String unitName;

    /** 科目id */
    @TableField(value = "subject_id")
    private Long subjectId;

    /** 科目名称 */
    @TableField(value = "subject_name")
    private String subjectName;

    /** 启用状态 1启用 0停用 */
    @TableField(value = "enabled")
    private Integer enabled;

    /**
     * An id only; this class does not load or check the category it names.
     */
    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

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
     * The unit is stored by name only, as text, with no unit id beside it.
     */
    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Its own column, separate from the category's subjectId; this class does not fall back to the
     * category when it is null.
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
     * An Integer read as stored; null is not turned into 0 or 1.
     */
    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }
}
