/*
 * Holds an integer control type, a decimal control value and a parent id on top of BaseVO. Each
 * field has a plain getter and setter with no checks, so any of them may be null.
 */
package com.lorlalio.foundation.support.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class BillParamCustomVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Integer controlType;  //控制方式
    /**
     * BigDecimal keeps the control value exact instead of rounding it as a double would.
     */
    private BigDecimal roleValue; //控制值
    private Long pid; //上级id

    public Integer getControlType() {
        return controlType;
    }

    public void setControlType(Integer controlType) {
        this.controlType = controlType;
    }

    public BigDecimal getRoleValue() {
        return roleValue;
    }

    public void setRoleValue(BigDecimal roleValue) {
        this.roleValue = roleValue;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }
}
