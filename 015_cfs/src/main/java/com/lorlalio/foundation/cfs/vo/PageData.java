/*
 * Carries a page request between callers: user id, token, app code and page metadata as a string,
 * for use as the argument to parse. It is Serializable, and toString prints every field for
 * logging or debugging.
 */
package com.lorlalio.foundation.cfs.vo;

import java.io.Serializable;

public class PageData implements Serializable {

    /**
     * A fixed id keeps serialized instances readable after compatible class changes, instead of
     * relying on a computed one.
     */
    private static final long serialVersionUID = -8878993756357134195L;
    private Long userId;
    private String token;
    private String appCode;

    private String pageMeta;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getPageMeta() {
        return pageMeta;
    }

    public void setPageMeta(String pageMeta) {
        this.pageMeta = pageMeta;
    }

    @Override
    public String toString() {
        // String fields are shown in single quotes, and null fields print as the bare word null,
        // so PageData{userId=null, token='null' ...} means unset.
        return "PageData{" +
                "userId=" + userId +
                ", token='" + token + '\'' +
                ", appCode='" + appCode + '\'' +
                ", pageMeta='" + pageMeta + '\'' +
                '}';
    }
}
