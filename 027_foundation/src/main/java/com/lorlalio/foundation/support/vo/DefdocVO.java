/*
 * Describes a custom archive as a plain bean: code, name, sort position and description, plus the
 * attributes its entries carry, each field read and written straight through its accessor.
 */
package com.lorlalio.foundation.support.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;
import java.util.Map;

/**
 * A custom archive (defdoc): its code, name, order, description and the attributes its entries
 * carry.
 */
public class DefdocVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String code;  //档案编码
    private String name;  //档案名称
    private Integer sequence;  //排序
    private String description;  //描述
    /**
     * Each attribute is a free-form map from key to value with no schema enforced here; the list
     * is null until set and the getter returns the stored reference.
     */
    private List<Map<String, Object>> attrs;  //档案属性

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

    public List<Map<String, Object>> getAttrs() {
        return attrs;
    }

    public void setAttrs(List<Map<String, Object>> attrs) {
        this.attrs = attrs;
    }
}
