/*
 * Reports the outcome of syncing one application, or one batch of an initial sync, over the date
 * range from startDate to endDate. It also records a success flag, a message and the moment the
 * sync ran. It is a serializable bean whose fields start null and are set one by one.
 */
package com.lorlalio.foundation.analyticdatas.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * 数据同步结果：一个应用（初始化同步时为一个批次）的同步结果及其同步的日期范围
 */
public class DataSyncResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 应用ID
     */
    private String appId;

    /**
     * 应用名称
     */
    private String appName;

    /**
     * 是否成功
     */
    private Boolean success;

    /**
     * 结果信息
     */
    private String message;

    /**
     * 同步开始日期
     */
    private Date startDate;

    /**
     * 同步结束日期
     */
    private Date endDate;

    /**
     * 同步时间
     */
    private Date syncTime;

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

    /**
     * success is a Boolean object and may be null when unset, so test it with Boolean.TRUE.equals
     * rather than unboxing it.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * startDate and endDate are returned as the stored instances, not as copies.
     */
    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(Date syncTime) {
        this.syncTime = syncTime;
    }
}
