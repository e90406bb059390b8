/*
 * Holds one process definition's identifiers, name and version as plain data. VERSION_ is an
 * Integer, so an unset version is null and unboxing it into an int throws NullPointerException;
 * comparing versions needs a null check first.
 */
package com.lorlalio.foundation.vo;

import java.io.Serializable;

/**
 * The latest deployed definition of a model's process (ACT_RE_PROCDEF).
 */
public class ActReProcdefVO implements Serializable {

    /**
     * Explicit serialization version; Java serialization accepts older instances after compatible
     * field changes only while this stays 1L.
     */
    private static final long serialVersionUID = 1L;

    private String ID_;
    private String KEY_;
    private String NAME_;
    private Integer VERSION_;
    private String DEPLOYMENT_ID_;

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
}
