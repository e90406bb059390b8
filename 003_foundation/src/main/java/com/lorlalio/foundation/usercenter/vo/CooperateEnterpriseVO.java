/*
 * Carries one cooperation-enterprise application: the partner's and own enterprise names and ids,
 * a supplier id, the applicant, when they applied, the reason, a state string and a sort order.
 * Only the two enterprise id accessor pairs carry refer annotations with the code
 * "idm-enterprise". Every other member is a plain getter or setter.
 */
package com.lorlalio.foundation.usercenter.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

public class CooperateEnterpriseVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * The code is kept as a String, and nothing here checks its format or uniqueness.
     */
    private String code;

    //合作企业名称
    private String cooperationEnterpriseName;


    /**
     * This pairs with cooperationEnterpriseName as the partner's id and display name, and its
     * accessors carry the refer annotations.
     */
    private Long cooperateEnterId;

    private String myEnterpriseName;

    private Long myEnterpriseId;

    /**
     * Held as a String, unlike the Long enterprise and user ids.
     */
    private String supplierId;

    /**
     * applyPerson is a free-text name and applyUserId below is a separate numeric id; nothing here
     * keeps the two in step.
     */
    private String applyPerson;

    private Long applyUserId;
    /**
     * JSON keeps only the calendar day as seen in GMT+8, so the time of day is dropped. An instant
     * at 17:00 UTC is written as the following day, and a parsed value lands at midnight GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date applyTime;

    private String applyReason;

    /**
     * Free-form String; no set of allowed states is enforced here.
     */
    private String applyState;

    private Integer sequence;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCooperationEnterpriseName() {
        return cooperationEnterpriseName;
    }

    public void setCooperationEnterpriseName(String cooperationEnterpriseName) {
        this.cooperationEnterpriseName = cooperationEnterpriseName;
    }

    @ReferSerialTransfer(referCode = "idm-enterprise")
    public Long getcooperateEnterId() {
        return cooperateEnterId;
    }
    @ReferDeserialTransfer
    public void setcooperateEnterId(Long cooperateEnterId) {
        this.cooperateEnterId = cooperateEnterId;
    }

    public String getMyEnterpriseName() {
        return myEnterpriseName;
    }

    public void setMyEnterpriseName(String myEnterpriseName) {
        this.myEnterpriseName = myEnterpriseName;
    }

    @ReferSerialTransfer(referCode = "idm-enterprise")
    public Long getMyEnterpriseId() {
        return myEnterpriseId;
    }
    @ReferDeserialTransfer
    public void setMyEnterpriseId(Long myEnterpriseId) {
        this.myEnterpriseId = myEnterpriseId;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getApplyPerson() {
        return applyPerson;
    }

    public void setApplyPerson(String applyPerson) {
        this.applyPerson = applyPerson;
    }

    public Long getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(Long applyUserId) {
        this.applyUserId = applyUserId;
    }

    public Date getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(Date applyTime) {
        this.applyTime = applyTime;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getApplyState() {
        return applyState;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }


}
