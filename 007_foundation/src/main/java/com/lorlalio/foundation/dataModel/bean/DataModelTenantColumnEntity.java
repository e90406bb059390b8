/*
 * MyBatis-Plus entity for ejc_support_data_model_customer_column, holding display settings for one
 * data-model column referenced by columnId. Besides name, order and visibility, it stores number
 * formatting (thousands separator, decimal scale, a trailing marker string), whether the column is
 * totalled and the row alignment.
 */
package com.lorlalio.foundation.dataModel.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * The table name says customer while the class name says tenant, so searching the schema for the
 * class name will not find this table.
 */
@TableName("ejc_support_data_model_customer_column")
public class DataModelTenantColumnEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "column_id")
    private Long columnId; // 字段id
    @TableField(value = "column_name")
    private String columnName; // 字段名称

    /**
     * sequence orders the columns for display, and as an Integer it can be null.
     */
    @TableField(value = "sequence")
    private Integer sequence; // 字段排序号
    /**
     * visible is a wrapper Boolean and can be null. The column comment says columns are shown by
     * default.
     */
    @TableField(value = "visible")
    private Boolean visible; // 是否可见（默认可见、展示）

    /**
     * afterStr is a marker string placed after the field value, per its column comment.
     */
    @TableField(value = "after_str")
    private String afterStr; // 字段后置字符串标记
    /**
     * thousands, like the other Boolean flags here, can be null, and unboxing a null into a
     * primitive boolean throws NullPointerException.
     */
    @TableField(value = "thousands")
    private Boolean thousands; // 是否千位分隔符
    /**
     * scale is the number of decimal places to keep, and a null value leaves it unset.
     */
    @TableField(value = "scale")
    private Integer scale; // 保留 小数位数
    /**
     * totalData marks whether the column is summed into a total.
     */
    @TableField(value = "total_data")
    private Boolean totalData; // 是否合计
    /**
     * align is free text, and nothing here restricts its values.
     */
    @TableField(value = "align")
    private String align; // 整行对齐方式

    @TableField(value = "memo")
    private String memo;

    public String getAfterStr() {
        return afterStr;
    }

    public void setAfterStr(String afterStr) {
        this.afterStr = afterStr;
    }

    public Boolean getThousands() {
        return thousands;
    }

    public void setThousands(Boolean thousands) {
        this.thousands = thousands;
    }

    public Integer getScale() {
        return scale;
    }

    public void setScale(Integer scale) {
        this.scale = scale;
    }

    public Boolean getTotalData() {
        return totalData;
    }

    public void setTotalData(Boolean totalData) {
        this.totalData = totalData;
    }

    public String getAlign() {
        return align;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public Long getColumnId() {
        return columnId;
    }

    public void setColumnId(Long columnId) {
        this.columnId = columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
