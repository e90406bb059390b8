/*
 * Carries the parameters of one application's sync job together with its retry bookkeeping, and is
 * Serializable so it can be stored or sent as a whole. The constructor stamps a creation time and
 * a fresh request id, and starts the request as a first attempt with zero retries. A caller bumps
 * the counter with incrementRetryCount and asks canRetry whether another attempt is allowed. That
 * check compares against maxRetryCount, which the constructor leaves null, so nothing is retryable
 * until a limit is set.
 */
package com.lorlalio.foundation.analyticdatas.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

/**
 * 同步请求实体类
 *
 */
public class SyncRequest implements Serializable {
    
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
     * 单条应用处理条数
     */
    private Integer batchSize;
    
    /**
     * 用户权限信息
     */
    private String authority;
    
    /**
     * 重试次数
     */
    private Integer retryCount;
    
    /**
     * 最大重试次数
     */
    private Integer maxRetryCount;
    
    /**
     * 对应的最后同步日期
     */
    private Date lastSyncDate;
    
    /**
     * 创建时间
     */
    private Date createTime;
    
    /**
     * 请求唯一标识
     */
    private String requestId;
    
    /**
     * 是否为重试请求
     */
    private Boolean isRetry;
    
    public SyncRequest() {
        this.createTime = new Date();
        // The UUID string has 36 characters including four hyphens, so removing them leaves a
        // 32-character hex id.
        this.requestId = UUID.randomUUID().toString().replace("-", "");
        this.isRetry = false;
        this.retryCount = 0;
    }
    
    // getter方法
    public String getAppId() {
        return appId;
    }
    
    // setter方法
    public void setAppId(String appId) {
        this.appId = appId;
    }
    
    public String getAppName() {
        return appName;
    }
    
    public void setAppName(String appName) {
        this.appName = appName;
    }
    
    public Integer getBatchSize() {
        return batchSize;
    }
    
    public void setBatchSize(Integer batchSize) {
        this.batchSize = batchSize;
    }
    
    public String getAuthority() {
        return authority;
    }
    
    public void setAuthority(String authority) {
        this.authority = authority;
    }
    
    public Integer getRetryCount() {
        return retryCount;
    }
    
    public void setRetryCount(Integer retryCount) {
        this.retryCount = retryCount;
    }
    
    public Integer getMaxRetryCount() {
        return maxRetryCount;
    }
    
    public void setMaxRetryCount(Integer maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
    }
    
    public Date getLastSyncDate() {
        return lastSyncDate;
    }
    
    public void setLastSyncDate(Date lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }
    
    public Date getCreateTime() {
        return createTime;
    }
    
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
    
    public String getRequestId() {
        return requestId;
    }
    
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
    
    public Boolean getIsRetry() {
        return isRetry;
    }
    
    public void setIsRetry(Boolean isRetry) {
        this.isRetry = isRetry;
    }
    
    /**
     * 增加重试次数
     */
    public void incrementRetryCount() {
        // A null count is treated as 0, so after setRetryCount(null) one increment yields 1; the
        // request is also flagged as a retry from then on.
        this.retryCount = (this.retryCount == null ? 0 : this.retryCount) + 1;
        this.isRetry = true;
    }
    
    /**
     * 检查是否可以重试
     */
    public boolean canRetry() {
        // With no limit set, the answer is always false, including for a freshly constructed
        // request.
        if (this.maxRetryCount == null) {
            return false;
        }
        // With a limit of 3, counts 0, 1 and 2 pass and 3 stops, so three increments exhaust the
        // retries; a null count also blocks retrying.
        return this.retryCount != null && this.retryCount < this.maxRetryCount;
    }
    
    @Override
    public String toString() {
        // Only some fields are printed: authority, lastSyncDate and createTime are left out of the
        // text.
        return "SyncRequest{" +
                "appId='" + appId + '\'' +
                ", appName='" + appName + '\'' +
                ", batchSize=" + batchSize +
                ", retryCount=" + retryCount +
                ", maxRetryCount=" + maxRetryCount +
                ", requestId='" + requestId + '\'' +
                ", isRetry=" + isRetry +
                '}';
    }
}
