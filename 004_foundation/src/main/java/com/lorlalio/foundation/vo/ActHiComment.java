/*
 * Carries one approval comment as plain data with no checks or defaults. The nine fields from ID_
 * to FULL_MSG_ keep the upper-case column spelling, while the last three use camel case. Bean
 * properties therefore mix forms such as USER_ID_ and signatureUrl, and code that maps by name
 * must use each spelling exactly as declared.
 */
package com.lorlalio.foundation.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * An approval comment (ACT_HI_COMMENT), with its signature, attached file and custom type.
 */
public class ActHiComment implements Serializable {

    /**
     * Explicit serialization version; Java serialization accepts older instances after compatible
     * field changes only while this stays 1L.
     */
    private static final long serialVersionUID = 1L;

    private String ID_;
    private String TYPE_;
    /**
     * A mutable Date kept by reference: setTIME_ stores the caller's object and getTIME_ returns
     * it without copying.
     */
    private Date TIME_;
    private String USER_ID_;
    private String TASK_ID_;
    private String PROC_INST_ID_;
    private String ACTION_;
    private String MESSAGE_;
    /**
     * Held as a String, like MESSAGE_; nothing here limits its length or ties its content to
     * MESSAGE_.
     */
    private String FULL_MSG_;
    /**
     * First of three camel-case fields; all three are Strings that start null and are set
     * independently of the column-style fields.
     */
    private String signatureUrl;
    private String commentFile;
    private String customType;

    public String getID_() {
        return ID_;
    }

    public void setID_(String ID_) {
        this.ID_ = ID_;
    }

    public String getTYPE_() {
        return TYPE_;
    }

    public void setTYPE_(String TYPE_) {
        this.TYPE_ = TYPE_;
    }

    public Date getTIME_() {
        return TIME_;
    }

    public void setTIME_(Date TIME_) {
        this.TIME_ = TIME_;
    }

    public String getUSER_ID_() {
        return USER_ID_;
    }

    public void setUSER_ID_(String USER_ID_) {
        this.USER_ID_ = USER_ID_;
    }

    public String getTASK_ID_() {
        return TASK_ID_;
    }

    public void setTASK_ID_(String TASK_ID_) {
        this.TASK_ID_ = TASK_ID_;
    }

    public String getPROC_INST_ID_() {
        return PROC_INST_ID_;
    }

    public void setPROC_INST_ID_(String PROC_INST_ID_) {
        this.PROC_INST_ID_ = PROC_INST_ID_;
    }

    public String getACTION_() {
        return ACTION_;
    }

    public void setACTION_(String ACTION_) {
        this.ACTION_ = ACTION_;
    }

    public String getMESSAGE_() {
        return MESSAGE_;
    }

    public void setMESSAGE_(String MESSAGE_) {
        this.MESSAGE_ = MESSAGE_;
    }

    public String getFULL_MSG_() {
        return FULL_MSG_;
    }

    public void setFULL_MSG_(String FULL_MSG_) {
        this.FULL_MSG_ = FULL_MSG_;
    }

    public String getSignatureUrl() {
        return signatureUrl;
    }

    public void setSignatureUrl(String signatureUrl) {
        this.signatureUrl = signatureUrl;
    }

    public String getCommentFile() {
        return commentFile;
    }

    public void setCommentFile(String commentFile) {
        this.commentFile = commentFile;
    }

    public String getCustomType() {
        return customType;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }
}
