/*
 * Carries a change review to the client along with contract details of the change bill under
 * review. One object holds both the review header and its list of content items. Several parties
 * appear as id and name pairs (project, build unit, sign unit), and the contracting model appears
 * as a code and name pair; nothing here checks that each pair matches. Money and margin use
 * BigDecimal, while duration and bill state use Integer, so each of them may be null. Accessors
 * read and write fields directly.
 */
package com.lorlalio.foundation.incontract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.List;

/**
 * 变更评审，带所评审变更单的合同信息
 */
public class ChangeIncontractReviewVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /** 变更单id */
    private Long changeIncontractId;

    /** 变更单单据状态 */
    private Integer contractBillState;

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

    /** 评审内容 */
    private List<ChangeIncontractReviewContentVO> changeIncontractReviewContentList;

    public Long getChangeIncontractId() {
        return changeIncontractId;
    }

    public void setChangeIncontractId(Long changeIncontractId) {
        this.changeIncontractId = changeIncontractId;
    }

    /**
     * Holds the change bill's state, not the review's own, and is null when unset.
     */
    public Integer getContractBillState() {
        return contractBillState;
    }

    public void setContractBillState(Integer contractBillState) {
        this.contractBillState = contractBillState;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    /**
     * projectId and projectName are set separately, with no link between them.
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
     * The stored code for the model; contractualModelName carries its display text and is set on
     * its own.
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
     * Counted in days; being an Integer, a missing duration stays null instead of 0.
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
     * BigDecimal keeps the exact decimal amount. Compare values with compareTo, because equals
     * also checks scale, so 1.0 and 1.00 differ.
     */
    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    public BigDecimal getProjectBidProfitMargin() {
        return projectBidProfitMargin;
    }

    public void setProjectBidProfitMargin(BigDecimal projectBidProfitMargin) {
        this.projectBidProfitMargin = projectBidProfitMargin;
    }

    /**
     * Id of the build unit; buildUnitName is filled separately and may disagree with it.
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

    /**
     * The sign unit uses the same id and name split as the build unit.
     */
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
     * Returns the stored list itself and is null until set; its items may nest further through
     * their children.
     */
    public List<ChangeIncontractReviewContentVO> getChangeIncontractReviewContentList() {
        return changeIncontractReviewContentList;
    }

    /**
     * Stores the given list without copying it.
     */
    public void setChangeIncontractReviewContentList(List<ChangeIncontractReviewContentVO> changeIncontractReviewContentList) {
        this.changeIncontractReviewContentList = changeIncontractReviewContentList;
    }
}
