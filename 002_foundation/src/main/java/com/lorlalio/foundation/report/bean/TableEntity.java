package com.lorlalio.foundation.report.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 报表：数据集（datasetIds，逗号分隔）抽取的数据存入表 report_&lt;indexName&gt;。
 */
@TableName("ejc_report_table")
public class TableEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "code")
    private String code; // 报表编码

    @TableField(value = "table_name")
    private String tableName; // 报表名称

    @TableField(value = "index_name")
    private String indexName; // 数据表名（report_ 之后的部分）

    @TableField(value = "dataset_id")
    private String datasetIds; // 数据集id（多个用,分隔）

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public String getDatasetIds() {
        return datasetIds;
    }

    public void setDatasetIds(String datasetIds) {
        this.datasetIds = datasetIds;
    }
}
