/*
 * One generated snapshot of a contract report, named, typed and stamped with the month it covers.
 * Its id is the key under which the snapshot's rows sit in the report's Elasticsearch index, so
 * the row and that index data are linked only through this id.
 */
package com.lorlalio.foundation.report.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 合同报表快照：每次生成一份，其数据按报表id存入各报表的ES索引（ejc-incontract-web 的8张报表共用）。
 */
@TableName("ejc_incontract_report")
public class IncontractReportEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "report_name")
    private String reportName; // 报表名称

    @TableField(value = "report_type")
    private String reportType; // 报表类型，如 业主类型分析统计

    /**
     * Stored as text; zero-padded yyyy-MM strings sort and compare in calendar order, so string
     * comparisons on this field behave like month comparisons.
     */
    @TableField(value = "report_time")
    private String reportTime; // 报表记录时间（年月，yyyy-MM）

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }
}
