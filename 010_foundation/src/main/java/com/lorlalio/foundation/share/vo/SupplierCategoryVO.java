/*
 * Holds one supplier category node: code, name, parent id, inner code, sort order and enabled
 * state, as plain getters and setters. Categories link into a tree through pid, and nothing here
 * checks for cycles or a missing parent.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A supplier category.
 */
public class SupplierCategoryVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String code;  //分类编码
    private String name;  //分类名称
    private Long pid;  //上级分类id
    private String innerCode;  //内码
    /**
     * An Integer that may be null, so any sort on it has to decide where unset rows go.
     */
    private Integer sequence;  //排序
    /**
     * Null means the state was never set; unboxing it then throws NullPointerException.
     */
    private Integer enabled;  //启用状态 1启用 0停用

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

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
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

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }
}
