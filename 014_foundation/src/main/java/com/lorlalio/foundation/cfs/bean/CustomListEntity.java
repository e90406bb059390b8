/*
 * Maps one list-column setting of a custom application in ejc_cfs_custom_list. Each setting names
 * the document property the list shows, its column name and its position. It also carries Boolean
 * flags for the code column, the name column, display in the workflow and carrying the value into
 * child rows on export.
 */
package com.lorlalio.foundation.cfs.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 自定义应用的列表列
 */
@TableName(value = "ejc_cfs_custom_list")
public class CustomListEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    // 应用id
    @TableField(value = "app_id")
    private Long appId;

    // 列名称
    @TableField(value = "column_name")
    private String columnName;

    // 列属性
    @TableField(value = "column_property")
    private String columnProperty;

    // 是否编码列
    @TableField(value = "code_col")
    private Boolean codeCol;

    // 是否名称列
    @TableField(value = "name_col")
    private Boolean nameCol;

    // 流程中显示
    @TableField(value = "bpm_show")
    private Boolean bpmShow;

    // 导出时带到子表
    @TableField(value = "sub_export_relation")
    private Boolean subExportRelation;

    // 排序
    @TableField(value = "sequence")
    private Integer sequence;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    /**
     * Property key of the column, kept separate from the display name held in columnName.
     */
    public String getColumnProperty() {
        return columnProperty;
    }

    public void setColumnProperty(String columnProperty) {
        this.columnProperty = columnProperty;
    }

    /**
     * Every flag in this class is a Boolean wrapper, so a flag never set reads as null, not false.
     * Boolean.TRUE.equals avoids an unboxing NullPointerException when testing one.
     */
    public Boolean getCodeCol() {
        return codeCol;
    }

    public void setCodeCol(Boolean codeCol) {
        this.codeCol = codeCol;
    }

    public Boolean getNameCol() {
        return nameCol;
    }

    public void setNameCol(Boolean nameCol) {
        this.nameCol = nameCol;
    }

    public Boolean getBpmShow() {
        return bpmShow;
    }

    public void setBpmShow(Boolean bpmShow) {
        this.bpmShow = bpmShow;
    }

    public Boolean getSubExportRelation() {
        return subExportRelation;
    }

    public void setSubExportRelation(Boolean subExportRelation) {
        this.subExportRelation = subExportRelation;
    }

    /**
     * Integer position of the list column; it can be null because the field is a wrapper.
     */
    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
}
