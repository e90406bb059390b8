/*
 * Describes a sync run over a set of applications with a shared batch size and an initialisation
 * flag. Its predicates classify the run by the size of the application id list, and isInitSync
 * reads the flag.
 */
package com.lorlalio.foundation.analyticdatas.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 同步请求包装类
 */
public class SyncRequestWrapper implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * 应用ID列表
     */
    private List<String> appIds;
    /**
     * 单条应用处理条数
     */
    private Integer batchSize;

    /**
     * 是否为初始化同步
     */
    private Boolean isInit = false;
    
    public SyncRequestWrapper() {
    }


    
    // getter和setter方法

    public List<String> getAppIds() {
        return appIds;
    }
    
    public void setAppIds(List<String> appIds) {
        this.appIds = appIds;
    }

    public Integer getBatchSize() {
        return batchSize;
    }

    public void setBatchSize(Integer batchSize) {
        this.batchSize = batchSize;
    }

    public Boolean getIsInit() {
        return isInit;
    }
    
    public void setIsInit(Boolean isInit) {
        this.isInit = isInit;
    }
    
    /**
     * 判断是否为全量同步
     */
    public boolean isSyncAll() {
        // A null list and an empty list both mean every application. Together with the two methods
        // below, each possible list falls into exactly one case: null or 0 ids, 1 id, or more than
        // 1.
        return this.appIds == null || this.appIds.isEmpty();
    }
    
    /**
     * 判断是否为单个应用同步
     */
    public boolean isSyncSingle() {
        return this.appIds != null && this.appIds.size() == 1;
    }
    
    /**
     * 判断是否为多个应用同步
     */
    public boolean isSyncMultiple() {
        return this.appIds != null && this.appIds.size() > 1;
    }
    
    /**
     * 判断是否为初始化同步
     */
    public boolean isInitSync() {
        // A null set through setIsInit counts as false, so the Boolean is never unboxed while
        // null.
        return this.isInit != null && this.isInit;
    }

}
