/*
 * Row shared by the project-type and owner-type queries: a type name with its contract amount and
 * project count, plus org and promoter ids.
 */
package com.lorlalio.foundation.portal.vo;

import java.math.BigDecimal;

public class DataModelVO {

    private BigDecimal contractAmount;

    private String typeName;

    private Integer projectNum;

    private Long orgId;

    private Long promoter;

    private Long promoterNature;

    public BigDecimal getContractAmount() {
        // Reads normalise the amount: it is truncated toward zero at five decimals (1.234567 reads
        // as 1.23456, -1.234567 as -1.23456), and null reads as zero, so callers never get null.
        // The stored field is not changed.
        BigDecimal contractAmounts = contractAmount!=null?contractAmount.setScale(5,BigDecimal.ROUND_DOWN):new BigDecimal(0.00);
        return  contractAmounts;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Integer getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(Integer projectNum) {
        this.projectNum = projectNum;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getPromoter() {
        return promoter;
    }

    public void setPromoter(Long promoter) {
        this.promoter = promoter;
    }

    public Long getPromoterNature() {
        return promoterNature;
    }

    public void setPromoterNature(Long promoterNature) {
        this.promoterNature = promoterNature;
    }
}
