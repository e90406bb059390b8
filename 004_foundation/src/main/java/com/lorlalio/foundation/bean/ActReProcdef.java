/*
 * Plain data carrier for one process-definition row, with no behaviour beyond getters and setters.
 * Field names keep the upper-case column spelling with its trailing underscore, so the accessors
 * carry it too, e.g. getID_ and setDEPLOY_USER_.
 */
package com.lorlalio.foundation.bean;

import java.io.Serializable;

/**
 * A deployed process definition (ACT_RE_PROCDEF) with the user who deployed it (DEPLOY_USER_, a column
 * the workflow service adds); DEPLOY_USER_NAME is that user's name, looked up by the service.
 */
public class ActReProcdef implements Serializable {

    private static final long serialVersionUID = 1L;

    private String ID_;
    private String KEY_;
    private String NAME_;
    /**
     * Integer rather than int, so a row with no version read stays null instead of showing 0.
     */
    private Integer VERSION_;
    private String DEPLOYMENT_ID_;
    private String DEPLOY_USER_;
    /**
     * The only field without a trailing underscore, so its accessors are getDEPLOY_USER_NAME and
     * setDEPLOY_USER_NAME.
     */
    private String DEPLOY_USER_NAME;

    public String getID_() {
        return ID_;
    }

    public void setID_(String ID_) {
        this.ID_ = ID_;
    }

    public String getKEY_() {
        return KEY_;
    }

    public void setKEY_(String KEY_) {
        this.KEY_ = KEY_;
    }

    public String getNAME_() {
        return NAME_;
    }

    public void setNAME_(String NAME_) {
        this.NAME_ = NAME_;
    }

    public Integer getVERSION_() {
        return VERSION_;
    }

    public void setVERSION_(Integer VERSION_) {
        this.VERSION_ = VERSION_;
    }

    public String getDEPLOYMENT_ID_() {
        return DEPLOYMENT_ID_;
    }

    public void setDEPLOYMENT_ID_(String DEPLOYMENT_ID_) {
        this.DEPLOYMENT_ID_ = DEPLOYMENT_ID_;
    }

    public String getDEPLOY_USER_() {
        return DEPLOY_USER_;
    }

    public void setDEPLOY_USER_(String DEPLOY_USER_) {
        this.DEPLOY_USER_ = DEPLOY_USER_;
    }

    public String getDEPLOY_USER_NAME() {
        return DEPLOY_USER_NAME;
    }

    public void setDEPLOY_USER_NAME(String DEPLOY_USER_NAME) {
        this.DEPLOY_USER_NAME = DEPLOY_USER_NAME;
    }
}
