/*
 * Carries the details of one contract promoter (the employer letting the contract): name, nature
 * as both a code and a display name, social credit code, address, legal representative and
 * telephone. All members are plain getters and setters with no checks, and RecordIncontractVO
 * holds a list of these.
 */
package com.lorlalio.foundation.incontract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 发包人信息
 */
public class IncontractPromoterVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /** 发包人名称 */
    private String promoterName;

    /** 发包人性质 */
    private String promoterNature;

    /** 发包人性质名称 */
    private String promoterNatureName;

    /** 发包人统一社会信用代码 */
    private String promoterSocialCreditCode;

    /** 发包人地址 */
    private String promoterAdress;

    /** 发包人法定代表人 */
    private String promoterLegal;

    /** 发包人电话 */
    private String promoterTelephone;

    public String getPromoterName() {
        return promoterName;
    }

    public void setPromoterName(String promoterName) {
        this.promoterName = promoterName;
    }

    public String getPromoterNature() {
        return promoterNature;
    }

    /**
     * The nature code and promoterNatureName are separate fields, and setting one does not fill or
     * clear the other.
     */
    public void setPromoterNature(String promoterNature) {
        this.promoterNature = promoterNature;
    }

    public String getPromoterNatureName() {
        return promoterNatureName;
    }

    public void setPromoterNatureName(String promoterNatureName) {
        this.promoterNatureName = promoterNatureName;
    }

    public String getPromoterSocialCreditCode() {
        return promoterSocialCreditCode;
    }

    /**
     * Stored as given, with no length or format check on the credit code.
     */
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

    public String getPromoterTelephone() {
        return promoterTelephone;
    }

    public void setPromoterTelephone(String promoterTelephone) {
        this.promoterTelephone = promoterTelephone;
    }
}
