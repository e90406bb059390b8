/*
 * Maps three columns of ejc_honouragreement_major_risk_account, a table shared with another
 * ledger, as the header of a major risk breakdown. Columns not declared here or in BaseEntity are
 * neither read nor written through this class.
 */
package com.lorlalio.foundation.incontract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 重大风险分解主表（与重大风险管控台账同表）
 */
@TableName(value = "ejc_honouragreement_major_risk_account")
public class MajorRiskAccountEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 单据编码 */
    @TableField(value = "bill_code")
    private String billCode;

    /** 单据状态 */
    @TableField(value = "bill_state")
    private Integer billState;

    /** 项目id */
    @TableField(value = "project_id")
    private Long projectId;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * The state is an Integer and is null when unset. Unboxing null into an int throws
     * NullPointerException.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
