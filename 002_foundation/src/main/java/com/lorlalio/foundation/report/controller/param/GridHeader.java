/*
 * Carries one column header to the grid and to export: field code, title, type, visibility,
 * formatting, alignment and order. A header is either built from a ColumnEntity or sent by the
 * front end as exportHeader. It holds plain values with no checks and is Serializable, so headers
 * can travel in serialised form.
 */
package com.lorlalio.foundation.report.controller.param;

import java.io.Serializable;

/**
 * 报表表头：由报表的列而来（code 为列的 property）；导出时也可由前端传入（exportHeader）以挑选列、定顺序和标题。
 */
public class GridHeader implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Holds ColumnEntity.property, the key of the value in each data row.
     */
    private String code; // 字段

    private String name; // 标题

    private String type; // 列类型：number、decimal、string、time、pic

    private Boolean visible; // 是否显示

    private String exportFormat; // 导出格式

    private String suffixStr; // 导出后缀

    private String alignType; // 对齐方式

    private String formatter; // 格式化脚本

    /**
     * A primitive int, so an unset order reads as 0 and never as null, unlike
     * ColumnEntity.showOrder; every header without an order therefore shares 0.
     */
    private int showOrder; // 显示顺序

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public String getExportFormat() {
        return exportFormat;
    }

    public void setExportFormat(String exportFormat) {
        this.exportFormat = exportFormat;
    }

    public String getSuffixStr() {
        return suffixStr;
    }

    public void setSuffixStr(String suffixStr) {
        this.suffixStr = suffixStr;
    }

    public String getAlignType() {
        return alignType;
    }

    public void setAlignType(String alignType) {
        this.alignType = alignType;
    }

    public String getFormatter() {
        return formatter;
    }

    public void setFormatter(String formatter) {
        this.formatter = formatter;
    }

    public int getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(int showOrder) {
        this.showOrder = showOrder;
    }
}
