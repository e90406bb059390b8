/*
 * Holds one custom data record: the owning main record's id, its data as a single string, and the
 * app code, on top of whatever BaseVO carries.
 */
package com.lorlalio.foundation.cfs.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * Fields inherited from BaseVO are not repeated here.
 */
public class CustomDataVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private Long mainId;
    private String data;
    private String appCode;

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public Long getMainId() {
        return mainId;
    }

    public void setMainId(Long mainId) {
        this.mainId = mainId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
