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

    @TableField(value = "table_id")
    private Long tableId; // 报表id

    @TableField(value = "property")
    private String property; // 字段属性

    @TableField(value = "type")
    private String type; // 列类型：number、decimal、string、time、pic（图标）

    @TableField(value = "formula")
    private String formula; // 计算公式

    @TableField(value = "formatter")
    private String formatter; // 格式化脚本（图标列：getIconByRowData）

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
}
