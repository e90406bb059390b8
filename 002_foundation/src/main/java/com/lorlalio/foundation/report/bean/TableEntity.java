/*
 * Defines one report: its code and title, the datasets whose extracted rows fill the table
 * report_<indexName>, and front-end settings for query parameters, sorting, conditions, a side
 * tree and charts. A report can hang under a main report through pid. Its columns are the
 * ColumnEntity rows whose tableId equals this id.
 */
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

    /**
     * Holds only the suffix: indexName "sales" means the data table report_sales, which
     * ColumnMapper.queryReportPage reads by that name.
     */
    @TableField(value = "index_name")
    private String indexName; // 数据表名（report_ 之后的部分）

    /**
     * The field is named datasetIds but maps to column dataset_id; the value is a comma list such
     * as "3,7" of DatasetEntity ids.
     */
    @TableField(value = "dataset_id")
    private String datasetIds; // 数据集id（多个用,分隔）

    @TableField(value = "pid")
    private Long pid; // 主表id（附表时）

    @TableField(value = "report_type")
    private String reportType; // 报表类型

    @TableField(value = "param_url")
    private String paramUrl; // 取查询参数的服务地址

    /**
     * A JSON array kept as raw text, e.g. [{"field":"amount","sort":"desc","isActive":true}];
     * malformed text shows up only where the string is parsed.
     */
    @TableField(value = "order_item_json")
    private String orderItemJson; // 排序项（JSON数组：field、sort、isActive）

    @TableField(value = "condition_json")
    private String conditionJson; // 查询条件项（JSON）

    /**
     * leftTreeUrl, requestMode, treeKey and treeName together describe the tree shown beside the
     * grid: where to fetch it, how to request it, and which node fields supply its key and its
     * label.
     */
    @TableField(value = "left_tree_url")
    private String leftTreeUrl; // 左树地址

    @TableField(value = "request_mode")
    private String requestMode; // 左树请求方式

    @TableField(value = "tree_key")
    private String treeKey; // 左树主键字段

    @TableField(value = "tree_name")
    private String treeName; // 左树名称字段

    /**
     * A Boolean, so null is possible besides true and false.
     */
    @TableField(value = "support_image")
    private Boolean supportImage; // 是否支持图表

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

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getParamUrl() {
        return paramUrl;
    }

    public void setParamUrl(String paramUrl) {
        this.paramUrl = paramUrl;
    }

    public String getOrderItemJson() {
        return orderItemJson;
    }

    public void setOrderItemJson(String orderItemJson) {
        this.orderItemJson = orderItemJson;
    }

    public String getConditionJson() {
        return conditionJson;
    }

    public void setConditionJson(String conditionJson) {
        this.conditionJson = conditionJson;
    }

    public String getLeftTreeUrl() {
        return leftTreeUrl;
    }

    public void setLeftTreeUrl(String leftTreeUrl) {
        this.leftTreeUrl = leftTreeUrl;
    }

    public String getRequestMode() {
        return requestMode;
    }

    public void setRequestMode(String requestMode) {
        this.requestMode = requestMode;
    }

    public String getTreeKey() {
        return treeKey;
    }

    public void setTreeKey(String treeKey) {
        this.treeKey = treeKey;
    }

    public String getTreeName() {
        return treeName;
    }

    public void setTreeName(String treeName) {
        this.treeName = treeName;
    }

    public Boolean getSupportImage() {
        return supportImage;
    }

    public void setSupportImage(Boolean supportImage) {
        this.supportImage = supportImage;
    }
}
