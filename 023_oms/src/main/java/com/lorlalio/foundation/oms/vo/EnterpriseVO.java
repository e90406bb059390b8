/*
 * Value object for an enterprise and the outcome of its review: name, review state, opinion, time
 * and reviewer, each a plain get/set pair.
 */
package com.lorlalio.foundation.oms.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

/**
 * 入驻企业
 */
public class EnterpriseVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** 企业名称 */
    private String name;

    /** 审核状态：1 审核通过 */
    private Integer examineState;

    /** 审核意见 */
    private String auditOpinion;

    /** 审核时间 */
    private Date auditTime;

    /** 审核人 */
    private String auditName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Boxed and null until set; only state 1 has a stated meaning here, so compare with equals
     * instead of unboxing.
     */
    public Integer getExamineState() {
        return examineState;
    }

    public void setExamineState(Integer examineState) {
        this.examineState = examineState;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    /**
     * Returns the held Date itself, so changes made by the caller show up in this object.
     */
    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public String getAuditName() {
        return auditName;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName;
    }
}
