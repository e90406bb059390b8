/*
 * Carries one contract risk record between service and page. It holds bill and project keys,
 * contract data, the claim, contract-clause and control figures as flat fields, export-only
 * display text, and three lists whose element types repeat groups of those fields.
 * HonouragreementRiskMonitorServiceImpl.queryOtherInfo returns a fresh instance with only six
 * reference figures set: cumulative confirmation rate, accounts receivable, cash flow, target
 * profit, current yield and undertaking efficiency rate. Every accessor reads or writes its field
 * with no checks, copies or defaults.
 */
package com.lorlalio.foundation.honouragreement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 合同风险识别与策划；页面按索赔风险、合同条款风险、管控风险三组列表收发
 */
public class HonouragreementRiskMonitorVO extends BaseVO {
    /**
     * Fixed serial version id; keep it unchanged while serialized copies of this VO must stay
     * readable.
     */
    private static final long serialVersionUID = 1L;

    /** 单据编码 */
    private String billCode;

    /** 单据状态 */
    private Integer billState;

    /** 生效日期 */
    private Date billEffectiveTime;

    /** 项目id */
    private Long projectId;

    /** 项目名称 */
    private String projectName;

    /** 项目部id */
    private Long projectDepartmentId;

    /** 组织id */
    private Long orgId;

    /** 组织名称 */
    private String orgName;

    /** 合同id */
    private Long contractId;

    /** 合同名称 */
    private String contractName;

    /** 合同金额 */
    private BigDecimal contractAmount;

    /** 签订日期 */
    private Date signDate;

    /** 经办人 */
    private String employeeName;

    /** 索赔次数 */
    private Integer compensationNumber;

    /** 索赔金额 */
    private BigDecimal claimAmount;

    /** 分包索赔金额 */
    private BigDecimal fbClaimAmount;

    /** 合同约定工程款 */
    private String contractProjectFunds;

    /** 合同约定产值 */
    private String contractAppointProduction;

    /** 组织核查 */
    private String orgCheck;

    /** 成交金额 */
    private String transactionAnmout;

    /** 分包索赔 */
    private Integer subpackageClaimAmount;

    /** 累计确权率 */
    private BigDecimal cumulativeConfirmationRate;

    /** 应收账款 */
    private BigDecimal accountsReceivable;

    /** 现金流 */
    private BigDecimal cashFlow;

    /** 承接效益率 */
    private BigDecimal undertakingEfficiencyRate;

    /** 付款条款 */
    private String paymentClause;

    /** 材料价差调整 */
    private String materialsDifferenceAdjustment;

    /** 现金担保 */
    private String cashGuarantee;

    /** 工期延误 */
    private String projectDelay;

    /** 停建权 */
    private String stoppedBuiltRight;

    /** 放弃优先受偿权 */
    private String waiverPriority;

    /** 确权间隔 */
    private String confirmationInterval;

    /** 质量违约上限 */
    private String qualityPenaltyLimit;

    /** 商业承兑 */
    private String commercialAcceptance;

    /** 非财政审计项 */
    private String nofinancialAudititem;

    /** 完成清欠 */
    private String completeClearing;

    /** 合同费率 */
    private String contractRate;

    /** 当期收益率 */
    private BigDecimal currentYield;

    /** 进场合同数 */
    private Integer enterContractNumber;

    /** 农民工工资 */
    private BigDecimal farmersPay;

    /** 目标利润 */
    private BigDecimal targetProfit;

    /** 签证租赁 */
    private BigDecimal visaRental;

    /** 单据状态名称（导出） */
    private String billStateName;

    /** 签订日期（导出） */
    private String signDateShow;

    /** 索赔风险 */
    private List<ClaimRiskVO> fanList;

    /** 合同条款风险 */
    private List<WorkContractVO> monitonList;

    /** 管控风险 */
    private List<ControlRiskVO> gkList;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * Any Integer is accepted, null included; this class does not check the state against any list
     * of codes.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * Returns the stored Date object itself, so changing it through the caller changes this VO.
     */
    public Date getBillEffectiveTime() {
        return billEffectiveTime;
    }

    public void setBillEffectiveTime(Date billEffectiveTime) {
        this.billEffectiveTime = billEffectiveTime;
    }

    /**
     * The project id is what queryOtherInfo's cash-flow and target-profit queries are keyed on.
     */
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
     * The contract id is what queryOtherInfo's confirmation-rate and yield queries are keyed on.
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
     * The contract amount is a BigDecimal, while contractProjectFunds and transactionAnmout are
     * text.
     */
    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    /**
     * signDate holds the Date and signDateShow holds the export text; nothing here keeps the two
     * in step.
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
     * Start of the claim group; these fields share names and types with ClaimRiskVO, the element
     * type of fanList.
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
     * Subcontract claim amount as a BigDecimal; the separate subpackageClaimAmount below is an
     * Integer.
     */
    public BigDecimal getFbClaimAmount() {
        return fbClaimAmount;
    }

    public void setFbClaimAmount(BigDecimal fbClaimAmount) {
        this.fbClaimAmount = fbClaimAmount;
    }

    /**
     * Agreed project funds are text, so amounts entered here are not checked or summed as numbers.
     */
    public String getContractProjectFunds() {
        return contractProjectFunds;
    }

    public void setContractProjectFunds(String contractProjectFunds) {
        this.contractProjectFunds = contractProjectFunds;
    }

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

    /**
     * The property name transactionAnmout must stay identical to the one in ClaimRiskVO for any
     * copy by property name to carry it.
     */
    public String getTransactionAnmout() {
        return transactionAnmout;
    }

    public void setTransactionAnmout(String transactionAnmout) {
        this.transactionAnmout = transactionAnmout;
    }

    /**
     * An Integer, matching the type of the same-named field of ClaimRiskVO.
     */
    public Integer getSubpackageClaimAmount() {
        return subpackageClaimAmount;
    }

    public void setSubpackageClaimAmount(Integer subpackageClaimAmount) {
        this.subpackageClaimAmount = subpackageClaimAmount;
    }

    /**
     * Set by queryOtherInfo from the contract confirmation-rate row, and left null when that query
     * finds nothing.
     */
    public BigDecimal getCumulativeConfirmationRate() {
        return cumulativeConfirmationRate;
    }

    public void setCumulativeConfirmationRate(BigDecimal cumulativeConfirmationRate) {
        this.cumulativeConfirmationRate = cumulativeConfirmationRate;
    }

    /**
     * Comes from the same query row as the cumulative confirmation rate, so in a queryOtherInfo
     * result the two are both set or both null.
     */
    public BigDecimal getAccountsReceivable() {
        return accountsReceivable;
    }

    public void setAccountsReceivable(BigDecimal accountsReceivable) {
        this.accountsReceivable = accountsReceivable;
    }

    /**
     * queryOtherInfo reads this by project id; it is null when the cash-flow query finds no row.
     */
    public BigDecimal getCashFlow() {
        return cashFlow;
    }

    public void setCashFlow(BigDecimal cashFlow) {
        this.cashFlow = cashFlow;
    }

    /**
     * No counterpart in ClaimRiskVO or ControlRiskVO; queryOtherInfo sets it from the same row as
     * currentYield.
     */
    public BigDecimal getUndertakingEfficiencyRate() {
        return undertakingEfficiencyRate;
    }

    public void setUndertakingEfficiencyRate(BigDecimal undertakingEfficiencyRate) {
        this.undertakingEfficiencyRate = undertakingEfficiencyRate;
    }

    /**
     * Start of the contract-clause fields; each is a String, so any yes/no or choice value is
     * stored as text.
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

    /**
     * The confirmation interval is free text; this class imposes no unit or format on it.
     */
    public String getConfirmationInterval() {
        return confirmationInterval;
    }

    public void setConfirmationInterval(String confirmationInterval) {
        this.confirmationInterval = confirmationInterval;
    }

    /**
     * The quality penalty limit is kept as text rather than an amount, so no limit check can be
     * made on it here.
     */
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

    /**
     * Start of the control group; these fields share names and types with ControlRiskVO, the
     * element type of gkList.
     */
    public String getCompleteClearing() {
        return completeClearing;
    }

    public void setCompleteClearing(String completeClearing) {
        this.completeClearing = completeClearing;
    }

    public String getContractRate() {
        return contractRate;
    }

    public void setContractRate(String contractRate) {
        this.contractRate = contractRate;
    }

    /**
     * Set by queryOtherInfo from the yield query on the contract id, together with the undertaking
     * efficiency rate.
     */
    public BigDecimal getCurrentYield() {
        return currentYield;
    }

    public void setCurrentYield(BigDecimal currentYield) {
        this.currentYield = currentYield;
    }

    /**
     * A count held as an Integer, the same type as in ControlRiskVO.
     */
    public Integer getEnterContractNumber() {
        return enterContractNumber;
    }

    public void setEnterContractNumber(Integer enterContractNumber) {
        this.enterContractNumber = enterContractNumber;
    }

    /**
     * Wage amount as a BigDecimal, matching ControlRiskVO.
     */
    public BigDecimal getFarmersPay() {
        return farmersPay;
    }

    public void setFarmersPay(BigDecimal farmersPay) {
        this.farmersPay = farmersPay;
    }

    /**
     * Set by queryOtherInfo from the target-profit query on the project id; null when that query
     * finds nothing.
     */
    public BigDecimal getTargetProfit() {
        return targetProfit;
    }

    public void setTargetProfit(BigDecimal targetProfit) {
        this.targetProfit = targetProfit;
    }

    /**
     * Visa rental as a BigDecimal, the same type as in ControlRiskVO, so a copy by name between
     * them keeps the value.
     */
    public BigDecimal getVisaRental() {
        return visaRental;
    }

    public void setVisaRental(BigDecimal visaRental) {
        this.visaRental = visaRental;
    }

    /**
     * Display text for export; nothing in this class derives it from billState, so it must be
     * filled separately.
     */
    public String getBillStateName() {
        return billStateName;
    }

    public void setBillStateName(String billStateName) {
        this.billStateName = billStateName;
    }

    public String getSignDateShow() {
        return signDateShow;
    }

    public void setSignDateShow(String signDateShow) {
        this.signDateShow = signDateShow;
    }

    /**
     * Returns the held list itself, not a copy; null until set.
     */
    public List<ClaimRiskVO> getFanList() {
        return fanList;
    }

    public void setFanList(List<ClaimRiskVO> fanList) {
        this.fanList = fanList;
    }

    /**
     * Returns the held list itself, null until set; the flat clause fields are not derived from it
     * here.
     */
    public List<WorkContractVO> getMonitonList() {
        return monitonList;
    }

    public void setMonitonList(List<WorkContractVO> monitonList) {
        this.monitonList = monitonList;
    }

    /**
     * Like fanList, this list is returned and stored by reference, so changes made by a caller
     * show through this VO.
     */
    public List<ControlRiskVO> getGkList() {
        return gkList;
    }

    public void setGkList(List<ControlRiskVO> gkList) {
        this.gkList = gkList;
    }
}
