/*
 * Describes one column of a data model. It is linked by dataModelId to the model and carries the
 * dataset property it shows, a display name, an optional formula and its display order.
 */
package com.lorlalio.foundation.dataModel.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 数据模型的字段：property 为数据集返回的列，formula 有值时按公式计算。
 */
@TableName("ejc_support_data_model_column")
public class DataModelColumnEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Many columns can point to one model row.
     */
    @TableField(value = "data_model_id")
    private Long dataModelId; // 数据模型id

    /**
     * Names a column in the dataset's result. It is used as the value source when formula is
     * empty.
     */
    @TableField(value = "property")
    private String property; // 字段属性

    @TableField(value = "name")
    private String name; // 字段名称

    /**
     * When set, the column's value comes from this formula instead of directly from property.
     */
    @TableField(value = "formula")
    private String formula; // 计算公式

    /**
     * Orders a model's columns, for example 1 before 2.
     */
    @TableField(value = "sequence")
    private Integer sequence; // 排序号

    public Long getDataModelId() {
        return dataModelId;
    }

    public void setDataModelId(Long dataModelId) {
        this.dataModelId = dataModelId;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
}
