/*
 * Holds four String identifiers of one running execution as plain data with no checks; all start
 * null, and names keep the column spelling.
 */
package com.lorlalio.foundation.vo;

import java.io.Serializable;

/**
 * A running execution of the engine (ACT_RU_EXECUTION).
 */
public class ActRuExecution implements Serializable {

    /**
     * Explicit serialization version; Java serialization accepts older instances after compatible
     * field changes only while this stays 1L.
     */
    private static final long serialVersionUID = 1L;

    private String ID_;
    private String PROC_INST_ID_;
    private String PROC_DEF_ID_;
    /**
     * Set independently of the other ids; nothing here checks that they belong together.
     */
    private String ACT_ID_;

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

    public String getPROC_DEF_ID_() {
        return PROC_DEF_ID_;
    }

    public void setPROC_DEF_ID_(String PROC_DEF_ID_) {
        this.PROC_DEF_ID_ = PROC_DEF_ID_;
    }

    public String getACT_ID_() {
        return ACT_ID_;
    }

    public void setACT_ID_(String ACT_ID_) {
        this.ACT_ID_ = ACT_ID_;
    }
}
