/*
 * Holds one entry of a custom archive as a bean whose getters and setters read and write their
 * fields directly; defdocId ties it to its archive and parentId to another entry, so the entries
 * of one archive can be read as a tree.
 */
package com.lorlalio.foundation.support.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * One entry of a custom archive (defdoc): its code and name, and the archive, parent and order it
 * has in its table.
 */
public class DefdocDetailVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String code;  //编码
    private String name;  //名称
    private Long defdocId;  //所属档案
    /**
     * Holds only an id; no parent entry is loaded or checked here.
     */
    private Long parentId;  //上级档案项
    /**
     * Boxed Integer, so an entry built without setEnabled reports null rather than a default
     * state.
     */
    private Integer enabled;  //启用状态
    private String innerCode;  //内部编码
    /**
     * Also boxed, so it stays null until set and has no default position.
     */
    private Integer sequence;  //排序
    private String description;  //描述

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

    public Long getDefdocId() {
        return defdocId;
    }

    public void setDefdocId(Long defdocId) {
        this.defdocId = defdocId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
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
