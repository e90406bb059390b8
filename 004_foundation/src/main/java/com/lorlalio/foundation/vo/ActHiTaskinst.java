/*
 * Carries one history task as plain data with no checks or defaults. Ten fields keep the
 * upper-case column spelling and one, viewTime, is camel case, so the bean properties mix both
 * forms. Three fields are Dates held by reference, and all eleven start null.
 */
package com.lorlalio.foundation.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * A task of the engine's history (ACT_HI_TASKINST), with the time its assignee first opened it.
 */
public class ActHiTaskinst implements Serializable {

    /**
     * Explicit serialization version; Java serialization accepts older instances after compatible
     * field changes only while this stays 1L.
     */
    private static final long serialVersionUID = 1L;

    private String ID_;
    private String PROC_DEF_ID_;
    private String TASK_DEF_KEY_;
    private String PROC_INST_ID_;
    private String EXECUTION_ID_;
    private String NAME_;
    private String ASSIGNEE_;
    private Date START_TIME_;
    private Date END_TIME_;
    /**
     * A String like the other text columns; the setter stores whatever it gets, so empty and null
     * stay distinct.
     */
    private String DELETE_REASON_;
    /**
     * Stored and returned as the same Date object, so a caller that edits the returned value
     * changes this record.
     */
    private Date viewTime;

    public String getID_() {
        return ID_;
    }

    public void setID_(String ID_) {
        this.ID_ = ID_;
    }

    public String getPROC_DEF_ID_() {
        return PROC_DEF_ID_;
    }

    public void setPROC_DEF_ID_(String PROC_DEF_ID_) {
        this.PROC_DEF_ID_ = PROC_DEF_ID_;
    }

    public String getTASK_DEF_KEY_() {
        return TASK_DEF_KEY_;
    }

    public void setTASK_DEF_KEY_(String TASK_DEF_KEY_) {
        this.TASK_DEF_KEY_ = TASK_DEF_KEY_;
    }

    public String getPROC_INST_ID_() {
        return PROC_INST_ID_;
    }

    public void setPROC_INST_ID_(String PROC_INST_ID_) {
        this.PROC_INST_ID_ = PROC_INST_ID_;
    }

    public String getEXECUTION_ID_() {
        return EXECUTION_ID_;
    }

    public void setEXECUTION_ID_(String EXECUTION_ID_) {
        this.EXECUTION_ID_ = EXECUTION_ID_;
    }

    public String getNAME_() {
        return NAME_;
    }

    public void setNAME_(String NAME_) {
        this.NAME_ = NAME_;
    }

    public String getASSIGNEE_() {
        return ASSIGNEE_;
    }

    public void setASSIGNEE_(String ASSIGNEE_) {
        this.ASSIGNEE_ = ASSIGNEE_;
    }

    /**
     * Returns the stored start Date without copying; the END_TIME_ and viewTime getters do the
     * same.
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

    public String getDELETE_REASON_() {
        return DELETE_REASON_;
    }

    public void setDELETE_REASON_(String DELETE_REASON_) {
        this.DELETE_REASON_ = DELETE_REASON_;
    }

    public Date getViewTime() {
        return viewTime;
    }

    public void setViewTime(Date viewTime) {
        this.viewTime = viewTime;
    }
}
