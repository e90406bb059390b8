/*
 * Describes one report column: which dataset field it shows, its type, formatting, alignment and
 * export settings, and whether it is totalled or offered as a chart axis. Columns are tied to a
 * report by tableId. property also names the column in that report's data table, so the dataset
 * field, this value and the table column have to stay in step.
 */
package com.lorlalio.foundation.report.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 报表的列：property 为数据集返回的字段，也是数据表 report_&lt;indexName&gt; 的列名。
 */
@TableName("ejc_report_column")
public class ColumnEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the TableEntity this column belongs to; all columns of one report share this value.
     */
    @TableField(value = "table_id")
    private Long tableId; // 报表id

    /**
     * Must match the dataset's result field name exactly; it becomes GridHeader.code and is the
     * column read from report_<indexName>.
     */
    @TableField(value = "property")
    private String property; // 字段属性

    /**
     * The listed values are the known ones; for pic, the formatter holds the script name used to
     * render the icon.
     */
    @TableField(value = "type")
    private String type; // 列类型：number、decimal、string、time、pic（图标）

    @TableField(value = "formula")
    private String formula; // 计算公式

    @TableField(value = "formatter")
    private String formatter; // 格式化脚本（图标列：getIconByRowData）

    @TableField(value = "column_name")
    private String columnName; // 列名称

    /**
     * A Boolean, so null is possible besides true and false; GridHeader.visible uses the same
     * wrapper type.
     */
    @TableField(value = "visible")
    private Boolean visible; // 是否显示

    /**
     * An Integer here but an int in GridHeader, so a null order throws a NullPointerException when
     * unboxed into GridHeader.setShowOrder(int).
     */
    @TableField(value = "show_order")
    private Integer showOrder; // 显示顺序

    @TableField(value = "align_type")
    private String alignType; // 对齐方式：left、center、right

    /**
     * A pattern applied on export: #,##0.00 renders 1234.5 as 1,234.50, and yyyy-MM-dd renders a
     * date as year, month and day.
     */
    @TableField(value = "export_format")
    private String exportFormat; // 导出格式，如 #,##0.00、yyyy-MM-dd

    @TableField(value = "suffix_str")
    private String suffixStr; // 导出后缀，如 元、%

    @TableField(value = "data_total")
    private Boolean dataTotal; // 是否合计

    /**
     * dataX and dataY only mark which fields a chart may offer as axes; since they are separate
     * flags, one column can be both.
     */
    @TableField(value = "data_x")
    private Boolean dataX; // 图表X轴可选字段

    @TableField(value = "data_y")
    private Boolean dataY; // 图表Y轴可选字段

    public Long getTableId() {
        return tableId;
    }

    public void setTableId(Long tableId) {
        this.tableId = tableId;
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

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public String getFormatter() {
        return formatter;
    }

    public void setFormatter(String formatter) {
        this.formatter = formatter;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public Integer getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(Integer showOrder) {
        this.showOrder = showOrder;
    }

    public String getAlignType() {
        return alignType;
    }

    public void setAlignType(String alignType) {
        this.alignType = alignType;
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

    public Boolean getDataTotal() {
        return dataTotal;
    }

    public void setDataTotal(Boolean dataTotal) {
        this.dataTotal = dataTotal;
    }

    public Boolean getDataX() {
        return dataX;
    }

    public void setDataX(Boolean dataX) {
        this.dataX = dataX;
    }

    public Boolean getDataY() {
        return dataY;
    }

    public void setDataY(Boolean dataY) {
        this.dataY = dataY;
    }
}
