/*
 * Maps one column definition of a custom table in ejc_cfs_custom_column. CustomTableServiceImpl
 * reads a table's columns ordered by sequence. It uses property as the key into each stored
 * document, type to pick the conversion (refer, select or integer), and val as the comma-separated
 * display names of integer switches.
 */
package com.lorlalio.foundation.cfs.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 自定义表的字段
 */
@TableName(value = "ejc_cfs_custom_column")
public class CustomColumnEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    // 表id
    @TableField(value = "custom_table_id")
    private Long customTableId;

    // 字段名称
    @TableField(value = "column_name")
    private String columnName;

    // 字段属性
    @TableField(value = "property")
    private String property;

    // 数据类型
    @TableField(value = "type")
    private String type;

    // 字段的设计元数据或取值
    @TableField(value = "val")
    private String val;

    // 是否唯一
    @TableField(value = "uniqued")
    private Boolean uniqued;

    // 排序
    @TableField(value = "sequence")
    private Integer sequence;

    /**
     * Matched against CustomTableEntity ids; clearCustomTable deletes every column whose table id
     * belongs to the application being cleared.
     */
    public Long getCustomTableId() {
        return customTableId;
    }

    public void setCustomTableId(Long customTableId) {
        this.customTableId = customTableId;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * For integer columns, printing splits this on commas. With val "On,Off" a stored 1 prints On
     * and any other value prints Off; an empty val falls back to 是 and 否.
     */
    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public Boolean getUniqued() {
        return uniqued;
    }

    public void setUniqued(Boolean uniqued) {
        this.uniqued = uniqued;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
}
