/*
 * Maps an item of a user-defined document in ejc_support_defdoc_detail. defdocId ties the item to
 * its document, and parentId points to a parent item, so items can form a tree. The code, name and
 * innerCode fields are stored as text, with sequence for ordering and enabled as an Integer flag.
 * The accessors only hold values; nothing here checks that codes are unique or that a parent
 * belongs to the same document.
 */
package com.lorlalio.foundation.support.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 自定义档案项，按租户保存；运营平台的档案项可同步到各租户自己的档案项表
 */
@TableName(value = "ejc_support_defdoc_detail")
public class DefdocDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * Id of the parent item; null is stored as given.
     */
    @TableField(value = "parent_id")
    private Long parentId;

    /**
     * Id of the user-defined document this item belongs to.
     */
    @TableField(value = "defdoc_id")
    private Long defdocId;

    @TableField(value = "code")
    private String code;

    @TableField(value = "name")
    private String name;

    /**
     * Integer flag, so null is possible as well as the enabled and disabled values.
     */
    @TableField(value = "enabled")
    private Integer enabled;

    /**
     * Inner code kept as a String apart from code; it is not derived from code or parentId here.
     */
    @TableField(value = "inner_code")
    private String innerCode;

    /**
     * Integer ordering value that may be null; no order is applied by this class itself.
     */
    @TableField(value = "sequence")
    private Integer sequence;

    @TableField(value = "description")
    private String description;

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getDefdocId() {
        return defdocId;
    }

    public void setDefdocId(Long defdocId) {
        this.defdocId = defdocId;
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

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
