/*
 * Maps one row of ejc_honouragreement_risk_monitor through MyBatis-Plus, one field per column,
 * each bound by @TableField. The fields cover a bill header (code, state and effective date), the
 * project, organisation and contract it refers to, claim counts and amounts, financial indicators,
 * and contract clause entries held as text. Every setter stores its argument as given, and no
 * method derives one field from another. Any total or rate must therefore be computed before it is
 * set.
 */
package com.lorlalio.foundation.honouragreement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 合同风险识别与策划：一个合同的索赔风险、合同条款风险与管控风险
 */
@TableName(value = "ejc_honouragreement_risk_monitor")
public class HonouragreementRiskMonitorEntity extends BaseEntity {
    /**
     * Fixed version id: Java serialization checks it when reading an object, and a mismatch raises
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /** 单据编码 */
    @TableField(value = "bill_code")
    private String billCode;

    /** 单据状态 */
    @TableField(value = "bill_state")
    private Integer billState;

    /** 生效日期 */
    @TableField(value = "bill_effective_time")
    private Date billEffectiveTime;

    /** 项目id */
    @TableField(value = "project_id")
    private Long projectId;

    /** 项目名称 */
    @TableField(value = "project_name")
    private String projectName;

    /** 项目部id */
    @TableField(value = "project_department_id")
    private Long projectDepartmentId;

    /** 组织id */
    @TableField(value = "org_id")
    private Long orgId;

    /** 组织名称 */
    @TableField(value = "org_name")
    private String orgName;

    /** 合同id */
    @TableField(value = "contract_id")
    private Long contractId;

    /** 合同名称 */
    @TableField(value = "contract_name")
    private String contractName;

    /** 合同金额 */
    @TableField(value = "contract_amount")
    private BigDecimal contractAmount;

    /** 签订日期 */
    @TableField(value = "sign_date")
    private Date signDate;

    /** 经办人 */
    @TableField(value = "employee_name")
    private String employeeName;

    /** 索赔次数 */
    @TableField(value = "compensation_number")
    private Integer compensationNumber;

    /** 索赔金额 */
    @TableField(value = "claim_amount")
    private BigDecimal claimAmount;

    /** 分包索赔金额 */
    @TableField(value = "fb_claim_amount")
    private BigDecimal fbClaimAmount;

    /** 合同约定工程款 */
    @TableField(value = "contract_project_funds")
    private String contractProjectFunds;

    /** 合同约定产值 */
    @TableField(value = "contract_appoint_production")
    private String contractAppointProduction;

    /** 组织核查 */
    @TableField(value = "org_check")
    private String orgCheck;

    /** 成交金额 */
    @TableField(value = "transaction_anmout")
    private String transactionAnmout;

    /** 分包索赔 */
    @TableField(value = "subpackage_claim_amount")
    private Integer subpackageClaimAmount;

    /** 累计确权率 */
    @TableField(value = "cumulative_confirmation_rate")
    private BigDecimal cumulativeConfirmationRate;

    /** 应收账款 */
    @TableField(value = "accounts_receivable")
    private BigDecimal accountsReceivable;

    /** 现金流 */
    @TableField(value = "cash_flow")
    private BigDecimal cashFlow;

    /** 承接效益率 */
    @TableField(value = "undertaking_efficiency_rate")
    private BigDecimal undertakingEfficiencyRate;

    /** 付款条款 */
    @TableField(value = "payment_clause")
    private String paymentClause;

    /** 材料价差调整 */
    @TableField(value = "materials_difference_adjustment")
    private String materialsDifferenceAdjustment;

    /** 现金担保 */
    @TableField(value = "cash_guarantee")
    private String cashGuarantee;

    /** 工期延误 */
    @TableField(value = "project_delay")
    private String projectDelay;

    /** 停建权 */
    @TableField(value = "stopped_built_right")
    private String stoppedBuiltRight;

    /** 放弃优先受偿权 */
    @TableField(value = "waiver_priority")
    private String waiverPriority;

    /** 确权间隔 */
    @TableField(value = "confirmation_interval")
    private String confirmationInterval;

    /** 质量违约上限 */
    @TableField(value = "quality_penalty_limit")
    private String qualityPenaltyLimit;

    /** 商业承兑 */
    @TableField(value = "commercial_acceptance")
    private String commercialAcceptance;

    /** 非财政审计项 */
    @TableField(value = "nofinancial_audititem")
    private String nofinancialAudititem;

    /** 完成清欠 */
    @TableField(value = "complete_clearing")
    private String completeClearing;

    /** 合同费率 */
    @TableField(value = "contract_rate")
    private String contractRate;

    /** 当期收益率 */
    @TableField(value = "current_yield")
    private BigDecimal currentYield;

    /** 进场合同数 */
    @TableField(value = "enter_contract_number")
    private Integer enterContractNumber;

    /** 农民工工资 */
    @TableField(value = "farmers_pay")
    private BigDecimal farmersPay;

    /** 目标利润 */
    @TableField(value = "target_profit")
    private BigDecimal targetProfit;

    /** 签证租赁 */
    @TableField(value = "visa_rental")
    private BigDecimal visaRental;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * Null until set. Code that switches on this value must guard for null first, because a switch
     * on a null Integer throws NullPointerException.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * Returns the stored Date object, not a copy, so calling setTime on the result changes this
     * entity. The setter likewise keeps the caller's own instance.
     */
    public Date getBillEffectiveTime() {
        return billEffectiveTime;
    }

    public void setBillEffectiveTime(Date billEffectiveTime) {
        this.billEffectiveTime = billEffectiveTime;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Long getProjectDepartmentId() {
        return projectDepartmentId;
    }

    public void setProjectDepartmentId(Long projectDepartmentId) {
        this.projectDepartmentId = projectDepartmentId;
    }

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

    /**
     * contractId and contractName are independent fields. Setting one never updates the other, so
     * callers must keep the two in step themselves.
     */
    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    /**
     * Holds an exact decimal amount. Compare amounts with compareTo, because BigDecimal.equals
     * also checks scale: new BigDecimal("1.0").equals(new BigDecimal("1.00")) is false, while
     * compareTo returns 0.
     */
    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    /**
     * Shares its instance the same way as the effective date: the Date object is held and handed
     * out as is.
     */
    public Date getSignDate() {
        return signDate;
    }

    public void setSignDate(Date signDate) {
        this.signDate = signDate;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    /**
     * Holds the number of claims as a boxed Integer. Nothing here links it to claimAmount, so each
     * of the two changes only through its own setter.
     */
    public Integer getCompensationNumber() {
        return compensationNumber;
    }

    public void setCompensationNumber(Integer compensationNumber) {
        this.compensationNumber = compensationNumber;
    }

    public BigDecimal getClaimAmount() {
        return claimAmount;
    }

    public void setClaimAmount(BigDecimal claimAmount) {
        this.claimAmount = claimAmount;
    }

    /**
     * fbClaimAmount maps fb_claim_amount as a BigDecimal, while subpackageClaimAmount maps
     * subpackage_claim_amount as an Integer. They are separate columns, and no code links them.
     */
    public BigDecimal getFbClaimAmount() {
        return fbClaimAmount;
    }

    public void setFbClaimAmount(BigDecimal fbClaimAmount) {
        this.fbClaimAmount = fbClaimAmount;
    }

    /**
     * This is held as a String, not a number, so the text is kept exactly as entered. Any
     * arithmetic needs parsing first, as in new BigDecimal(getContractProjectFunds()), which
     * throws NumberFormatException on non-numeric text and NullPointerException on null.
     */
    public String getContractProjectFunds() {
        return contractProjectFunds;
    }

    public void setContractProjectFunds(String contractProjectFunds) {
        this.contractProjectFunds = contractProjectFunds;
    }

    /**
     * This is also text, so the same parsing rule applies before any comparison with the
     * BigDecimal fields.
     */
    public String getContractAppointProduction() {
        return contractAppointProduction;
    }

    public void setContractAppointProduction(String contractAppointProduction) {
        this.contractAppointProduction = contractAppointProduction;
    }

    public String getOrgCheck() {
        return orgCheck;
    }

    public void setOrgCheck(String orgCheck) {
        this.orgCheck = orgCheck;
    }

    public String getTransactionAnmout() {
        return transactionAnmout;
    }

    public void setTransactionAnmout(String transactionAnmout) {
        this.transactionAnmout = transactionAnmout;
    }

    /**
     * The column is an Integer, so it holds whole numbers only. Converting 12.7 from a BigDecimal
     * with intValue stores 12, while intValueExact throws ArithmeticException.
     */
    public Integer getSubpackageClaimAmount() {
        return subpackageClaimAmount;
    }

    public void setSubpackageClaimAmount(Integer subpackageClaimAmount) {
        this.subpackageClaimAmount = subpackageClaimAmount;
    }

    /**
     * Rates are plain BigDecimal values with no scale or range enforced here, and the scale the
     * caller supplies is kept.
     */
    public BigDecimal getCumulativeConfirmationRate() {
        return cumulativeConfirmationRate;
    }

    public void setCumulativeConfirmationRate(BigDecimal cumulativeConfirmationRate) {
        this.cumulativeConfirmationRate = cumulativeConfirmationRate;
    }

    /**
     * accountsReceivable and cashFlow accept any BigDecimal, including negative values, because
     * the setters do not check the sign.
     */
    public BigDecimal getAccountsReceivable() {
        return accountsReceivable;
    }

    public void setAccountsReceivable(BigDecimal accountsReceivable) {
        this.accountsReceivable = accountsReceivable;
    }

    public BigDecimal getCashFlow() {
        return cashFlow;
    }

    public void setCashFlow(BigDecimal cashFlow) {
        this.cashFlow = cashFlow;
    }

    public BigDecimal getUndertakingEfficiencyRate() {
        return undertakingEfficiencyRate;
    }

    public void setUndertakingEfficiencyRate(BigDecimal undertakingEfficiencyRate) {
        this.undertakingEfficiencyRate = undertakingEfficiencyRate;
    }

    /**
     * This clause field and those after it are free text stored as given. The setters keep null
     * and an empty string as distinct values.
     */
    public String getPaymentClause() {
        return paymentClause;
    }

    public void setPaymentClause(String paymentClause) {
        this.paymentClause = paymentClause;
    }

    public String getMaterialsDifferenceAdjustment() {
        return materialsDifferenceAdjustment;
    }

    public void setMaterialsDifferenceAdjustment(String materialsDifferenceAdjustment) {
        this.materialsDifferenceAdjustment = materialsDifferenceAdjustment;
    }

    public String getCashGuarantee() {
        return cashGuarantee;
    }

    public void setCashGuarantee(String cashGuarantee) {
        this.cashGuarantee = cashGuarantee;
    }

    public String getProjectDelay() {
        return projectDelay;
    }

    public void setProjectDelay(String projectDelay) {
        this.projectDelay = projectDelay;
    }

    public String getStoppedBuiltRight() {
        return stoppedBuiltRight;
    }

    public void setStoppedBuiltRight(String stoppedBuiltRight) {
        this.stoppedBuiltRight = stoppedBuiltRight;
    }

    public String getWaiverPriority() {
        return waiverPriority;
    }

    public void setWaiverPriority(String waiverPriority) {
        this.waiverPriority = waiverPriority;
    }

    public String getConfirmationInterval() {
        return confirmationInterval;
    }

    public void setConfirmationInterval(String confirmationInterval) {
        this.confirmationInterval = confirmationInterval;
    }

    public String getQualityPenaltyLimit() {
        return qualityPenaltyLimit;
    }

    public void setQualityPenaltyLimit(String qualityPenaltyLimit) {
        this.qualityPenaltyLimit = qualityPenaltyLimit;
    }

    public String getCommercialAcceptance() {
        return commercialAcceptance;
    }

    public void setCommercialAcceptance(String commercialAcceptance) {
        this.commercialAcceptance = commercialAcceptance;
    }

    public String getNofinancialAudititem() {
        return nofinancialAudititem;
    }

    public void setNofinancialAudititem(String nofinancialAudititem) {
        this.nofinancialAudititem = nofinancialAudititem;
    }

    public String getCompleteClearing() {
        return completeClearing;
    }

    public void setCompleteClearing(String completeClearing) {
        this.completeClearing = completeClearing;
    }

    /**
     * contractRate is text while currentYield is a BigDecimal, so the two cannot be compared
     * without parsing contractRate first.
     */
    public String getContractRate() {
        return contractRate;
    }

    public void setContractRate(String contractRate) {
        this.contractRate = contractRate;
    }

    public BigDecimal getCurrentYield() {
        return currentYield;
    }

    public void setCurrentYield(BigDecimal currentYield) {
        this.currentYield = currentYield;
    }

    /**
     * This is a boxed count, so null and 0 are different values. A missing value is read as zero
     * contracts only if the caller maps it that way.
     */
    public Integer getEnterContractNumber() {
        return enterContractNumber;
    }

    public void setEnterContractNumber(Integer enterContractNumber) {
        this.enterContractNumber = enterContractNumber;
    }

    /**
     * The last three amounts, farmersPay, targetProfit and visaRental, are independent BigDecimal
     * columns with no checks and no derived values.
     */
    public BigDecimal getFarmersPay() {
        return farmersPay;
    }

    public void setFarmersPay(BigDecimal farmersPay) {
        this.farmersPay = farmersPay;
    }

    public BigDecimal getTargetProfit() {
        return targetProfit;
    }

    public void setTargetProfit(BigDecimal targetProfit) {
        this.targetProfit = targetProfit;
    }

    public BigDecimal getVisaRental() {
        return visaRental;
    }

    public void setVisaRental(BigDecimal visaRental) {
        this.visaRental = visaRental;
    }
}
