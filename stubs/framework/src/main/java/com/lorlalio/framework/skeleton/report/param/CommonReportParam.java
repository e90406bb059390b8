/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.skeleton.report.param;

import java.io.Serializable;
import java.util.Map;

/**
 * A request to a service's report endpoint: the query as Base64 SQL text, how the rows come back
 * (e.g. "mq") and the queue they are sent to; for a dataset (/common/report/parse) its type ("1"
 * main, "2" child) and the values of the query's parameters.
 */
public class CommonReportParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String sqlContent;
    private String dataReturnType;
    private String sendQueueName;
    private String datasetType;
    private Map<String, Object> params;

    public String getSqlContent() {
        return sqlContent;
    }

    public void setSqlContent(String sqlContent) {
        this.sqlContent = sqlContent;
    }

    public String getDataReturnType() {
        return dataReturnType;
    }

    public void setDataReturnType(String dataReturnType) {
        this.dataReturnType = dataReturnType;
    }

    public String getSendQueueName() {
        return sendQueueName;
    }

    public void setSendQueueName(String sendQueueName) {
        this.sendQueueName = sendQueueName;
    }

    public String getDatasetType() {
        return datasetType;
    }

    public void setDatasetType(String datasetType) {
        this.datasetType = datasetType;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }
}
