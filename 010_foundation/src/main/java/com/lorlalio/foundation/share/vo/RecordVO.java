/*
 * Plain data holder, extending BaseVO, for one API call record: its URL, its parameters flattened
 * into a single String, the call time, a platform name, a success flag, a result text and a
 * request id. Each field has a plain getter and setter with no checks, so any of them may be null.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

public class RecordVO extends BaseVO {

    /**
     * Fixed version id for Java serialization of this object.
     */
    private static final long serialVersionUID = 1L;

    private String apiUrl;

    private String apiParams;

    private Date apiCallTime;

    private String platformName;

    /**
     * An Integer rather than a boolean, so it can also be null; this class assigns no meaning to
     * its values.
     */
    private Integer processSuccess;

    private String processResult;

    private String requestId;

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getApiParams() {
        return apiParams;
    }

    public void setApiParams(String apiParams) {
        this.apiParams = apiParams;
    }

    public Date getApiCallTime() {
        return apiCallTime;
    }

    public void setApiCallTime(Date apiCallTime) {
        this.apiCallTime = apiCallTime;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public Integer getProcessSuccess() {
        return processSuccess;
    }

    public void setProcessSuccess(Integer processSuccess) {
        this.processSuccess = processSuccess;
    }

    public String getProcessResult() {
        return processResult;
    }

    public void setProcessResult(String processResult) {
        this.processResult = processResult;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
