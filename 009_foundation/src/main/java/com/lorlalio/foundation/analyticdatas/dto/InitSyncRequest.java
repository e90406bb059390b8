/*
 * Carries the parameters of an initial sync: which applications, how many days each batch covers,
 * and the authority value to pass on. The class checks none of them, so null or empty lists and a
 * null or zero batch size reach the caller as given.
 */
package com.lorlalio.foundation.analyticdatas.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 初始化同步请求：应用ID列表（为空时同步所有应用）、每批同步天数和调用方的授权信息
 */
public class InitSyncRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 应用ID列表
     */
    private List<String> appIds;

    /**
     * 每批同步天数
     */
    private Integer batchSize;

    /**
     * 授权信息，原样作为请求头 authority 发给各业务服务
     */
    private String authority;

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

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }
}
