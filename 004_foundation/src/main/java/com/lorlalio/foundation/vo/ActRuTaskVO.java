/*
 * Holds one running task's identifiers, name and assignee in column-style fields, plus billId in
 * camel case, as plain data with no checks. billId is a separate String that nothing here derives
 * from PROC_INST_ID_, so whoever builds the object has to set both.
 */
package com.lorlalio.foundation.vo;

import java.io.Serializable;

/**
 * A running task of the engine (ACT_RU_TASK) with its process instance's bill.
 */
public class ActRuTaskVO implements Serializable {

    /**
     * Explicit serialization version; Java serialization accepts older instances after compatible
     * field changes only while this stays 1L.
     */
    private static final long serialVersionUID = 1L;

    private String ID_;
    private String NAME_;
    private String TASK_DEF_KEY_;
    private String PROC_INST_ID_;
    private String EXECUTION_ID_;
    /**
     * Stored as given; a null assignee stays null rather than being replaced with any default.
     */
    private String ASSIGNEE_;
    private String billId;

    public String getID_() {
        return ID_;
    }

    public void setID_(String ID_) {
        this.ID_ = ID_;
    }

    public String getNAME_() {
        return NAME_;
    }

    public void setNAME_(String NAME_) {
        this.NAME_ = NAME_;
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

    public String getASSIGNEE_() {
        return ASSIGNEE_;
    }

    public void setASSIGNEE_(String ASSIGNEE_) {
        this.ASSIGNEE_ = ASSIGNEE_;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }
}
