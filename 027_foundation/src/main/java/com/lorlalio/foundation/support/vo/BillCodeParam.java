package com.lorlalio.foundation.support.vo;

import java.io.Serializable;

/**
 * What a bill code is asked for with: the rule code, the tenant, the bill whose attributes the
 * rule may use, and the value serials are counted by (the tenant when none is given).
 */
public class BillCodeParam implements Serializable {
    private static final long serialVersionUID = 1L;

    private String ruleCode;      //编码规则编码
    private Long tenantId;        //租户
    private Object billVO;        //单据
    private Long waterBasicId;    //流水依据

    public static BillCodeParam build(String ruleCode, Long tenantId, Object billVO) {
        BillCodeParam param = new BillCodeParam();
        param.setRuleCode(ruleCode);
        param.setTenantId(tenantId);
        param.setBillVO(billVO);
        return param;
    }

    public String getRuleCode() {
        return ruleCode;
    }

    public void setRuleCode(String ruleCode) {
        this.ruleCode = ruleCode;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Object getBillVO() {
        return billVO;
    }

    public void setBillVO(Object billVO) {
        this.billVO = billVO;
    }

    public Long getWaterBasicId() {
        return waterBasicId;
    }

    public void setWaterBasicId(Long waterBasicId) {
        this.waterBasicId = waterBasicId;
    }
}
