/*
 * Carries one disclosure as a single flat object: the main-table fields, then the two groups of
 * extension-table fields, each with a plain getter and setter. The first nine fields match
 * DisclosureEntity's properties in name and type. syncEsFlag has no counterpart in
 * DisclosureEntity, and neither do the extension fields. Boxed Integer and Long types let an unset
 * state or id stay null instead of defaulting to 0.
 */
package com.lorlalio.foundation.disclosure.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 交底信息（总表数据）：主表与两张扩展表的字段合在一起，保存时按字段名分到三张表
 *
 */
public class DisclosureVO extends BaseVO {

    /**
     * Kept fixed so serialized instances keep a stable version id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Main-table fields, declared in the same order as in DisclosureEntity; receiverId holds its
     * ids as one comma-separated string, like the entity's column.
     */
    private String billCode;
    private Integer billState;
    private Long contractId;
    private String contractName;
    private Long projectId;
    private String projectName;
    private String disclosureLevel;
    private String receiver;
    private String receiverId;
    private Integer syncEsFlag;

    /** 附加信息（扩展表1） */
    private String ccInfo;
    /**
     * disclosureId sits in the first extension group beside ccInfo; nothing in this class fills it
     * from any other id, so it stays null until a caller or mapper sets it.
     */
    private Long disclosureId;
    private String employer;
    private String employerFinishWorkCondition;
    private String contractorFinishWorkCondition;
    private String constructionKey;
    private String bidStrategy;
    private String quantityConfirmation;
    private String contracNegotiationKey;
    private String contractPaymentMethod;

    /** 附加信息（扩展表2） */
    private String completionAcceptance;
    private String completionSettlement;
    private String durationPostpone;
    private String engineChange;
    private String projectSubcontracte;
    private String performanceSecurity;
    private String remark;
    private String designDisclosure;
    private String otherDisclosure;

    /**
     * Accessors only store and return the field, with no trimming, defaults or validation, so a
     * getter returns exactly what was last set.
     */
    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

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

    /**
     * disclosureLevel is free text here; this class does not restrict it to the first- or
     * second-level values.
     */
    public String getDisclosureLevel() {
        return disclosureLevel;
    }

    public void setDisclosureLevel(String disclosureLevel) {
        this.disclosureLevel = disclosureLevel;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public Integer getSyncEsFlag() {
        return syncEsFlag;
    }

    public void setSyncEsFlag(Integer syncEsFlag) {
        this.syncEsFlag = syncEsFlag;
    }

    /**
     * From here to getContractPaymentMethod, the accessors belong to the first extension group, in
     * declaration order.
     */
    public String getCcInfo() {
        return ccInfo;
    }

    public void setCcInfo(String ccInfo) {
        this.ccInfo = ccInfo;
    }

    public Long getDisclosureId() {
        return disclosureId;
    }

    public void setDisclosureId(Long disclosureId) {
        this.disclosureId = disclosureId;
    }

    public String getEmployer() {
        return employer;
    }

    public void setEmployer(String employer) {
        this.employer = employer;
    }

    public String getEmployerFinishWorkCondition() {
        return employerFinishWorkCondition;
    }

    public void setEmployerFinishWorkCondition(String employerFinishWorkCondition) {
        this.employerFinishWorkCondition = employerFinishWorkCondition;
    }

    public String getContractorFinishWorkCondition() {
        return contractorFinishWorkCondition;
    }

    public void setContractorFinishWorkCondition(String contractorFinishWorkCondition) {
        this.contractorFinishWorkCondition = contractorFinishWorkCondition;
    }

    public String getConstructionKey() {
        return constructionKey;
    }

    public void setConstructionKey(String constructionKey) {
        this.constructionKey = constructionKey;
    }

    public String getBidStrategy() {
        return bidStrategy;
    }

    public void setBidStrategy(String bidStrategy) {
        this.bidStrategy = bidStrategy;
    }

    public String getQuantityConfirmation() {
        return quantityConfirmation;
    }

    public void setQuantityConfirmation(String quantityConfirmation) {
        this.quantityConfirmation = quantityConfirmation;
    }

    public String getContracNegotiationKey() {
        return contracNegotiationKey;
    }

    public void setContracNegotiationKey(String contracNegotiationKey) {
        this.contracNegotiationKey = contracNegotiationKey;
    }

    public String getContractPaymentMethod() {
        return contractPaymentMethod;
    }

    public void setContractPaymentMethod(String contractPaymentMethod) {
        this.contractPaymentMethod = contractPaymentMethod;
    }

    /**
     * From here to the end of the class, the accessors belong to the second extension group.
     */
    public String getCompletionAcceptance() {
        return completionAcceptance;
    }

    public void setCompletionAcceptance(String completionAcceptance) {
        this.completionAcceptance = completionAcceptance;
    }

    public String getCompletionSettlement() {
        return completionSettlement;
    }

    public void setCompletionSettlement(String completionSettlement) {
        this.completionSettlement = completionSettlement;
    }

    public String getDurationPostpone() {
        return durationPostpone;
    }

    public void setDurationPostpone(String durationPostpone) {
        this.durationPostpone = durationPostpone;
    }

    public String getEngineChange() {
        return engineChange;
    }

    public void setEngineChange(String engineChange) {
        this.engineChange = engineChange;
    }

    public String getProjectSubcontracte() {
        return projectSubcontracte;
    }

    public void setProjectSubcontracte(String projectSubcontracte) {
        this.projectSubcontracte = projectSubcontracte;
    }

    public String getPerformanceSecurity() {
        return performanceSecurity;
    }

    public void setPerformanceSecurity(String performanceSecurity) {
        this.performanceSecurity = performanceSecurity;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * designDisclosure and otherDisclosure close the second group; like the others, they are plain
     * strings with no length check here.
     */
    public String getDesignDisclosure() {
        return designDisclosure;
    }

    public void setDesignDisclosure(String designDisclosure) {
        this.designDisclosure = designDisclosure;
    }

    public String getOtherDisclosure() {
        return otherDisclosure;
    }

    public void setOtherDisclosure(String otherDisclosure) {
        this.otherDisclosure = otherDisclosure;
    }
}
