/*
 * Holds one row of ejc_support_defdoc: a code, name, sequence and description, each bound by
 * @TableField to a column of the same name. It also carries a list of attribute entities that is
 * not stored in this table. The @SubEntity annotation on that list names the defdocAttrService
 * bean.
 */
package com.lorlalio.foundation.support.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.List;

/**
 * 自定义档案：由运营平台维护，档案属性随档案一起保存
 */
@TableName(value = "ejc_support_defdoc")
public class DefdocEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField(value = "code")
    private String code;

    @TableField(value = "name")
    private String name;

    /**
     * Integer rather than int, so a sequence that was never set stays null instead of becoming
     * zero.
     */
    @TableField(value = "sequence")
    private Integer sequence;

    @TableField(value = "description")
    private String description;

    /** 档案属性，不是本表的列 */
    @TableField(exist = false)
    @SubEntity(serviceName = "defdocAttrService")
    private List<DefdocAttrEntity> attrs;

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

    /**
     * Returns the field itself with no copy, and null when no attributes were set.
     */
    public List<DefdocAttrEntity> getAttrs() {
        return attrs;
    }

    /**
     * Keeps the given list reference, so later changes to that list show through this entity.
     */
    public void setAttrs(List<DefdocAttrEntity> attrs) {
        this.attrs = attrs;
    }
}
