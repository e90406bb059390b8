/*
 * A plain mutable bean that holds one row of the contract-signing analysis report. The row holds a
 * signing condition, a project count with its share, a contract count and amount with the amount's
 * share, a sort key and a sign date. Each getter and setter reads or writes one field directly,
 * with no checks or derivation, so whatever fills the bean must already have worked out the
 * percentages and the ordering.
 */
package com.lorlalio.foundation.report.vo;

import java.math.BigDecimal;
import java.util.Date;

public class IncontractSignQualityAnalyseReportVO {

    private static final long serialVersionUID = 1L;

    /** 符号值 */
    private String num;
    /** 是否签订 */
    private String signCondition;
    /** 项目个数 */
    private Integer projectNum;
    /** 项目比例 */
    private BigDecimal projectNumPercentage;
    /** 合同份数 */
    private Integer contractNumber;
    /** 合同金额 */
    private BigDecimal contractAmount;
    /** 合同金额比例 */
    private BigDecimal contractAmountPercentage;
    /**排序字段*/
    private Integer sequence;
    /**
     * The setter stores the caller's Date reference and the getter returns that same object, so
     * changing it outside the bean also changes this row.
     */
    private Date signDate;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public Integer getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(Integer contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getSignCondition() {
        return signCondition;
    }

    public void setSignCondition(String signCondition) {
        this.signCondition = signCondition;
    }

    public Integer getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(Integer projectNum) {
        this.projectNum = projectNum;
    }

    public BigDecimal getProjectNumPercentage() {
        return projectNumPercentage;
    }

    public void setProjectNumPercentage(BigDecimal projectNumPercentage) {
        this.projectNumPercentage = projectNumPercentage;
    }

    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    public BigDecimal getContractAmountPercentage() {
        return contractAmountPercentage;
    }

    public void setContractAmountPercentage(BigDecimal contractAmountPercentage) {
        this.contractAmountPercentage = contractAmountPercentage;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public Date getSignDate() {
        return signDate;
    }

    public void setSignDate(Date signDate) {
        this.signDate = signDate;
    }
}
