/*
 * Describes a reference source: its id, code, name and type, a data URL in dataurl, and the names
 * given for the id, code and name fields. enableBaseUrl is a flag stored with it.
 */
package com.lorlalio.foundation.metadata.vo;

import java.io.Serializable;

public class ReferVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String refCode;

    private String refName;

    private String refType;

    private String dataurl;

    private String idField;

    private String codeField;

    private String nameField;

    /**
     * Primitive boolean, so it reads false until set and can never be null, unlike the other
     * fields.
     */
    private boolean enableBaseUrl;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRefCode() {
        return refCode;
    }

    public void setRefCode(String refCode) {
        this.refCode = refCode;
    }

    public String getRefName() {
        return refName;
    }

    public void setRefName(String refName) {
        this.refName = refName;
    }

    public String getRefType() {
        return refType;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    public String getDataurl() {
        return dataurl;
    }

    public void setDataurl(String dataurl) {
        this.dataurl = dataurl;
    }

    public String getIdField() {
        return idField;
    }

    public void setIdField(String idField) {
        this.idField = idField;
    }

    public String getCodeField() {
        return codeField;
    }

    public void setCodeField(String codeField) {
        this.codeField = codeField;
    }

    public String getNameField() {
        return nameField;
    }

    public void setNameField(String nameField) {
        this.nameField = nameField;
    }

    /**
     * Named isEnableBaseUrl per the JavaBeans rule for boolean getters, so bean tools map it to
     * the property enableBaseUrl.
     */
    public boolean isEnableBaseUrl() {
        return enableBaseUrl;
    }

    public void setEnableBaseUrl(boolean enableBaseUrl) {
        this.enableBaseUrl = enableBaseUrl;
    }
}
