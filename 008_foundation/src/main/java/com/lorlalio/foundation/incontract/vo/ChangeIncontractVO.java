/*
 * Carries one contract change bill between layers as a plain data holder. It holds the bill
 * header, the header fields of the contract being changed, the amounts before, during and after
 * this change, the lists of detail rows, and the review content grouped by department. Each value
 * is read and written only through its own getter and setter pair, which returns or stores the
 * field as is, with no validation, defaulting or derivation. Every list is held by reference, so
 * whoever fills a list and whoever reads it share the same object. Fields that are never set stay
 * null.
 */
package com.lorlalio.foundation.incontract.vo;

import com.lorlalio.foundation.incontract.bean.ChangeIncontractSupplementaryAgreementEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 合同变更单：明细各组与按部门分组的评审内容
 */
public class ChangeIncontractVO extends BaseVO {
    /**
     * Pinned at 1 so that Java serialization, if BaseVO makes this class serializable, compares
     * against a fixed value. Changing it makes data written under the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /** 单据编码 */
    private String billCode;

    /** 单据状态 */
    private Integer billState;

    /** 合同id */
    private Long incontractId;

    /** 合同分类 */
    private String type;

    /** 合同名称 */
    private String contractName;

    /** 项目id */
    private Long projectId;

    /** 项目名称 */
    private String projectName;

    /** 质量约定 */
    private String qualityAgreement;

    /** 结构类型 */
    private String structureType;

    /** 承包模式 */
    private String contractualModel;

    /** 承包模式名称 */
    private String contractualModelName;

    /** 工期（天） */
    private Integer duration;

    /** 项目地点 */
    private String projectLocation;

    /** 计价方式 */
    private String priceMethod;

    /** 合同金额 */
    private BigDecimal contractAmount;

    /** 中标利润率 */
    private BigDecimal projectBidProfitMargin;

    /** 建设单位id */
    private Long buildUnit;

    /** 建设单位 */
    private String buildUnitName;

    /** 签约单位id */
    private Long signUnit;

    /** 签约单位 */
    private String signUnitName;

    /** 上次变更后累计金额 */
    private BigDecimal oldAfterChangeAmount;

    /** 本次变更金额 */
    private BigDecimal changeAmount;

    /** 变更后累计金额 */
    private BigDecimal afterChangeAmount;

    /** 补充协议签订日期 */
    private Date supplementarySignTime;

    /** 补充协议明细 */
    private List<ChangeIncontractSupplementaryAgreementEntity> changeIncontractSupplementaryAgreementList;

    /** 发包人信息 */
    private List<IncontractPromoterVO> incontractPromoterList;

    /** 联合体信息 */
    private List<IncontractConsortiumInformationVO> incontractConsortiumInformationList;

    /** 付款条件 */
    private List<IncontractPaymentConditionVO> incontractPaymentConditionList;

    /** 合同价款 */
    private List<IncontractContractPriceInformationVO> incontractContractPriceInformationList;

    /** 违约信息 */
    private List<IncontractDefaultInformationVO> incontractDefaultInformationList;

    /** 结算与担保 */
    private List<IncontractSettlementGuaranteeVO> incontractSettlementGuaranteeList;

    /** 合同备案记录 */
    private List<RecordIncontractVO> recordList;

    /** 市场与客户管理部评审内容 */
    private List<ChangeIncontractReviewContentVO> marketList;

    /** 建造管理部评审内容 */
    private List<ChangeIncontractReviewContentVO> projectList;

    /** 财务资金部评审内容 */
    private List<ChangeIncontractReviewContentVO> financeList;

    /** 合约法务部评审内容 */
    private List<ChangeIncontractReviewContentVO> lawList;

    /** 商务管理部评审内容 */
    private List<ChangeIncontractReviewContentVO> businessList;

    /** 商务管理部（法律事务部）评审内容 */
    private List<ChangeIncontractReviewContentVO> businesslawList;

    /** 工程技术部评审内容 */
    private List<ChangeIncontractReviewContentVO> technologyList;

    /** 其他部门评审内容 */
    private List<ChangeIncontractReviewContentVO> otherList;

    /**
     * Returns the stored code unchanged, or null if setBillCode was never called; nothing here
     * generates or formats it.
     */
    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * This is a boxed Integer, so it may be null. Unboxing it into an int without a null check
     * throws NullPointerException.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * Links this change bill to its contract by raw id only. contractName and the other contract
     * header fields are set separately, and nothing here checks that they belong to this id.
     */
    public Long getIncontractId() {
        return incontractId;
    }

    public void setIncontractId(Long incontractId) {
        this.incontractId = incontractId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    /**
     * projectId and projectName are independent fields; setting one never updates the other.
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

    /**
     * Returns the stored code only. contractualModelName is a separate field, not looked up from
     * this one, so a caller that changes the code must also set the name.
     */
    public String getContractualModel() {
        return contractualModel;
    }

    public void setContractualModel(String contractualModel) {
        this.contractualModel = contractualModel;
    }

    public String getContractualModelName() {
        return contractualModelName;
    }

    public void setContractualModelName(String contractualModelName) {
        this.contractualModelName = contractualModelName;
    }

    /**
     * Holds a day count as a boxed Integer that may be null, and nothing checks it against any
     * other field. An unchecked int unboxing of the result throws NullPointerException.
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
     * BigDecimal is immutable, so handing out the stored reference cannot let a caller alter the
     * amount; only setContractAmount replaces it.
     */
    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    /**
     * Returned in whatever scale and precision the setter received; no rounding or range check is
     * applied.
     */
    public BigDecimal getProjectBidProfitMargin() {
        return projectBidProfitMargin;
    }

    public void setProjectBidProfitMargin(BigDecimal projectBidProfitMargin) {
        this.projectBidProfitMargin = projectBidProfitMargin;
    }

    /**
     * buildUnit holds only the id, and buildUnitName is filled separately. signUnit and
     * signUnitName follow the same split.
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
     * This amount, changeAmount and afterChangeAmount are three independent fields. The class
     * holds no arithmetic link between them.
     */
    public BigDecimal getOldAfterChangeAmount() {
        return oldAfterChangeAmount;
    }

    public void setOldAfterChangeAmount(BigDecimal oldAfterChangeAmount) {
        this.oldAfterChangeAmount = oldAfterChangeAmount;
    }

    public BigDecimal getChangeAmount() {
        return changeAmount;
    }

    /**
     * Stores only changeAmount and does not recompute afterChangeAmount. For example, with
     * oldAfterChangeAmount 100 and a new changeAmount of 20, getAfterChangeAmount still returns
     * whatever was last passed to setAfterChangeAmount, not 120.
     */
    public void setChangeAmount(BigDecimal changeAmount) {
        this.changeAmount = changeAmount;
    }

    public BigDecimal getAfterChangeAmount() {
        return afterChangeAmount;
    }

    /**
     * Accepts any value, including null. Whether it equals oldAfterChangeAmount plus changeAmount
     * is left entirely to the caller.
     */
    public void setAfterChangeAmount(BigDecimal afterChangeAmount) {
        this.afterChangeAmount = afterChangeAmount;
    }

    /**
     * Date is mutable and the same object is returned. Calling setTime on the result therefore
     * changes the date this VO holds.
     */
    public Date getSupplementarySignTime() {
        return supplementarySignTime;
    }

    /**
     * Keeps the caller's Date object itself. Later changes the caller makes to that object show up
     * in this VO.
     */
    public void setSupplementarySignTime(Date supplementarySignTime) {
        this.supplementarySignTime = supplementarySignTime;
    }

    /**
     * Unlike the other detail lists, this one holds entity objects rather than VOs. The live list
     * is returned, so adding or removing rows edits this VO directly.
     */
    public List<ChangeIncontractSupplementaryAgreementEntity> getChangeIncontractSupplementaryAgreementList() {
        return changeIncontractSupplementaryAgreementList;
    }

    /**
     * Replaces the whole list reference and does not merge with the previous rows. Passing null
     * leaves the getter returning null.
     */
    public void setChangeIncontractSupplementaryAgreementList(List<ChangeIncontractSupplementaryAgreementEntity> changeIncontractSupplementaryAgreementList) {
        this.changeIncontractSupplementaryAgreementList = changeIncontractSupplementaryAgreementList;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so callers iterating it need a
     * null check.
     */
    public List<IncontractPromoterVO> getIncontractPromoterList() {
        return incontractPromoterList;
    }

    public void setIncontractPromoterList(List<IncontractPromoterVO> incontractPromoterList) {
        this.incontractPromoterList = incontractPromoterList;
    }

    public List<IncontractConsortiumInformationVO> getIncontractConsortiumInformationList() {
        return incontractConsortiumInformationList;
    }

    public void setIncontractConsortiumInformationList(List<IncontractConsortiumInformationVO> incontractConsortiumInformationList) {
        this.incontractConsortiumInformationList = incontractConsortiumInformationList;
    }

    public List<IncontractPaymentConditionVO> getIncontractPaymentConditionList() {
        return incontractPaymentConditionList;
    }

    public void setIncontractPaymentConditionList(List<IncontractPaymentConditionVO> incontractPaymentConditionList) {
        this.incontractPaymentConditionList = incontractPaymentConditionList;
    }

    public List<IncontractContractPriceInformationVO> getIncontractContractPriceInformationList() {
        return incontractContractPriceInformationList;
    }

    public void setIncontractContractPriceInformationList(List<IncontractContractPriceInformationVO> incontractContractPriceInformationList) {
        this.incontractContractPriceInformationList = incontractContractPriceInformationList;
    }

    public List<IncontractDefaultInformationVO> getIncontractDefaultInformationList() {
        return incontractDefaultInformationList;
    }

    public void setIncontractDefaultInformationList(List<IncontractDefaultInformationVO> incontractDefaultInformationList) {
        this.incontractDefaultInformationList = incontractDefaultInformationList;
    }

    public List<IncontractSettlementGuaranteeVO> getIncontractSettlementGuaranteeList() {
        return incontractSettlementGuaranteeList;
    }

    public void setIncontractSettlementGuaranteeList(List<IncontractSettlementGuaranteeVO> incontractSettlementGuaranteeList) {
        this.incontractSettlementGuaranteeList = incontractSettlementGuaranteeList;
    }

    /**
     * Filing records are kept in their own list, separate from the supplementary agreement rows
     * and the other detail groups.
     */
    public List<RecordIncontractVO> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<RecordIncontractVO> recordList) {
        this.recordList = recordList;
    }

    /**
     * Each department's review content sits in its own list of the same element type. The getter
     * returns that list itself, so adding to it changes this VO.
     */
    public List<ChangeIncontractReviewContentVO> getMarketList() {
        return marketList;
    }

    /**
     * Replaces only the market group. Review rows held in the other department lists are
     * unaffected.
     */
    public void setMarketList(List<ChangeIncontractReviewContentVO> marketList) {
        this.marketList = marketList;
    }

    public List<ChangeIncontractReviewContentVO> getProjectList() {
        return projectList;
    }

    public void setProjectList(List<ChangeIncontractReviewContentVO> projectList) {
        this.projectList = projectList;
    }

    public List<ChangeIncontractReviewContentVO> getFinanceList() {
        return financeList;
    }

    public void setFinanceList(List<ChangeIncontractReviewContentVO> financeList) {
        this.financeList = financeList;
    }

    public List<ChangeIncontractReviewContentVO> getLawList() {
        return lawList;
    }

    public void setLawList(List<ChangeIncontractReviewContentVO> lawList) {
        this.lawList = lawList;
    }

    public List<ChangeIncontractReviewContentVO> getBusinessList() {
        return businessList;
    }

    public void setBusinessList(List<ChangeIncontractReviewContentVO> businessList) {
        this.businessList = businessList;
    }

    /**
     * businesslawList is a separate field from businessList and lawList. Rows placed in one of
     * them never appear in the others.
     */
    public List<ChangeIncontractReviewContentVO> getBusinesslawList() {
        return businesslawList;
    }

    public void setBusinesslawList(List<ChangeIncontractReviewContentVO> businesslawList) {
        this.businesslawList = businesslawList;
    }

    public List<ChangeIncontractReviewContentVO> getTechnologyList() {
        return technologyList;
    }

    public void setTechnologyList(List<ChangeIncontractReviewContentVO> technologyList) {
        this.technologyList = technologyList;
    }

    /**
     * Holds review rows for departments that have no list of their own. It is filled and read like
     * every other group.
     */
    public List<ChangeIncontractReviewContentVO> getOtherList() {
        return otherList;
    }

    /**
     * Overwrites the reference held in otherList. The list passed in is stored without copying.
     */
    public void setOtherList(List<ChangeIncontractReviewContentVO> otherList) {
        this.otherList = otherList;
    }
}
