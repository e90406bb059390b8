/*
 * Holds one contact person of a customer: the customer's id, the contact's name, mobile number,
 * description and kingdeeId. It only stores values.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A contact person of a customer.
 */
public class CustomerLinkerVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Long customerId;  //客户id
    private String linkman;  //联系人
    private String cellphone;  //手机号码
    private String description;  //说明
    private String kingdeeId;  //金蝶联系人内码

    /**
     * CustomerVO does not set customerId when this contact is added to its gridheaders list, so
     * callers must keep the two consistent themselves.
     */
    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * kingdeeId is a String, unlike the Long customerId, and the two are unrelated here.
     */
    public String getKingdeeId() {
        return kingdeeId;
    }

    public void setKingdeeId(String kingdeeId) {
        this.kingdeeId = kingdeeId;
    }
}
