/*
 * Carries one history process instance as plain data, each field reached only through its getter
 * and setter with no checks or defaults. It holds ID_ and PROC_INST_ID_ as two separate Strings,
 * and nothing here keeps them equal, so code must pick the one it means. Field names keep the
 * upper-case, underscore-ended column spelling, which name-based mapping must match exactly.
 */
package com.lorlalio.foundation.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * A process instance of the engine's history (ACT_HI_PROCINST).
 */
public class ActHiProcinst implements Serializable {

    /**
     * Explicit serialization version; Java serialization accepts older instances after compatible
     * field changes only while this stays 1L.
     */
    private static final long serialVersionUID = 1L;

    private String ID_;
    private String PROC_INST_ID_;
    private String BUSINESS_KEY_;
    private String PROC_DEF_ID_;
    private Date START_TIME_;
    private Date END_TIME_;
    private String START_USER_ID_;
    private String DELETE_REASON_;

    public String getID_() {
        return ID_;
    }

    public void setID_(String ID_) {
        this.ID_ = ID_;
    }

    public String getPROC_INST_ID_() {
        return PROC_INST_ID_;
    }

    public void setPROC_INST_ID_(String PROC_INST_ID_) {
        this.PROC_INST_ID_ = PROC_INST_ID_;
    }

    public String getBUSINESS_KEY_() {
        return BUSINESS_KEY_;
    }

    public void setBUSINESS_KEY_(String BUSINESS_KEY_) {
        this.BUSINESS_KEY_ = BUSINESS_KEY_;
    }

    public String getPROC_DEF_ID_() {
        return PROC_DEF_ID_;
    }

    public void setPROC_DEF_ID_(String PROC_DEF_ID_) {
        this.PROC_DEF_ID_ = PROC_DEF_ID_;
    }

    /**
     * Returns the stored Date itself; changes made through it, or through the object passed to
     * setSTART_TIME_, alter this record, and END_TIME_ behaves the same.
     */
    public Date getSTART_TIME_() {
        return START_TIME_;
    }

    public void setSTART_TIME_(Date START_TIME_) {
        this.START_TIME_ = START_TIME_;
    }

    public Date getEND_TIME_() {
        return END_TIME_;
    }

    public void setEND_TIME_(Date END_TIME_) {
        this.END_TIME_ = END_TIME_;
    }

    public String getSTART_USER_ID_() {
        return START_USER_ID_;
    }

    public void setSTART_USER_ID_(String START_USER_ID_) {
        this.START_USER_ID_ = START_USER_ID_;
    }

    public String getDELETE_REASON_() {
        return DELETE_REASON_;
    }

    public void setDELETE_REASON_(String DELETE_REASON_) {
        this.DELETE_REASON_ = DELETE_REASON_;
    }
}
