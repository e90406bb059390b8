/*
 * Carries one history activity record as plain data, each field read and written only through its
 * getter and setter, with no checks, defaults or derived values. Field names keep the upper-case,
 * underscore-ended column style, and java.beans.Introspector leaves names whose first two letters
 * are upper case as written. So getPROC_INST_ID_ yields the property PROC_INST_ID_, which any
 * name-based mapping must match exactly.
 */
package com.lorlalio.foundation.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * An activity of the engine's history (ACT_HI_ACTINST).
 */
public class ActHiActinst implements Serializable {

    /**
     * Explicit serialization version; Java serialization accepts older instances after compatible
     * field changes only while this stays 1L.
     */
    private static final long serialVersionUID = 1L;

    /**
     * No field has an initializer, so each value, the two times included, is null until its setter
     * runs.
     */
    private String ID_;
    private String PROC_DEF_ID_;
    private String PROC_INST_ID_;
    private String EXECUTION_ID_;
    private String ACT_ID_;
    private String TASK_ID_;
    private String ACT_NAME_;
    private String ACT_TYPE_;
    private String ASSIGNEE_;
    private Date START_TIME_;
    private Date END_TIME_;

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

    public String getACT_ID_() {
        return ACT_ID_;
    }

    public void setACT_ID_(String ACT_ID_) {
        this.ACT_ID_ = ACT_ID_;
    }

    public String getTASK_ID_() {
        return TASK_ID_;
    }

    public void setTASK_ID_(String TASK_ID_) {
        this.TASK_ID_ = TASK_ID_;
    }

    public String getACT_NAME_() {
        return ACT_NAME_;
    }

    public void setACT_NAME_(String ACT_NAME_) {
        this.ACT_NAME_ = ACT_NAME_;
    }

    public String getACT_TYPE_() {
        return ACT_TYPE_;
    }

    public void setACT_TYPE_(String ACT_TYPE_) {
        this.ACT_TYPE_ = ACT_TYPE_;
    }

    public String getASSIGNEE_() {
        return ASSIGNEE_;
    }

    public void setASSIGNEE_(String ASSIGNEE_) {
        this.ASSIGNEE_ = ASSIGNEE_;
    }

    /**
     * Returns the stored Date itself, not a copy; changing it through the result changes this
     * record, and getEND_TIME_ behaves the same.
     */
    public Date getSTART_TIME_() {
        return START_TIME_;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object show
     * here.
     */
    public void setSTART_TIME_(Date START_TIME_) {
        this.START_TIME_ = START_TIME_;
    }

    public Date getEND_TIME_() {
        return END_TIME_;
    }

    public void setEND_TIME_(Date END_TIME_) {
        this.END_TIME_ = END_TIME_;
    }
}
