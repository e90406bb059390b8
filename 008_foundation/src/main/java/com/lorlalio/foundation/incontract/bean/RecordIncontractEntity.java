/*
 * Maps one row of ejc_record_incontract, the filing record of a contract, with one field per
 * column and a plain getter and setter for each, apart from the review content list. incontract_id
 * links the record back to the contract row. The fields from billCode through signDate share names
 * and types with IncontractEntity, so a by-name property copy fills them. The remaining fields add
 * the promoter, consortium, payment, price-adjustment, liquidated-damages, settlement and
 * guarantee terms. The review content list is excluded from SQL and tagged @SubEntity with the
 * recordIncontractReviewContentService bean name. No method checks or derives any value, so every
 * rule between fields rests with callers.
 */
package com.lorlalio.foundation.incontract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 合同备案表：审核通过的变更所备案的合同
 */
@TableName(value = "ejc_record_incontract")
public class RecordIncontractEntity extends BaseEntity {
    /**
     * This only matters if the class is serializable through BaseEntity. Changing the number makes
     * copies serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** 合同id */
    @TableField(value = "incontract_id")
    private Long incontractId;

    /** 单据编码 */
    @TableField(value = "bill_code")
    private String billCode;

    /** 单据状态 */
    @TableField(value = "bill_state")
    private Integer billState;

    /** 合同分类 */
    @TableField(value = "type")
    private String type;

    /** 组织id */
    @TableField(value = "org_id")
    private Long orgId;

    /** 合同名称 */
    @TableField(value = "contract_name")
    private String contractName;

    /** 项目id */
    @TableField(value = "project_id")
    private Long projectId;

    /** 项目名称 */
    @TableField(value = "project_name")
    private String projectName;

    /** 质量约定 */
    @TableField(value = "quality_agreement")
    private String qualityAgreement;

    /** 结构类型 */
    @TableField(value = "structure_type")
    private String structureType;

    /** 承包模式 */
    @TableField(value = "contractual_model")
    private String contractualModel;

    /** 承包模式名称 */
    @TableField(value = "contractual_model_name")
    private String contractualModelName;

    /** 工期（天） */
    @TableField(value = "duration")
    private Integer duration;

    /** 项目地点 */
    @TableField(value = "project_location")
    private String projectLocation;

    /** 计价方式 */
    @TableField(value = "price_method")
    private String priceMethod;

    /** 合同金额 */
    @TableField(value = "contract_amount")
    private BigDecimal contractAmount;

    /** 中标利润率 */
    @TableField(value = "project_bid_profit_margin")
    private BigDecimal projectBidProfitMargin;

    /** 建设单位id */
    @TableField(value = "build_unit")
    private Long buildUnit;

    /** 建设单位 */
    @TableField(value = "build_unit_name")
    private String buildUnitName;

    /** 签约单位id */
    @TableField(value = "sign_unit")
    private Long signUnit;

    /** 签约单位 */
    @TableField(value = "sign_unit_name")
    private String signUnitName;

    /** 签订日期 */
    @TableField(value = "sign_date")
    private Date signDate;

    /** 补充协议签订日期 */
    @TableField(value = "supplementary_sign_time")
    private Date supplementarySignTime;

    /** 发包人名称 */
    @TableField(value = "promoter_name")
    private String promoterName;

    /** 发包人性质 */
    @TableField(value = "promoter_nature")
    private String promoterNature;

    /** 发包人性质名称 */
    @TableField(value = "promoter_nature_name")
    private String promoterNatureName;

    /** 发包人统一社会信用代码 */
    @TableField(value = "promoter_social_credit_code")
    private String promoterSocialCreditCode;

    /** 发包人地址 */
    @TableField(value = "promoter_adress")
    private String promoterAdress;

    /** 发包人法定代表人 */
    @TableField(value = "promoter_legal")
    private String promoterLegal;

    /** 发包人电话 */
    @TableField(value = "promoter_telephone")
    private String promoterTelephone;

    /** 联合体名称 */
    @TableField(value = "consortium_name")
    private String consortiumName;

    /** 联合体合同金额 */
    @TableField(value = "consortium_contract_amount")
    private BigDecimal consortiumContractAmount;

    /** 联合体合作内容 */
    @TableField(value = "consortium_cooperation_content")
    private String consortiumCooperationContent;

    /** 有无预付款（是/否） */
    @TableField(value = "advance_payment_exit")
    private String advancePaymentExit;

    /** 预付款比例 */
    @TableField(value = "advance_payment_proportion")
    private BigDecimal advancePaymentProportion;

    /** 预付款扣回方式 */
    @TableField(value = "advance_payment_deduction_method")
    private String advancePaymentDeductionMethod;

    /** 月度付款比例 */
    @TableField(value = "monthly_payment_proportion")
    private BigDecimal monthlyPaymentProportion;

    /** 节点付款比例 */
    @TableField(value = "node_payment_proportion")
    private BigDecimal nodePaymentProportion;

    /** 节点付款说明 */
    @TableField(value = "node_payment_detail")
    private String nodePaymentDetail;

    /** 竣工验收付款比例 */
    @TableField(value = "completion_acceptance_payment_proportion")
    private BigDecimal completionAcceptancePaymentProportion;

    /** 交付付款比例 */
    @TableField(value = "delivery_payment_ratio")
    private BigDecimal deliveryPaymentRatio;

    /** 结算后付款比例 */
    @TableField(value = "after_settlement_payment_proportion")
    private BigDecimal afterSettlementPaymentProportion;

    /** 付款周期 */
    @TableField(value = "payment_period")
    private String paymentPeriod;

    /** 付款方式 */
    @TableField(value = "payment_method")
    private String paymentMethod;

    /** 付款方式说明 */
    @TableField(value = "description_payment_method")
    private String descriptionPaymentMethod;

    /** 其他付款条件 */
    @TableField(value = "other_payment_condition")
    private String otherPaymentCondition;

    /** 人材机是否可调 */
    @TableField(value = "rcj_adjustable")
    private String rcjAdjustable;

    /** 材料可调范围 */
    @TableField(value = "rcj_material_adjustable_range")
    private String rcjMaterialAdjustableRange;

    /** 材料起调比例 */
    @TableField(value = "rcj_material_start_adjustable_proportion")
    private BigDecimal rcjMaterialStartAdjustableProportion;

    /** 人工起调比例 */
    @TableField(value = "rcj_labour_start_adjustable_proportion")
    private BigDecimal rcjLabourStartAdjustableProportion;

    /** 措施费是否可调 */
    @TableField(value = "other_measure_adjustable")
    private String otherMeasureAdjustable;

    /** 洽商变更是否可调 */
    @TableField(value = "other_negotiation_change_adjustable")
    private String otherNegotiationChangeAdjustable;

    /** 过程计量 */
    @TableField(value = "process_measurement")
    private String processMeasurement;

    /** 过程报量时限（天） */
    @TableField(value = "process_report_time_limit")
    private Integer processReportTimeLimit;

    /** 审批后付款时限（天） */
    @TableField(value = "process_after_approval_payment_time_limit")
    private Integer processAfterApprovalPaymentTimeLimit;

    /** 工期每日违约金比例 */
    @TableField(value = "duration_daily_liquidated_damages_proportion")
    private BigDecimal durationDailyLiquidatedDamagesProportion;

    /** 工期每日违约金金额 */
    @TableField(value = "duration_daily_liquidated_damages_amount")
    private BigDecimal durationDailyLiquidatedDamagesAmount;

    /** 工期违约金上限 */
    @TableField(value = "duration_liquidated_damages_upper_limit")
    private BigDecimal durationLiquidatedDamagesUpperLimit;

    /** 工期违约金有无上限 */
    @TableField(value = "duration_liquidated_damages_upper_limit_exit")
    private String durationLiquidatedDamagesUpperLimitExit;

    /** 质量违约金金额 */
    @TableField(value = "quality_liquidated_damages_amount")
    private BigDecimal qualityLiquidatedDamagesAmount;

    /** 质量违约金有无上限 */
    @TableField(value = "quality_liquidated_damages_upper_limit_exit")
    private String qualityLiquidatedDamagesUpperLimitExit;

    /** 质量违约金上限 */
    @TableField(value = "quality_liquidated_damages_upper_limit")
    private BigDecimal qualityLiquidatedDamagesUpperLimit;

    /** 是否以财政审计为准 */
    @TableField(value = "financial_audit")
    private String financialAudit;

    /** 结算时限是否明确 */
    @TableField(value = "settlement_time_limit_sure")
    private String settlementTimeLimitSure;

    /** 结算时限（月） */
    @TableField(value = "settlement_time_limit")
    private Integer settlementTimeLimit;

    /** 支付担保形式 */
    @TableField(value = "payment_guarantee_form")
    private String paymentGuaranteeForm;

    /** 支付担保金额 */
    @TableField(value = "payment_guarantee_amount")
    private BigDecimal paymentGuaranteeAmount;

    /** 预付款担保形式 */
    @TableField(value = "advance_payment_guarantee_form")
    private String advancePaymentGuaranteeForm;

    /** 预付款担保比例 */
    @TableField(value = "advance_payment_guarantee_proportion")
    private BigDecimal advancePaymentGuaranteeProportion;

    /** 履约担保形式 */
    @TableField(value = "performance_guarantee_form")
    private String performanceGuaranteeForm;

    /** 履约担保比例 */
    @TableField(value = "performance_guarantee_proportion")
    private BigDecimal performanceGuaranteeProportion;

    /** 质保金形式 */
    @TableField(value = "warranty_deposit_form")
    private String warrantyDepositForm;

    /** 质保金比例 */
    @TableField(value = "warranty_deposit_proportion")
    private BigDecimal warrantyDepositProportion;

    /** 评审内容，不是本表的列 */
    @TableField(exist = false)
    @SubEntity(serviceName = "recordIncontractReviewContentService")
    private List<RecordIncontractReviewContentEntity> recordIncontractReviewContentList;

    /**
     * This is the link back to the contract row, and nothing here checks that the contract exists.
     * Because the values are held in a separate row, later updates to the contract do not reach
     * this record unless they are written here too.
     */
    public Long getIncontractId() {
        return incontractId;
    }

    public void setIncontractId(Long incontractId) {
        this.incontractId = incontractId;
    }

    /**
     * The record has its own bill code, yet the field shares its name with
     * IncontractEntity.billCode. A by-name copy from the contract overwrites it with the
     * contract's code unless the caller sets it afterwards. billState below behaves the same way.
     */
    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * The state is an Integer, so it reads as null when unset. Unboxing it into an int throws
     * NullPointerException.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * Contract category is held as text. No set of allowed values is fixed in this class.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Organisation id. Nothing here checks that it matches the organisation of the linked
     * contract.
     */
    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    /**
     * Project id and project name are separate columns, and neither setter updates the other. A
     * caller changing the project must set both.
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

    public String getQualityAgreement() {
        return qualityAgreement;
    }

    public void setQualityAgreement(String qualityAgreement) {
        this.qualityAgreement = qualityAgreement;
    }

    public String getStructureType() {
        return structureType;
    }

    public void setStructureType(String structureType) {
        this.structureType = structureType;
    }

    public String getContractualModel() {
        return contractualModel;
    }

    public void setContractualModel(String contractualModel) {
        this.contractualModel = contractualModel;
    }

    /**
     * The name is stored beside the contractualModel code, not derived from it. Setting the code
     * alone keeps the old name.
     */
    public String getContractualModelName() {
        return contractualModelName;
    }

    public void setContractualModelName(String contractualModelName) {
        this.contractualModelName = contractualModelName;
    }

    /**
     * Days held as an Integer, so null means unknown. Unboxing null into an int throws
     * NullPointerException.
     */
    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getProjectLocation() {
        return projectLocation;
    }

    public void setProjectLocation(String projectLocation) {
        this.projectLocation = projectLocation;
    }

    public String getPriceMethod() {
        return priceMethod;
    }

    public void setPriceMethod(String priceMethod) {
        this.priceMethod = priceMethod;
    }

    /**
     * Compare amounts with compareTo, not equals: 100.0 and 100.00 differ under equals because of
     * scale, but compareTo returns 0.
     */
    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    /**
     * The class fixes no scale or range for the margin. Any limit is the caller's to apply.
     */
    public BigDecimal getProjectBidProfitMargin() {
        return projectBidProfitMargin;
    }

    public void setProjectBidProfitMargin(BigDecimal projectBidProfitMargin) {
        this.projectBidProfitMargin = projectBidProfitMargin;
    }

    /**
     * The id and the name of the build unit are kept independently, as are those of the sign unit
     * below. Set both halves of each pair together.
     */
    public Long getBuildUnit() {
        return buildUnit;
    }

    public void setBuildUnit(Long buildUnit) {
        this.buildUnit = buildUnit;
    }

    public String getBuildUnitName() {
        return buildUnitName;
    }

    public void setBuildUnitName(String buildUnitName) {
        this.buildUnitName = buildUnitName;
    }

    public Long getSignUnit() {
        return signUnit;
    }

    public void setSignUnit(Long signUnit) {
        this.signUnit = signUnit;
    }

    public String getSignUnitName() {
        return signUnitName;
    }

    public void setSignUnitName(String signUnitName) {
        this.signUnitName = signUnitName;
    }

    /**
     * Date is mutable, and the setter keeps the caller's object. Changing that Date later, or the
     * one the getter returns, changes this record.
     */
    public Date getSignDate() {
        return signDate;
    }

    public void setSignDate(Date signDate) {
        this.signDate = signDate;
    }

    /**
     * This is a second, independent Date, also stored by reference. Nothing here requires it to
     * fall after signDate.
     */
    public Date getSupplementarySignTime() {
        return supplementarySignTime;
    }

    public void setSupplementarySignTime(Date supplementarySignTime) {
        this.supplementarySignTime = supplementarySignTime;
    }

    /**
     * Promoter details are free text held in this row. None of them is resolved from an id, so
     * they stay as written even if the source data changes.
     */
    public String getPromoterName() {
        return promoterName;
    }

    public void setPromoterName(String promoterName) {
        this.promoterName = promoterName;
    }

    /**
     * The code and its display name are separate columns. Setting one leaves the other unchanged,
     * so both must be written together.
     */
    public String getPromoterNature() {
        return promoterNature;
    }

    public void setPromoterNature(String promoterNature) {
        this.promoterNature = promoterNature;
    }

    public String getPromoterNatureName() {
        return promoterNatureName;
    }

    public void setPromoterNatureName(String promoterNatureName) {
        this.promoterNatureName = promoterNatureName;
    }

    /**
     * Held as text, so letters and leading zeros survive. The class checks neither length nor
     * format.
     */
    public String getPromoterSocialCreditCode() {
        return promoterSocialCreditCode;
    }

    public void setPromoterSocialCreditCode(String promoterSocialCreditCode) {
        this.promoterSocialCreditCode = promoterSocialCreditCode;
    }

    public String getPromoterAdress() {
        return promoterAdress;
    }

    public void setPromoterAdress(String promoterAdress) {
        this.promoterAdress = promoterAdress;
    }

    public String getPromoterLegal() {
        return promoterLegal;
    }

    public void setPromoterLegal(String promoterLegal) {
        this.promoterLegal = promoterLegal;
    }

    /**
     * The telephone is text, so separators and leading zeros are kept as entered. No format is
     * checked.
     */
    public String getPromoterTelephone() {
        return promoterTelephone;
    }

    public void setPromoterTelephone(String promoterTelephone) {
        this.promoterTelephone = promoterTelephone;
    }

    public String getConsortiumName() {
        return consortiumName;
    }

    public void setConsortiumName(String consortiumName) {
        this.consortiumName = consortiumName;
    }

    /**
     * This is a separate BigDecimal column. Nothing relates it to contractAmount or checks that it
     * stays within it.
     */
    public BigDecimal getConsortiumContractAmount() {
        return consortiumContractAmount;
    }

    public void setConsortiumContractAmount(BigDecimal consortiumContractAmount) {
        this.consortiumContractAmount = consortiumContractAmount;
    }

    public String getConsortiumCooperationContent() {
        return consortiumCooperationContent;
    }

    public void setConsortiumCooperationContent(String consortiumCooperationContent) {
        this.consortiumCooperationContent = consortiumCooperationContent;
    }

    /**
     * A yes/no text flag. The proportion and deduction method below are separate columns, so
     * setting the flag to no does not clear them.
     */
    public String getAdvancePaymentExit() {
        return advancePaymentExit;
    }

    public void setAdvancePaymentExit(String advancePaymentExit) {
        this.advancePaymentExit = advancePaymentExit;
    }

    /**
     * The class fixes no scale or range for this ratio. Any bounds are the caller's to enforce.
     */
    public BigDecimal getAdvancePaymentProportion() {
        return advancePaymentProportion;
    }

    public void setAdvancePaymentProportion(BigDecimal advancePaymentProportion) {
        this.advancePaymentProportion = advancePaymentProportion;
    }

    public String getAdvancePaymentDeductionMethod() {
        return advancePaymentDeductionMethod;
    }

    public void setAdvancePaymentDeductionMethod(String advancePaymentDeductionMethod) {
        this.advancePaymentDeductionMethod = advancePaymentDeductionMethod;
    }

    /**
     * The monthly, node, completion acceptance, delivery and after-settlement ratios are five
     * independent columns. Nothing here checks their range or that they add up to any total.
     */
    public BigDecimal getMonthlyPaymentProportion() {
        return monthlyPaymentProportion;
    }

    public void setMonthlyPaymentProportion(BigDecimal monthlyPaymentProportion) {
        this.monthlyPaymentProportion = monthlyPaymentProportion;
    }

    public BigDecimal getNodePaymentProportion() {
        return nodePaymentProportion;
    }

    public void setNodePaymentProportion(BigDecimal nodePaymentProportion) {
        this.nodePaymentProportion = nodePaymentProportion;
    }

    public String getNodePaymentDetail() {
        return nodePaymentDetail;
    }

    public void setNodePaymentDetail(String nodePaymentDetail) {
        this.nodePaymentDetail = nodePaymentDetail;
    }

    public BigDecimal getCompletionAcceptancePaymentProportion() {
        return completionAcceptancePaymentProportion;
    }

    public void setCompletionAcceptancePaymentProportion(BigDecimal completionAcceptancePaymentProportion) {
        this.completionAcceptancePaymentProportion = completionAcceptancePaymentProportion;
    }

    /**
     * The field and its accessors use "Ratio" where the neighbouring fields use "Proportion".
     * Callers and by-name copies must use these exact names.
     */
    public BigDecimal getDeliveryPaymentRatio() {
        return deliveryPaymentRatio;
    }

    public void setDeliveryPaymentRatio(BigDecimal deliveryPaymentRatio) {
        this.deliveryPaymentRatio = deliveryPaymentRatio;
    }

    public BigDecimal getAfterSettlementPaymentProportion() {
        return afterSettlementPaymentProportion;
    }

    public void setAfterSettlementPaymentProportion(BigDecimal afterSettlementPaymentProportion) {
        this.afterSettlementPaymentProportion = afterSettlementPaymentProportion;
    }

    /**
     * Payment period is free text, not a number of days. It cannot be used in date arithmetic
     * without parsing.
     */
    public String getPaymentPeriod() {
        return paymentPeriod;
    }

    public void setPaymentPeriod(String paymentPeriod) {
        this.paymentPeriod = paymentPeriod;
    }

    /**
     * The method and its description are separate text columns. Updating one leaves the other as
     * it was.
     */
    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getDescriptionPaymentMethod() {
        return descriptionPaymentMethod;
    }

    public void setDescriptionPaymentMethod(String descriptionPaymentMethod) {
        this.descriptionPaymentMethod = descriptionPaymentMethod;
    }

    public String getOtherPaymentCondition() {
        return otherPaymentCondition;
    }

    public void setOtherPaymentCondition(String otherPaymentCondition) {
        this.otherPaymentCondition = otherPaymentCondition;
    }

    /**
     * This adjustability flag is stored apart from the material range and the two start
     * proportions that follow. Turning it off does not clear them.
     */
    public String getRcjAdjustable() {
        return rcjAdjustable;
    }

    public void setRcjAdjustable(String rcjAdjustable) {
        this.rcjAdjustable = rcjAdjustable;
    }

    public String getRcjMaterialAdjustableRange() {
        return rcjMaterialAdjustableRange;
    }

    public void setRcjMaterialAdjustableRange(String rcjMaterialAdjustableRange) {
        this.rcjMaterialAdjustableRange = rcjMaterialAdjustableRange;
    }

    /**
     * Material and labour start proportions are independent BigDecimal columns with no range
     * enforced here.
     */
    public BigDecimal getRcjMaterialStartAdjustableProportion() {
        return rcjMaterialStartAdjustableProportion;
    }

    public void setRcjMaterialStartAdjustableProportion(BigDecimal rcjMaterialStartAdjustableProportion) {
        this.rcjMaterialStartAdjustableProportion = rcjMaterialStartAdjustableProportion;
    }

    public BigDecimal getRcjLabourStartAdjustableProportion() {
        return rcjLabourStartAdjustableProportion;
    }

    public void setRcjLabourStartAdjustableProportion(BigDecimal rcjLabourStartAdjustableProportion) {
        this.rcjLabourStartAdjustableProportion = rcjLabourStartAdjustableProportion;
    }

    /**
     * Measure-fee and negotiation-change adjustability are separate text flags. The class ties
     * neither to rcjAdjustable.
     */
    public String getOtherMeasureAdjustable() {
        return otherMeasureAdjustable;
    }

    public void setOtherMeasureAdjustable(String otherMeasureAdjustable) {
        this.otherMeasureAdjustable = otherMeasureAdjustable;
    }

    public String getOtherNegotiationChangeAdjustable() {
        return otherNegotiationChangeAdjustable;
    }

    public void setOtherNegotiationChangeAdjustable(String otherNegotiationChangeAdjustable) {
        this.otherNegotiationChangeAdjustable = otherNegotiationChangeAdjustable;
    }

    public String getProcessMeasurement() {
        return processMeasurement;
    }

    public void setProcessMeasurement(String processMeasurement) {
        this.processMeasurement = processMeasurement;
    }

    /**
     * Days held as an Integer, so null means unset. Unboxing null into an int throws
     * NullPointerException.
     */
    public Integer getProcessReportTimeLimit() {
        return processReportTimeLimit;
    }

    public void setProcessReportTimeLimit(Integer processReportTimeLimit) {
        this.processReportTimeLimit = processReportTimeLimit;
    }

    /**
     * This is also an Integer day count with the same null rule. It is independent of
     * processReportTimeLimit.
     */
    public Integer getProcessAfterApprovalPaymentTimeLimit() {
        return processAfterApprovalPaymentTimeLimit;
    }

    public void setProcessAfterApprovalPaymentTimeLimit(Integer processAfterApprovalPaymentTimeLimit) {
        this.processAfterApprovalPaymentTimeLimit = processAfterApprovalPaymentTimeLimit;
    }

    /**
     * Both a daily proportion and a daily amount are stored. The class neither computes one from
     * the other nor chooses which of them applies.
     */
    public BigDecimal getDurationDailyLiquidatedDamagesProportion() {
        return durationDailyLiquidatedDamagesProportion;
    }

    public void setDurationDailyLiquidatedDamagesProportion(BigDecimal durationDailyLiquidatedDamagesProportion) {
        this.durationDailyLiquidatedDamagesProportion = durationDailyLiquidatedDamagesProportion;
    }

    public BigDecimal getDurationDailyLiquidatedDamagesAmount() {
        return durationDailyLiquidatedDamagesAmount;
    }

    public void setDurationDailyLiquidatedDamagesAmount(BigDecimal durationDailyLiquidatedDamagesAmount) {
        this.durationDailyLiquidatedDamagesAmount = durationDailyLiquidatedDamagesAmount;
    }

    /**
     * The cap and its has-cap flag are separate columns. Setting the flag alone leaves any earlier
     * cap value in place.
     */
    public BigDecimal getDurationLiquidatedDamagesUpperLimit() {
        return durationLiquidatedDamagesUpperLimit;
    }

    public void setDurationLiquidatedDamagesUpperLimit(BigDecimal durationLiquidatedDamagesUpperLimit) {
        this.durationLiquidatedDamagesUpperLimit = durationLiquidatedDamagesUpperLimit;
    }

    public String getDurationLiquidatedDamagesUpperLimitExit() {
        return durationLiquidatedDamagesUpperLimitExit;
    }

    public void setDurationLiquidatedDamagesUpperLimitExit(String durationLiquidatedDamagesUpperLimitExit) {
        this.durationLiquidatedDamagesUpperLimitExit = durationLiquidatedDamagesUpperLimitExit;
    }

    /**
     * The quality amount, has-cap flag and cap mirror the duration trio. They are stored
     * independently with no check between them.
     */
    public BigDecimal getQualityLiquidatedDamagesAmount() {
        return qualityLiquidatedDamagesAmount;
    }

    public void setQualityLiquidatedDamagesAmount(BigDecimal qualityLiquidatedDamagesAmount) {
        this.qualityLiquidatedDamagesAmount = qualityLiquidatedDamagesAmount;
    }

    public String getQualityLiquidatedDamagesUpperLimitExit() {
        return qualityLiquidatedDamagesUpperLimitExit;
    }

    public void setQualityLiquidatedDamagesUpperLimitExit(String qualityLiquidatedDamagesUpperLimitExit) {
        this.qualityLiquidatedDamagesUpperLimitExit = qualityLiquidatedDamagesUpperLimitExit;
    }

    public BigDecimal getQualityLiquidatedDamagesUpperLimit() {
        return qualityLiquidatedDamagesUpperLimit;
    }

    public void setQualityLiquidatedDamagesUpperLimit(BigDecimal qualityLiquidatedDamagesUpperLimit) {
        this.qualityLiquidatedDamagesUpperLimit = qualityLiquidatedDamagesUpperLimit;
    }

    /**
     * A text flag with no fixed values in this class.
     */
    public String getFinancialAudit() {
        return financialAudit;
    }

    public void setFinancialAudit(String financialAudit) {
        this.financialAudit = financialAudit;
    }

    public String getSettlementTimeLimitSure() {
        return settlementTimeLimitSure;
    }

    public void setSettlementTimeLimitSure(String settlementTimeLimitSure) {
        this.settlementTimeLimitSure = settlementTimeLimitSure;
    }

    /**
     * Months held as an Integer, separate from settlementTimeLimitSure. A null limit with the flag
     * set, or the reverse, is not rejected here.
     */
    public Integer getSettlementTimeLimit() {
        return settlementTimeLimit;
    }

    public void setSettlementTimeLimit(Integer settlementTimeLimit) {
        this.settlementTimeLimit = settlementTimeLimit;
    }

    /**
     * The payment guarantee is given as an amount, while the advance-payment and performance
     * guarantees below are given as proportions. Code handling them together must not mix the two.
     */
    public String getPaymentGuaranteeForm() {
        return paymentGuaranteeForm;
    }

    public void setPaymentGuaranteeForm(String paymentGuaranteeForm) {
        this.paymentGuaranteeForm = paymentGuaranteeForm;
    }

    public BigDecimal getPaymentGuaranteeAmount() {
        return paymentGuaranteeAmount;
    }

    public void setPaymentGuaranteeAmount(BigDecimal paymentGuaranteeAmount) {
        this.paymentGuaranteeAmount = paymentGuaranteeAmount;
    }

    /**
     * The form and the proportion are separate columns. Changing the form leaves the proportion as
     * it was.
     */
    public String getAdvancePaymentGuaranteeForm() {
        return advancePaymentGuaranteeForm;
    }

    public void setAdvancePaymentGuaranteeForm(String advancePaymentGuaranteeForm) {
        this.advancePaymentGuaranteeForm = advancePaymentGuaranteeForm;
    }

    public BigDecimal getAdvancePaymentGuaranteeProportion() {
        return advancePaymentGuaranteeProportion;
    }

    public void setAdvancePaymentGuaranteeProportion(BigDecimal advancePaymentGuaranteeProportion) {
        this.advancePaymentGuaranteeProportion = advancePaymentGuaranteeProportion;
    }

    /**
     * The performance guarantee form and proportion are stored independently, like the pairs
     * above.
     */
    public String getPerformanceGuaranteeForm() {
        return performanceGuaranteeForm;
    }

    public void setPerformanceGuaranteeForm(String performanceGuaranteeForm) {
        this.performanceGuaranteeForm = performanceGuaranteeForm;
    }

    public BigDecimal getPerformanceGuaranteeProportion() {
        return performanceGuaranteeProportion;
    }

    public void setPerformanceGuaranteeProportion(BigDecimal performanceGuaranteeProportion) {
        this.performanceGuaranteeProportion = performanceGuaranteeProportion;
    }

    /**
     * The warranty deposit form and proportion are stored independently. No range is checked for
     * the proportion.
     */
    public String getWarrantyDepositForm() {
        return warrantyDepositForm;
    }

    public void setWarrantyDepositForm(String warrantyDepositForm) {
        this.warrantyDepositForm = warrantyDepositForm;
    }

    public BigDecimal getWarrantyDepositProportion() {
        return warrantyDepositProportion;
    }

    public void setWarrantyDepositProportion(BigDecimal warrantyDepositProportion) {
        this.warrantyDepositProportion = warrantyDepositProportion;
    }

    public List<RecordIncontractReviewContentEntity> getRecordIncontractReviewContentList() {
        return recordIncontractReviewContentList;
    }

    /**
     * The setter keeps the caller's list object rather than a copy, so later edits to that list
     * show through this record.
     */
    public void setRecordIncontractReviewContentList(List<RecordIncontractReviewContentEntity> recordIncontractReviewContentList) {
        this.recordIncontractReviewContentList = recordIncontractReviewContentList;
    }
}
