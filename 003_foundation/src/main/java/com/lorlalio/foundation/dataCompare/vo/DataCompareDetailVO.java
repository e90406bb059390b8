/*
 * Carries one detail row of a data comparison, as returned in the list from
 * IDataCompareApi.getData. It holds an app id, an id, code and name triple for the self data, a
 * matching triple for the abutment data, and notes and an error message. The accessors only store
 * and return the fields.
 */
package com.lorlalio.foundation.dataCompare.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class DataCompareDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * A Long, unlike the String ids below; getData takes appId with this same type as a query
     * parameter.
     */
    private Long appId;
    private String selfDataId;
    private String selfDataCode;
    private String selfDataName;
    /**
     * The abutment triple sits beside the self triple, with no link enforced between them, so a
     * row can hold one side without the other.
     */
    private String abutmentDataId;
    private String abutmentDataCode;
    private String abutmentDataName;
    private String notes;
    /**
     * Just a stored string; filling it is up to whoever builds the row.
     */
    private String errorMsg;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getSelfDataCode() {
        return selfDataCode;
    }

    public void setSelfDataCode(String selfDataCode) {
        this.selfDataCode = selfDataCode;
    }

    public String getSelfDataName() {
        return selfDataName;
    }

    public void setSelfDataName(String selfDataName) {
        this.selfDataName = selfDataName;
    }

    public String getAbutmentDataCode() {
        return abutmentDataCode;
    }

    public void setAbutmentDataCode(String abutmentDataCode) {
        this.abutmentDataCode = abutmentDataCode;
    }

    public String getAbutmentDataName() {
        return abutmentDataName;
    }

    public void setAbutmentDataName(String abutmentDataName) {
        this.abutmentDataName = abutmentDataName;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getSelfDataId() {
        return selfDataId;
    }

    public void setSelfDataId(String selfDataId) {
        this.selfDataId = selfDataId;
    }

    public String getAbutmentDataId() {
        return abutmentDataId;
    }

    public void setAbutmentDataId(String abutmentDataId) {
        this.abutmentDataId = abutmentDataId;
    }
}
