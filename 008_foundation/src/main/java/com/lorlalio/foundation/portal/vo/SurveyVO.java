/*
 * Mutable holder for one organisation's signed amount in ten-thousand yuan and its project count.
 * Each getter returns what its setter stored. The count is a boxed Integer and stays null until
 * set, which is not the same as zero.
 */
package com.lorlalio.foundation.portal.vo;

import java.math.BigDecimal;

/**
 * 经营数据：一个组织的签约额（万元）与项目个数
 */
public class SurveyVO {

    /** 组织id */
    private Long orgId;

    /** 组织名称 */
    private String orgName;

    /** 签约额（万元） */
    private BigDecimal contractAmount;

    /** 项目个数 */
    private Integer projectNum;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    public Integer getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(Integer projectNum) {
        this.projectNum = projectNum;
    }
}
