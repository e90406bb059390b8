/*
 * Carries one row of a detail statement for a project and its contract: identity and naming
 * fields, contract dates and durations, delay days and costs, claim and compensation figures,
 * profit and rate values, and a long run of text check items. Each field has a getter and setter
 * that read or assign it directly. Nothing is computed, validated or cross-checked, so related
 * values such as amounts and their ratios must be filled consistently by the caller. Date
 * properties carry a Jackson format that writes and parses them as day-only strings in GMT+8.
 */
package com.lorlalio.foundation.report.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 三类工作统计明细表
 */
public class HonouragreementRiskMonitorStatementVO extends BaseVO {

    /**
     * The version constant is fixed at 1, so adding or removing fields does not change the value
     * Java serialization compares when a stored or transmitted instance is read back.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 项目id
     */
    private String projectId;
    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 合同id
     */
    private String contractId;
    /**
     * 合同名称
     */
    private String contractName;
    /**
     * 组织id
     */
    private String orgId;
    /**
     * 组织名称
     */
    private String orgName;
    /**
     * 项目性质
     */
    private String projectNature;
    /**
     * 合同金额
     */
    private BigDecimal contractAmount;
    /**
     * 项目状态
     */
    private String projectState;
    /**
     * 质量体系认证证书未覆盖(项目)
     */
    private String workContractNot;
    /**
     * 项目程序未完整执行(项目)
     */
    private String projectProcedureIntact;
    /**
     * 支付条款未按合同执行(项目)
     */
    private String paymentClause;
    /**
     * 采购材料差价未在采购过程中调整(项目)
     */
    private String materialsDifferenceAdjustment;
    /**
     * 分包采用保证金或现金保函(项目)
     */
    private String cashGuarantee;
    /**
     * 项目状态
     */
    private String projectStatus;
    /**
     * 施工项目不能按期交工(项目)
     */
    private String projectDelay;
    /**
     * 项目完工未全部按工序确认支付(项目)
     */
    private String stoppedBuiltRight;
    /**
     * 业主方为政府平台公司(项目)
     */
    private String waiverPriority;
    /**
     * 签约日期
     */
    @JsonFormat(shape= JsonFormat.Shape.STRING, pattern="yyyy-MM-dd", timezone="GMT+8")
    private Date signDate;
    /**
     * 合同开工日期
     */
    @JsonFormat(shape= JsonFormat.Shape.STRING, pattern="yyyy-MM-dd", timezone="GMT+8")
    private Date contractCommencementDate;
    /**
     * 合同竣工日期
     */
    @JsonFormat(shape= JsonFormat.Shape.STRING, pattern="yyyy-MM-dd", timezone="GMT+8")
    private Date contractCompletionDate;
    /**
     * 合同工期
     */
    private Integer durationOfContract;
    /**
     * 实际开工日期
     */
    @JsonFormat(shape= JsonFormat.Shape.STRING, pattern="yyyy-MM-dd", timezone="GMT+8")
    private Date actualCommencementDate;
    /**
     * 预计竣工日期
     */
    @JsonFormat(shape= JsonFormat.Shape.STRING, pattern="yyyy-MM-dd", timezone="GMT+8")
    private Date estimatedCompletionDate;
    /**
     * 预计工期天数
     */
    private Integer expectedPeriodDays;
    /**
     * 竣工日期(项目)
     */
    @JsonFormat(shape= JsonFormat.Shape.STRING, pattern="yyyy-MM-dd", timezone="GMT+8")
    private Date completionDate;
    /**
     * 完竣检测日期
     */
    @JsonFormat(shape= JsonFormat.Shape.STRING, pattern="yyyy-MM-dd", timezone="GMT+8")
    private Date completionCheckDate;
    /**
     * 合同累计产值
     */
    private BigDecimal contractAccumulateProduction;
    /**
     * 合同累计产值占合同比例
     */
    private String contractPercentConversion;
    /**
     * 统计日期
     */
    @JsonFormat(shape= JsonFormat.Shape.STRING, pattern="yyyy-MM-dd", timezone="GMT+8")
    private Date statisticalDate;
    /**
     * 计算关键节点工期延误的天数
     */
    private Integer keyNodeWorkDelayDays;
    /**
     * 全部完工总工期延误的天数
     */
    private Integer completionWorkDelayDays;
    /**
     * 工期延误责任人
     */
    private String workDelayPrincipal;
    /**
     * 工期延误主要原因
     */
    private String delayReason;
    /**
     * 业主完工检测时间
     */
    private Integer ownerCheckDays;
    /**
     * 业主完工情况检测形式
     */
    private String ownerCheckForm;
    /**
     * 工期延误费用
     */
    private BigDecimal workDelayCost;
    /**
     * 累计工期延误时间的费用
     */
    private BigDecimal delayTotalCost;
    /**
     * 计算累计工期延误事件的赔偿上限
     */
    private BigDecimal deditExpectLimit;
    /**
     * 事件的赔偿上限与合同金额的比例
     */
    private BigDecimal workDelayCostContractAmountProportion;
    /**
     * 合同工期进度百分比
     */
    private BigDecimal durationProgressPercentage;
    /**
     * 产值
     */
    private BigDecimal productionValue;
    /**
     * 合同产值转化效率
     */
    private BigDecimal contractConversionEfficiency;
    /**
     * 计算项目的合同产值转化效率
     */
    private BigDecimal allContractConversionEfficiency;
    /**
     * 补偿次数
     */
    private Integer compensationNumber;
    /**
     * 情况索赔收入
     */
    private BigDecimal claimAmount;
    /**
     * 分包索赔收入
     */
    private Integer subpackageClaimAmount;
    /**
     * 非分包索赔收入
     */
    private BigDecimal fbClaimAmount;
    /**
     * 其他商务事项-合同项目经理与责任书约定的项目资金
     */
    private String contractProjectFunds;
    /**
     * 合同约定责任书额度
     */
    private String contractAppointProduction;
    /**
     * 履约中，各产值口径的实际数额是否与合同经营责任书相关考核产值口径一致
     */
    private String orgCheck;
    /**
     * 零管理费交易项目，总承包合同或班组合同是否按规定程序变更为当年责任书指标额相匹配的产值口径
     */
    private String transactionAnmout;
    /**
     * 目标利润率低于集团要求
     */
    private BigDecimal targetProfit;
    /**
     * 当前预测利润率与目标利润率相比低10%以上
     */
    private BigDecimal currentYield;
    /**
     * 承止承担分包层是否在总承包合同约定的分包范围内（签订分包合同前）
     */
    private String dutyAssumeScope;
    /**
     * 是否完成进场合同、分包商三方见面会签订经济法律责任书（签订分包合同后）
     */
    private Integer enterContractNumber;
    /**
     * 新增、拆除签证开租情况
     */
    private BigDecimal visaRental;
    /**
     * 完工结算后一个月内完成总包合同、分包合同结算金额及结算款项清结情况
     */
    private String completeClearing;
    /**
     * 对分包农民工/民工班组保证金即质保金的到位和支付情况
     */
    private BigDecimal farmersPay;
    /**
     * 分包费率是否合理
     */
    private String contractRate;
    /**
     * 是否存在预计后续工作多或有索赔可能，但未按规定预留必要的窝工费、现场经费（按分包合同金额1%~3%计提）
     */
    private String performanceDataGrandfather;
    /**
     * 签经济法律责任书时其范围和内容是否按进场合同执行
     */
    private String projectSealConformity;
    /**
     * 是否依据单位投资授权审批对单项投资在15万元以下的超预算应的超预算分包设计、方案变更在取得统一授权的前提下才视为有效变更
     */
    private String authorizationAuthority;
    /**
     * 是否有未超统一授权投资零星的分项目施工内容（如排污管、雨水管沟开挖、护坡、混凝土浇筑等），业主未予认可，施工班组单方按期计量签字无效
     */
    private String exceedAuthority;
    /**
     * 是否有未预算且应由供货商供货的施工内容材料，施工班组擅自主张不经专业采购单位同意、组织保价材的，保价材无论是否在实际执行中进行核价调整均无效
     */
    private String violateProperty;
    /**
     * 未享受根据投标报价按比例抵扣部分配备的项目电商
     */
    private String productProtect;
    /**
     * 确认情况合同约定与实际区间
     */
    private String confirmationInterval;
    /**
     * 是否存在未按期计量事件，在一个月内未计量的部分一经确认，以同期中国工程建设协会标准《建设工程造价指数》（CECA/GC 15-2018）中市政站施工序列综合指数下限执行
     */
    private String qualityPenaltyLimit;
    /**
     * 商业承兑汇票未到实际付款出资户，在约定的川北所兑付后即视为无效，已付款部分均已现金出资或其他形式首付金额计算，未付款部分，以虚假商业承兑汇票处理，按未付款部分的30%处罚，使用权同时还
     */
    private String commercialAcceptance;
    /**
     * 非财务审计事项整改
     */
    private String nofinancialAudititem;
    /**
     * 累计确认率
     */
    private BigDecimal cumulativeConfirmationRate;
    /**
     * 累计回款率
     */
    private BigDecimal accountsReceivable;
    /**
     * 其他商务事项-截止当月累计确认率(按月填报)
     */
    private BigDecimal otherConfirmationRate;
    /**
     * 其他商务事项-截止当月累计回款率(按月填报)
     */
    private BigDecimal otherAccountsReceivable;
    /**
     * 其他商务事项-截止当月累计产值率(按月填报)
     */
    private BigDecimal otherCumulativevalueRate;
    /**
     * 其他商务事项-累计资金结余(按月填报)
     */
    private BigDecimal otherCumulativeFundBalance;
    /**
     * 其他商务事项-累计资金结余
     */
    private BigDecimal cashFlow;
    /**
     * Identifiers here, including projectId, contractId and orgId, are Strings, unlike the Long
     * ids in the completion row class, so comparing or copying between them needs an explicit
     * conversion.
     */
    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * contractId has no link to contractName; each setter assigns only its own field, so re-keying
     * or renaming a contract means calling both.
     */
    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * Project nature is free text; no set of allowed values is enforced, so any string, empty or
     * null, is stored as passed.
     */
    public String getProjectNature() {
        return projectNature;
    }

    public void setProjectNature(String projectNature) {
        this.projectNature = projectNature;
    }

    /**
     * Amounts are BigDecimal and kept exactly as passed, scale included; BigDecimal.equals treats
     * 100.0 and 100.00 as different, while compareTo returns 0 for that pair, so compareTo is the
     * one to use when comparing these values.
     */
    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    /**
     * projectState and projectStatus are two independent fields with their own accessors; setting
     * one leaves the other untouched, and Jackson carries them under separate keys.
     */
    public String getProjectState() {
        return projectState;
    }

    public void setProjectState(String projectState) {
        this.projectState = projectState;
    }

    /**
     * The project-level check items from here through waiverPriority are plain strings with no
     * fixed vocabulary in this class; a null value and an empty string stay distinct.
     */
    public String getWorkContractNot() {
        return workContractNot;
    }

    public void setWorkContractNot(String workContractNot) {
        this.workContractNot = workContractNot;
    }

    public String getProjectProcedureIntact() {
        return projectProcedureIntact;
    }

    public void setProjectProcedureIntact(String projectProcedureIntact) {
        this.projectProcedureIntact = projectProcedureIntact;
    }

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
     * Every Date field carries the same JsonFormat: on output Jackson writes only year, month and
     * day as seen in GMT+8, dropping the time, so an instant at 20:00 UTC shows the following day,
     * since that is 04:00 in GMT+8.
     */
    public Date getContractCommencementDate() {
        return contractCommencementDate;
    }

    /**
     * The setter stores the caller's Date object itself and the getter returns that same object,
     * so calling setTime on it afterwards changes this row too.
     */
    public void setContractCommencementDate(Date contractCommencementDate) {
        this.contractCommencementDate = contractCommencementDate;
    }

    public Date getContractCompletionDate() {
        return contractCompletionDate;
    }

    public void setContractCompletionDate(Date contractCompletionDate) {
        this.contractCompletionDate = contractCompletionDate;
    }

    /**
     * durationOfContract is not derived from the commencement and completion dates; nothing
     * recomputes it when either date is set, so the caller keeps the three aligned.
     */
    public Integer getDurationOfContract() {
        return durationOfContract;
    }

    public void setDurationOfContract(Integer durationOfContract) {
        this.durationOfContract = durationOfContract;
    }

    public Date getActualCommencementDate() {
        return actualCommencementDate;
    }

    public void setActualCommencementDate(Date actualCommencementDate) {
        this.actualCommencementDate = actualCommencementDate;
    }

    public Date getEstimatedCompletionDate() {
        return estimatedCompletionDate;
    }

    public void setEstimatedCompletionDate(Date estimatedCompletionDate) {
        this.estimatedCompletionDate = estimatedCompletionDate;
    }

    /**
     * As with the other Integer day counts, a value never set comes back as null, and unboxing it,
     * for example getExpectedPeriodDays() + 1, throws NullPointerException.
     */
    public Integer getExpectedPeriodDays() {
        return expectedPeriodDays;
    }

    public void setExpectedPeriodDays(Integer expectedPeriodDays) {
        this.expectedPeriodDays = expectedPeriodDays;
    }

    /**
     * On input the same format parses only year-month-day strings; the resulting Date is midnight
     * of that day in GMT+8, which is 16:00 UTC on the day before.
     */
    public Date getCompletionDate() {
        return completionDate;
    }

    public void setCompletionDate(Date completionDate) {
        this.completionDate = completionDate;
    }

    public Date getCompletionCheckDate() {
        return completionCheckDate;
    }

    public void setCompletionCheckDate(Date completionCheckDate) {
        this.completionCheckDate = completionCheckDate;
    }

    public BigDecimal getContractAccumulateProduction() {
        return contractAccumulateProduction;
    }

    public void setContractAccumulateProduction(BigDecimal contractAccumulateProduction) {
        this.contractAccumulateProduction = contractAccumulateProduction;
    }

    /**
     * The conversion percentage is a String, not a number, so it is stored and emitted as the
     * caller formats it and is never recalculated from contractAccumulateProduction and
     * contractAmount.
     */
    public String getContractPercentConversion() {
        return contractPercentConversion;
    }

    public void setContractPercentConversion(String contractPercentConversion) {
        this.contractPercentConversion = contractPercentConversion;
    }

    /**
     * statisticalDate is written only through its setter; nothing here defaults it to the current
     * day, so an unset value stays null.
     */
    public Date getStatisticalDate() {
        return statisticalDate;
    }

    public void setStatisticalDate(Date statisticalDate) {
        this.statisticalDate = statisticalDate;
    }

    /**
     * The two delay counts are independent: completionWorkDelayDays is not checked against
     * keyNodeWorkDelayDays or against the estimated and contract completion dates.
     */
    public Integer getKeyNodeWorkDelayDays() {
        return keyNodeWorkDelayDays;
    }

    public void setKeyNodeWorkDelayDays(Integer keyNodeWorkDelayDays) {
        this.keyNodeWorkDelayDays = keyNodeWorkDelayDays;
    }

    public Integer getCompletionWorkDelayDays() {
        return completionWorkDelayDays;
    }

    public void setCompletionWorkDelayDays(Integer completionWorkDelayDays) {
        this.completionWorkDelayDays = completionWorkDelayDays;
    }

    /**
     * Responsible party and delay reason are free text stored as given; nothing requires them to
     * be filled when the delay counts are non-zero.
     */
    public String getWorkDelayPrincipal() {
        return workDelayPrincipal;
    }

    public void setWorkDelayPrincipal(String workDelayPrincipal) {
        this.workDelayPrincipal = workDelayPrincipal;
    }

    public String getDelayReason() {
        return delayReason;
    }

    public void setDelayReason(String delayReason) {
        this.delayReason = delayReason;
    }

    /**
     * ownerCheckDays is an Integer count while ownerCheckForm beside it is text; each has its own
     * setter and either may be filled without the other.
     */
    public Integer getOwnerCheckDays() {
        return ownerCheckDays;
    }

    public void setOwnerCheckDays(Integer ownerCheckDays) {
        this.ownerCheckDays = ownerCheckDays;
    }

    public String getOwnerCheckForm() {
        return ownerCheckForm;
    }

    public void setOwnerCheckForm(String ownerCheckForm) {
        this.ownerCheckForm = ownerCheckForm;
    }

    /**
     * The delay cost figures are not summed or capped here: delayTotalCost does not accumulate
     * workDelayCost, and deditExpectLimit is only stored, never compared with either.
     */
    public BigDecimal getWorkDelayCost() {
        return workDelayCost;
    }

    public void setWorkDelayCost(BigDecimal workDelayCost) {
        this.workDelayCost = workDelayCost;
    }

    public BigDecimal getDelayTotalCost() {
        return delayTotalCost;
    }

    public void setDelayTotalCost(BigDecimal delayTotalCost) {
        this.delayTotalCost = delayTotalCost;
    }

    public BigDecimal getDeditExpectLimit() {
        return deditExpectLimit;
    }

    public void setDeditExpectLimit(BigDecimal deditExpectLimit) {
        this.deditExpectLimit = deditExpectLimit;
    }

    /**
     * The proportion is not computed from workDelayCost and contractAmount; the caller supplies
     * it, and with no scale enforced a cost of 50 against an amount of 1000 could arrive as 0.05
     * or as 5, both stored unchanged.
     */
    public BigDecimal getWorkDelayCostContractAmountProportion() {
        return workDelayCostContractAmountProportion;
    }

    public void setWorkDelayCostContractAmountProportion(BigDecimal workDelayCostContractAmountProportion) {
        this.workDelayCostContractAmountProportion = workDelayCostContractAmountProportion;
    }

    /**
     * compensationNumber is an Integer count with no tie to claimAmount, so a non-zero claim with
     * a null or zero count is stored as given.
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
     * subpackageClaimAmount is an Integer rather than a BigDecimal, so it holds whole values only:
     * a figure such as 1250.75 must be reduced to a whole number by the caller before it can be
     * set, and fractional JSON input follows Jackson's coercion settings.
     */
    public Integer getSubpackageClaimAmount() {
        return subpackageClaimAmount;
    }

    public void setSubpackageClaimAmount(Integer subpackageClaimAmount) {
        this.subpackageClaimAmount = subpackageClaimAmount;
    }

    /**
     * The JSON key follows the accessor name, fbClaimAmount; no JsonProperty is declared, so
     * renaming the getter or setter changes the key clients must send.
     */
    public BigDecimal getFbClaimAmount() {
        return fbClaimAmount;
    }

    public void setFbClaimAmount(BigDecimal fbClaimAmount) {
        this.fbClaimAmount = fbClaimAmount;
    }

    /**
     * contractProjectFunds and contractAppointProduction hold their figures as text, so arithmetic
     * on them needs parsing by the caller, and a value that is not a number is still accepted.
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

    public String getTransactionAnmout() {
        return transactionAnmout;
    }

    public void setTransactionAnmout(String transactionAnmout) {
        this.transactionAnmout = transactionAnmout;
    }

    /**
     * targetProfit and currentYield are stored rates only; no comparison against a threshold
     * happens in this class, so the caller decides and records the outcome.
     */
    public BigDecimal getTargetProfit() {
        return targetProfit;
    }

    public void setTargetProfit(BigDecimal targetProfit) {
        this.targetProfit = targetProfit;
    }

    public BigDecimal getCurrentYield() {
        return currentYield;
    }

    public void setCurrentYield(BigDecimal currentYield) {
        this.currentYield = currentYield;
    }

    public String getDutyAssumeScope() {
        return dutyAssumeScope;
    }

    public void setDutyAssumeScope(String dutyAssumeScope) {
        this.dutyAssumeScope = dutyAssumeScope;
    }

    /**
     * The field is Integer, so whatever it records arrives as a number; null stays distinct from
     * 0.
     */
    public Integer getEnterContractNumber() {
        return enterContractNumber;
    }

    public void setEnterContractNumber(Integer enterContractNumber) {
        this.enterContractNumber = enterContractNumber;
    }

    /**
     * visaRental and farmersPay are BigDecimal values stored without sign or range checks, so a
     * negative amount is kept as passed.
     */
    public BigDecimal getVisaRental() {
        return visaRental;
    }

    public void setVisaRental(BigDecimal visaRental) {
        this.visaRental = visaRental;
    }

    public String getCompleteClearing() {
        return completeClearing;
    }

    public void setCompleteClearing(String completeClearing) {
        this.completeClearing = completeClearing;
    }

    public BigDecimal getFarmersPay() {
        return farmersPay;
    }

    public void setFarmersPay(BigDecimal farmersPay) {
        this.farmersPay = farmersPay;
    }

    /**
     * contractRate is kept as text rather than a number, so a value written with a percent sign is
     * stored verbatim and never validated.
     */
    public String getContractRate() {
        return contractRate;
    }

    public void setContractRate(String contractRate) {
        this.contractRate = contractRate;
    }

    public String getPerformanceDataGrandfather() {
        return performanceDataGrandfather;
    }

    public void setPerformanceDataGrandfather(String performanceDataGrandfather) {
        this.performanceDataGrandfather = performanceDataGrandfather;
    }

    public String getProjectSealConformity() {
        return projectSealConformity;
    }

    public void setProjectSealConformity(String projectSealConformity) {
        this.projectSealConformity = projectSealConformity;
    }

    /**
     * The authority and property checks from here to productProtect are free-text answers; the
     * setters impose no length limit, so long remarks are kept whole.
     */
    public String getAuthorizationAuthority() {
        return authorizationAuthority;
    }

    public void setAuthorizationAuthority(String authorizationAuthority) {
        this.authorizationAuthority = authorizationAuthority;
    }

    public String getExceedAuthority() {
        return exceedAuthority;
    }

    public void setExceedAuthority(String exceedAuthority) {
        this.exceedAuthority = exceedAuthority;
    }

    public String getViolateProperty() {
        return violateProperty;
    }

    public void setViolateProperty(String violateProperty) {
        this.violateProperty = violateProperty;
    }

    public String getProductProtect() {
        return productProtect;
    }

    public void setProductProtect(String productProtect) {
        this.productProtect = productProtect;
    }

    /**
     * The proportion field is declared further down, after these accessors; Java resolves fields
     * by name across the whole class body, so that order has no effect on behaviour.
     */
    public BigDecimal getProportion() {
        return proportion;
    }

    public void setProportion(BigDecimal proportion) {
        this.proportion = proportion;
    }

    /**
     * confirmationInterval is a single string; if it carries a range, both ends are packed into it
     * by the caller and must be split again by any reader.
     */
    public String getConfirmationInterval() {
        return confirmationInterval;
    }

    public void setConfirmationInterval(String confirmationInterval) {
        this.confirmationInterval = confirmationInterval;
    }

    /**
     * The limit is stored as text, so any arithmetic on it needs parsing first, and the same holds
     * for commercialAcceptance below.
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

    /**
     * The accessors spell the property nofinancialAudititem, which is also the JSON key; under
     * Jackson's default case-sensitive naming a client sending a different casing is not matched
     * to this field.
     */
    public String getNofinancialAudititem() {
        return nofinancialAudititem;
    }

    public void setNofinancialAudititem(String nofinancialAudititem) {
        this.nofinancialAudititem = nofinancialAudititem;
    }

    /**
     * 占比
     */
    private BigDecimal proportion;

    /**
     * The cumulative confirmation and receivable rates are separate from the monthly
     * other-prefixed rates below; no setter copies one into the other, so each must be filled on
     * its own.
     */
    public BigDecimal getCumulativeConfirmationRate() {
        return cumulativeConfirmationRate;
    }

    public void setCumulativeConfirmationRate(BigDecimal cumulativeConfirmationRate) {
        this.cumulativeConfirmationRate = cumulativeConfirmationRate;
    }

    public BigDecimal getAccountsReceivable() {
        return accountsReceivable;
    }

    public void setAccountsReceivable(BigDecimal accountsReceivable) {
        this.accountsReceivable = accountsReceivable;
    }

    /**
     * durationProgressPercentage is not computed from the dates or statisticalDate; the setter
     * stores any value, including one above 100 or below zero.
     */
    public BigDecimal getDurationProgressPercentage() {
        return durationProgressPercentage;
    }

    public void setDurationProgressPercentage(BigDecimal durationProgressPercentage) {
        this.durationProgressPercentage = durationProgressPercentage;
    }

    public String getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    /**
     * productionValue and the two conversion efficiencies are independent inputs;
     * allContractConversionEfficiency is not aggregated from contractConversionEfficiency here.
     */
    public BigDecimal getProductionValue() {
        return productionValue;
    }

    public void setProductionValue(BigDecimal productionValue) {
        this.productionValue = productionValue;
    }

    public BigDecimal getContractConversionEfficiency() {
        return contractConversionEfficiency;
    }

    public void setContractConversionEfficiency(BigDecimal contractConversionEfficiency) {
        this.contractConversionEfficiency = contractConversionEfficiency;
    }

    public BigDecimal getAllContractConversionEfficiency() {
        return allContractConversionEfficiency;
    }

    public void setAllContractConversionEfficiency(BigDecimal allContractConversionEfficiency) {
        this.allContractConversionEfficiency = allContractConversionEfficiency;
    }

    /**
     * signDate uses the same GMT+8 day-only JSON format as the other dates, although its accessors
     * sit apart from theirs.
     */
    public Date getSignDate() {
        return signDate;
    }

    public void setSignDate(Date signDate) {
        this.signDate = signDate;
    }

    public BigDecimal getOtherConfirmationRate() {
        return otherConfirmationRate;
    }

    public void setOtherConfirmationRate(BigDecimal otherConfirmationRate) {
        this.otherConfirmationRate = otherConfirmationRate;
    }

    public BigDecimal getOtherAccountsReceivable() {
        return otherAccountsReceivable;
    }

    public void setOtherAccountsReceivable(BigDecimal otherAccountsReceivable) {
        this.otherAccountsReceivable = otherAccountsReceivable;
    }

    /**
     * The key for this rate is otherCumulativevalueRate, with a lower-case v, exactly as the
     * accessor spells it; JSON using otherCumulativeValueRate does not bind to this field by
     * default.
     */
    public BigDecimal getOtherCumulativevalueRate() {
        return otherCumulativevalueRate;
    }

    public void setOtherCumulativevalueRate(BigDecimal otherCumulativevalueRate) {
        this.otherCumulativevalueRate = otherCumulativevalueRate;
    }

    public BigDecimal getOtherCumulativeFundBalance() {
        return otherCumulativeFundBalance;
    }

    public void setOtherCumulativeFundBalance(BigDecimal otherCumulativeFundBalance) {
        this.otherCumulativeFundBalance = otherCumulativeFundBalance;
    }

    /**
     * cashFlow and otherCumulativeFundBalance are separate fields; setting one leaves the other
     * unchanged, so a row may carry two different balance figures.
     */
    public BigDecimal getCashFlow() {
        return cashFlow;
    }

    public void setCashFlow(BigDecimal cashFlow) {
        this.cashFlow = cashFlow;
    }
}
