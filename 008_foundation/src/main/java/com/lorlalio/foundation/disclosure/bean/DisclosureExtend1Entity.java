/*
 * Maps one row of table ejc_disclosure_extend1 to an object of free-text sections belonging to a
 * disclosure. Each field is tied to its column by its TableField annotation, and the class adds
 * only getters and setters to what BaseEntity supplies. The approval hook in
 * DisclosureBpmServiceImpl loads this row using the disclosure's own id, so that code expects the
 * row's id to equal the id of its disclosure.
 */
package com.lorlalio.foundation.disclosure.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 附加信息实体类
 *
 */
@TableName("ejc_disclosure_extend1")
public class DisclosureExtend1Entity extends BaseEntity {

    /**
     * Fixed serialization version, so instances written under it can still be read back as long as
     * it stays unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Overwritten after approval with a note naming the receivers, but only when the disclosure
     * has a receiver id; otherwise it is left as stored.
     */
    @TableField(value="cc_info")
    private String ccInfo;
    /**
     * Holds the parent disclosure's id, but the approval hook looks this row up by entity id
     * rather than by this field, so both must be kept in step.
     */
    @TableField(value="disclosure_id")
    private  Long disclosureId;

    @TableField(value = "employer")
    private String employer;

    @TableField(value = "employer_finish_work_condition")
    private String employerFinishWorkCondition;

    @TableField(value = "contractor_finish_work_condition")
    private String contractorFinishWorkCondition;

    @TableField(value = "construction_key")
    private String constructionKey;

    @TableField(value = "bid_strategy")
    private String bidStrategy;

    @TableField(value = "quantity_confirmation")
    private String quantityConfirmation;

    /**
     * The annotation sets the column name, so renaming the Java field alone leaves the SQL column
     * unchanged.
     */
    @TableField(value = "contrac_negotiation_key")
    private String contracNegotiationKey;

    @TableField(value = "contract_payment_method")
    private String contractPaymentMethod;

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

    public Long getDisclosureId() {
        return disclosureId;
    }

    public void setDisclosureId(Long disclosureId) {
        this.disclosureId = disclosureId;
    }

    public String getCcInfo() {
        return ccInfo;
    }

    /**
     * Anything set here is replaced by the approval hook whenever the disclosure has a receiver
     * id.
     */
    public void setCcInfo(String ccInfo) {
        this.ccInfo = ccInfo;
    }
}
