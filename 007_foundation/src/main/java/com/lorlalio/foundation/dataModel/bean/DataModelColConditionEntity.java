/*
 * MyBatis-Plus entity for ejc_support_data_model_column_condition, one row per conditional display
 * rule attached to a data-model column through colId. Each rule pairs a condition and the SQL
 * fragment generated from it with font styling (bold, color, background) and an order number.
 */
package com.lorlalio.foundation.dataModel.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_support_data_model_column_condition")
public class DataModelColConditionEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * colId is the only link from a condition to its owning column.
     */
    @TableField(value = "col_id")
    private Long colId; // 条件所属字段id
    @TableField(value = "memo")
    private String memo; // 条件名称
    @TableField(value = "cond")
    private String cond; // 条件判断

    /**
     * condStr is stored separately from cond, so changing one here does not change the other.
     */
    @TableField(value = "cond_str")
    private String condStr; // 条件生成sql片段
    /**
     * bold is an Integer flag rather than a Boolean, so the values it may take are decided by the
     * code that reads it.
     */
    @TableField(value = "bold")
    private Integer bold; // 是否加粗字体
    @TableField(value = "color")
    private String color; // 字体颜色
    /**
     * color and bgColor are free text, and nothing here checks their format.
     */
    @TableField(value = "bg_color")
    private String bgColor;// 字段背景颜色
    /**
     * sequence sets the order of conditions, and as an Integer it may be null.
     */
    @TableField(value = "sequence")
    private Integer sequence; // 排序号

    public String getCondStr() {
        return condStr;
    }

    public void setCondStr(String condStr) {
        this.condStr = condStr;
    }

    public Long getColId() {
        return colId;
    }

    public void setColId(Long colId) {
        this.colId = colId;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getCond() {
        return cond;
    }

    public void setCond(String cond) {
        this.cond = cond;
    }

    public Integer getBold() {
        return bold;
    }

    public void setBold(Integer bold) {
        this.bold = bold;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
}
