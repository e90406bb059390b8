/*
 * Maps one row of the app configuration table to a persistence entity through MyBatis-Plus
 * annotations on its fields. Besides the app's identity and query settings, it holds three
 * sync-status columns that the retry listener writes after each retry. A successful retry stamps
 * the date and clears the counters. A failed retry records the retry count and raises the failure
 * flag. The class holds no logic beyond plain accessors.
 */
package com.lorlalio.foundation.analyticdatas.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * The table name here and each field's column name must match the database schema, because
 * MyBatis-Plus builds its SQL from these annotations.
 */
@TableName("ejc_analyticdatas_app_set")
public class StaticAppSetEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("app_id")
    private String appId;

    @TableField("app_name")
    private String appName;

    @TableField("module_name")
    private String moduleName;

    @TableField("app_pc_link")
    private String appPcLink;

    /**
     * Integer flags are nullable, so callers should compare them null-safely, as the retry
     * listener does with the sync flags.
     */
    @TableField("static_flag")
    private Integer staticFlag;

    @TableField("main_flag")
    private Integer mainFlag;

    @TableField("belong_project_name")
    private String belongProjectName;

    @TableField("belong_table_name")
    private String belongTableName;

    /**
     * The retry listener treats a failure message saying querySql and queryUrl are both empty as a
     * configuration error and stops retrying at once, so at least one of these two is expected to
     * be filled.
     */
    @TableField("query_sql")
    private String querySql;

    /**
     * Kept next to querySql as the other source a sync can read from.
     */
    @TableField("query_url")
    private String queryUrl;

    // === 同步相关字段 ===
    /** 最后同步日期 */
    @TableField("last_sync_date")
    private Date lastSyncDate;

    /** 同步重试次数 */
    @TableField("sync_retry_count")
    private Integer syncRetryCount;

    /** 同步失败标记（1 表示同步失败） */
    @TableField("sync_failed_flag")
    private Integer syncFailedFlag;

    /**
     * The retry listener sets this to the current time after a successful retry and leaves it
     * unchanged after a failure, so it records the last success rather than the last attempt.
     */
    public Date getLastSyncDate() {
        return lastSyncDate;
    }

    public void setLastSyncDate(Date lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    /**
     * After a final failure it holds the request's own retry count, and after a success it is
     * reset to 0 only when it was positive, so a null stays null.
     */
    public Integer getSyncRetryCount() {
        return syncRetryCount;
    }

    public void setSyncRetryCount(Integer syncRetryCount) {
        this.syncRetryCount = syncRetryCount;
    }

    /**
     * After a success it is reset to 0 only when it was exactly 1, so other values, including
     * null, are left as they were.
     */
    public Integer getSyncFailedFlag() {
        return syncFailedFlag;
    }

    public void setSyncFailedFlag(Integer syncFailedFlag) {
        this.syncFailedFlag = syncFailedFlag;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getAppPcLink() {
        return appPcLink;
    }

    public void setAppPcLink(String appPcLink) {
        this.appPcLink = appPcLink;
    }

    public Integer getStaticFlag() {
        return staticFlag;
    }

    public void setStaticFlag(Integer staticFlag) {
        this.staticFlag = staticFlag;
    }

    public Integer getMainFlag() {
        return mainFlag;
    }

    public void setMainFlag(Integer mainFlag) {
        this.mainFlag = mainFlag;
    }

    public String getBelongProjectName() {
        return belongProjectName;
    }

    public void setBelongProjectName(String belongProjectName) {
        this.belongProjectName = belongProjectName;
    }

    public String getBelongTableName() {
        return belongTableName;
    }

    public void setBelongTableName(String belongTableName) {
        this.belongTableName = belongTableName;
    }

    public String getQuerySql() {
        return querySql;
    }

    public void setQuerySql(String querySql) {
        this.querySql = querySql;
    }

    public String getQueryUrl() {
        return queryUrl;
    }

    public void setQueryUrl(String queryUrl) {
        this.queryUrl = queryUrl;
    }
}
