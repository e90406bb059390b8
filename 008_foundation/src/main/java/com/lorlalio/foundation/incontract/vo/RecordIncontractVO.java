/*
 * Holds one row of the contract ledger, which is either a contract or a supplementary agreement as
 * told by booktype, or the full detail of a recorded contract. Scalar fields cover identity,
 * state, scope, money, parties, dates and change state. Several dates have a second String field
 * with a "Show" suffix for export, and those strings are set separately from the Date values.
 * Detail sections are lists of promoter, consortium, payment, price, default and settlement
 * objects. Review items are split into eight department lists of RecordIncontractReviewContentVO.
 * Every accessor stores or returns references directly, with no validation, copying or derived
 * values.
 */
package com.lorlalio.foundation.incontract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 合同台账的一行（合同或补充协议），或合同备案详情
 */
public class RecordIncontractVO extends BaseVO {
    /**
     * Fixed serialization version id, used by Java serialization when this class is serializable;
     * declaring it keeps the id stable as fields change.
     */
    private static final long serialVersionUID = 1L;

    /** 合同id */
    private Long incontractId;

    /** 台账类别：合同、补充协议 */
    private String booktype;

    /** 单据编码 */
    private String billCode;

    /** 单据状态 */
    private Integer billState;

    /** 合同分类 */
    private String type;

    /** 组织id */
    private Long orgId;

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

    /** 签订日期 */
    private Date signDate;

    /** 签订日期（导出） */
    private String signDateShow;

    /** 补充协议签订日期 */
    private Date supplementarySignTime;

    /** 补充协议签订日期（导出） */
    private String supplementarySignTimeShow;

    /** 创建时间（导出） */
    private String createTimeShow;

    /** 经办人id */
    private Long agent;

    /** 经办人 */
    private String agentName;

    /** 变更状态：1未变更，2变更中，3已变更 */
    private String changeState;

    /** 变更状态名称 */
    private String changeStateName;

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

    /** 市场与客户管理部评审内容 */
    private List<RecordIncontractReviewContentVO> marketList;

    /** 建造管理部评审内容 */
    private List<RecordIncontractReviewContentVO> projectList;

    /** 财务资金部评审内容 */
    private List<RecordIncontractReviewContentVO> financeList;

    /** 合约法务部评审内容 */
    private List<RecordIncontractReviewContentVO> lawList;

    /** 商务管理部评审内容 */
    private List<RecordIncontractReviewContentVO> businessList;

    /** 商务管理部（法律事务部）评审内容 */
    private List<RecordIncontractReviewContentVO> businesslawList;

    /** 工程技术部评审内容 */
    private List<RecordIncontractReviewContentVO> technologyList;

    /** 其他部门评审内容 */
    private List<RecordIncontractReviewContentVO> otherList;

    public Long getIncontractId() {
        return incontractId;
    }

    public void setIncontractId(Long incontractId) {
        this.incontractId = incontractId;
    }

    public String getBooktype() {
        return booktype;
    }

    /**
     * booktype is free text telling a contract row from a supplementary-agreement row; compare it
     * with the exact strings callers store.
     */
    public void setBooktype(String booktype) {
        this.booktype = booktype;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * billState is a nullable Integer; unboxing null into an int throws NullPointerException.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getType() {
        return type;
    }

    /**
     * type is the contract classification as text, unrelated to booktype.
     */
    public void setType(String type) {
        this.type = type;
    }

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

    public String getContractualModelName() {
        return contractualModelName;
    }

    public void setContractualModelName(String contractualModelName) {
        this.contractualModelName = contractualModelName;
    }

    public Integer getDuration() {
        return duration;
    }

    /**
     * The duration in days is an Integer that may be null, and no range is enforced.
     */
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

    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    /**
     * The contract amount is a BigDecimal stored as given; equals compares scale while compareTo
     * does not.
     */
    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    public BigDecimal getProjectBidProfitMargin() {
        return projectBidProfitMargin;
    }

    public void setProjectBidProfitMargin(BigDecimal projectBidProfitMargin) {
        this.projectBidProfitMargin = projectBidProfitMargin;
    }

    public Long getBuildUnit() {
        return buildUnit;
    }

    /**
     * buildUnit and buildUnitName, like signUnit and signUnitName, are id-and-name pairs whose
     * setters do not update each other.
     */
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

    public Date getSignDate() {
        return signDate;
    }

    /**
     * Stores the Date reference without copying, and signDateShow is not recomputed, so set both
     * when the date changes or the export text will go stale.
     */
    public void setSignDate(Date signDate) {
        this.signDate = signDate;
    }

    public String getSignDateShow() {
        return signDateShow;
    }

    /**
     * The export form is a free String; this class applies no date format to it.
     */
    public void setSignDateShow(String signDateShow) {
        this.signDateShow = signDateShow;
    }

    public Date getSupplementarySignTime() {
        return supplementarySignTime;
    }

    /**
     * The supplementary-agreement date follows the same rule as signDate:
     * supplementarySignTimeShow must be set separately.
     */
    public void setSupplementarySignTime(Date supplementarySignTime) {
        this.supplementarySignTime = supplementarySignTime;
    }

    public String getSupplementarySignTimeShow() {
        return supplementarySignTimeShow;
    }

    public void setSupplementarySignTimeShow(String supplementarySignTimeShow) {
        this.supplementarySignTimeShow = supplementarySignTimeShow;
    }

    public String getCreateTimeShow() {
        return createTimeShow;
    }

    /**
     * Only a display string for the creation time is kept in this class; no Date field for it is
     * declared here.
     */
    public void setCreateTimeShow(String createTimeShow) {
        this.createTimeShow = createTimeShow;
    }

    public Long getAgent() {
        return agent;
    }

    /**
     * agent holds the handler's id, and agentName must be filled in on its own.
     */
    public void setAgent(Long agent) {
        this.agent = agent;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getChangeState() {
        return changeState;
    }

    /**
     * changeState holds the codes "1", "2" or "3" as a String, so compare with "1".equals(state)
     * and not with integers.
     */
    public void setChangeState(String changeState) {
        this.changeState = changeState;
    }

    public String getChangeStateName() {
        return changeStateName;
    }

    /**
     * The display name is set independently and is not derived from changeState.
     */
    public void setChangeStateName(String changeStateName) {
        this.changeStateName = changeStateName;
    }

    public List<IncontractPromoterVO> getIncontractPromoterList() {
        return incontractPromoterList;
    }

    /**
     * Stores the caller's list directly; later changes to that list show through this row.
     */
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

    /**
     * Holds the payment-condition entries as a list, and each entry carries its own set of
     * proportions.
     */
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

    /**
     * Holds the settlement-and-guarantee entries as a list, and each entry mixes an amount with
     * proportions.
     */
    public void setIncontractSettlementGuaranteeList(List<IncontractSettlementGuaranteeVO> incontractSettlementGuaranteeList) {
        this.incontractSettlementGuaranteeList = incontractSettlementGuaranteeList;
    }

    public List<RecordIncontractReviewContentVO> getMarketList() {
        return marketList;
    }

    public void setMarketList(List<RecordIncontractReviewContentVO> marketList) {
        this.marketList = marketList;
    }

    /**
     * projectList holds department review items; it is not a list of projects and is unrelated to
     * projectId or projectName.
     */
    public List<RecordIncontractReviewContentVO> getProjectList() {
        return projectList;
    }

    public void setProjectList(List<RecordIncontractReviewContentVO> projectList) {
        this.projectList = projectList;
    }

    public List<RecordIncontractReviewContentVO> getFinanceList() {
        return financeList;
    }

    public void setFinanceList(List<RecordIncontractReviewContentVO> financeList) {
        this.financeList = financeList;
    }

    public List<RecordIncontractReviewContentVO> getLawList() {
        return lawList;
    }

    public void setLawList(List<RecordIncontractReviewContentVO> lawList) {
        this.lawList = lawList;
    }

    public List<RecordIncontractReviewContentVO> getBusinessList() {
        return businessList;
    }

    public void setBusinessList(List<RecordIncontractReviewContentVO> businessList) {
        this.businessList = businessList;
    }

    /**
     * businesslawList is its own field, separate from both businessList and lawList; items placed
     * in one do not appear in the others.
     */
    public List<RecordIncontractReviewContentVO> getBusinesslawList() {
        return businesslawList;
    }

    public void setBusinesslawList(List<RecordIncontractReviewContentVO> businesslawList) {
        this.businesslawList = businesslawList;
    }

    public List<RecordIncontractReviewContentVO> getTechnologyList() {
        return technologyList;
    }

    public void setTechnologyList(List<RecordIncontractReviewContentVO> technologyList) {
        this.technologyList = technologyList;
    }

    public List<RecordIncontractReviewContentVO> getOtherList() {
        return otherList;
    }

    /**
     * otherList collects review items from departments that have no dedicated list, and like every
     * list here it is null until set.
     */
    public void setOtherList(List<RecordIncontractReviewContentVO> otherList) {
        this.otherList = otherList;
    }
}
