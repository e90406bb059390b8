/*
 * Maps one row of ejc_oms_enterprise: the enterprise name and its review record (state, opinion,
 * time and reviewer). EnterpriseServiceImpl.approvalPassed saves it after linking it to a tenant
 * through the tenant id inherited from BaseEntity.
 */
package com.lorlalio.foundation.oms.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 入驻企业；tenant_id 是企业自己的租户
 */
@TableName(value = "ejc_oms_enterprise")
public class EnterpriseEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 企业名称 */
    @TableField(value = "name")
    private String name;

    /** 审核状态：1 审核通过 */
    @TableField(value = "examine_state")
    private Integer examineState;

    /** 审核意见 */
    @TableField(value = "audit_opinion")
    private String auditOpinion;

    /** 审核时间 */
    @TableField(value = "audit_time")
    private Date auditTime;

    /** 审核人 */
    @TableField(value = "audit_name")
    private String auditName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The supplier path in EnterpriseApi sets this to 1 and auditTime to the current time, leaving
     * auditOpinion and auditName null.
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
     * Returns the stored Date itself, so callers that change it change the entity.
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
