/*
 * Plain data for one display condition, filled by DataModelColumnServiceImpl from condition
 * entities; the condition text and the styling values are stored as given, with no parsing or
 * checks.
 */
package com.lorlalio.foundation.dataModel.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 数据模型字段的显示条件：条件成立时按颜色、背景色、加粗显示。
 */
public class DataModelColConditionVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String cond; // 条件判断
    /**
     * Kept as a nullable Integer rather than a boolean, so an unset flag stays null.
     */
    private Integer bold; // 是否加粗字体
    private String color; // 字体颜色
    private String bgColor; // 字段背景颜色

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
}
