package com.lorlalio.foundation.cfs.vo;

import java.io.Serializable;

/**
 * One column of a custom app, as ICustomTableApi.queryColumnList lists it. A child table is
 * listed as a row of its own, followed by its columns, whose parentId is that table's id.
 */
public class ColumnVO implements Serializable {

    private static final long serialVersionUID = 1L;

    // 字段id，子表行为子表id
    private Long id;
    // 显示名称，字段名称加属性
    private String name;
    // 字段属性，子表行为子表的uiKey
    private String code;
    // 数据类型
    private String dataType;
    // 字段名称
    private String displayName;
    // 所属子表的uiKey
    private String mainAttributeField;
    // 所属子表id
    private Long parentId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getMainAttributeField() {
        return mainAttributeField;
    }

    public void setMainAttributeField(String mainAttributeField) {
        this.mainAttributeField = mainAttributeField;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
