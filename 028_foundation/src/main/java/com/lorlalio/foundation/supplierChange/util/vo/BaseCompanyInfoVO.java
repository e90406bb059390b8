/*
 * Carries one company's registration record from a lookup as plain text fields plus a list of
 * BaseCertificateVO. TYCEnterpriseInfoVO extends it and fills it from JSON.
 * SupplierChangeBillEntity holds typed counterparts of several of these fields, such as
 * registeredCapital as a BigDecimal and registerTime as a Date.
 */
package com.lorlalio.foundation.supplierChange.util.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业工商信息（各企业信息查询实现的通用结果）；资本为带单位的原文，如“5000万人民币”
 */
public class BaseCompanyInfoVO {

    /** 企业名称 */
    private String name;

    /** 统一社会信用代码 */
    private String socialCreditCode;

    /** 经营范围 */
    private String businessScope;

    /** 注册资本 */
    private String registeredCapitalStr;

    /** 实缴资本 */
    private String paidCapitalStr;

    /** 登记状态 */
    private String businessStatus;

    /** 法定代表人 */
    private String legalPerson;

    /** 成立日期（yyyy-MM-dd） */
    private String registerTime;

    /** 企业类型 */
    private String companyType;

    /** 注册地址 */
    private String registeredAddress;

    /** 纳税人资质，多个以分号分隔 */
    private String taxpayerType;

    /** 资质证书 */
    private List<BaseCertificateVO> certiList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    /**
     * Text with a unit, so it cannot go straight into a BigDecimal; new BigDecimal("5000万人民币")
     * throws NumberFormatException.
     */
    public String getRegisteredCapitalStr() {
        return registeredCapitalStr;
    }

    public void setRegisteredCapitalStr(String registeredCapitalStr) {
        this.registeredCapitalStr = registeredCapitalStr;
    }

    public String getPaidCapitalStr() {
        return paidCapitalStr;
    }

    public void setPaidCapitalStr(String paidCapitalStr) {
        this.paidCapitalStr = paidCapitalStr;
    }

    /**
     * Stored in SupplierChangeBillEntity as registerStatus, a different name.
     */
    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    /**
     * Text rather than Date, so no parse happens here and an unexpected format passes through
     * unchecked.
     */
    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
    }

    /**
     * Several values come back as one string; for example, "A;B" split on ';' gives two entries.
     */
    public String getTaxpayerType() {
        return taxpayerType;
    }

    public void setTaxpayerType(String taxpayerType) {
        this.taxpayerType = taxpayerType;
    }

    /**
     * Returns the live list, empty by default, so certificates can be appended without a setter
     * call.
     */
    public List<BaseCertificateVO> getCertiList() {
        return certiList;
    }

    /**
     * Passing null replaces the empty default and makes getCertiList return null.
     */
    public void setCertiList(List<BaseCertificateVO> certiList) {
        this.certiList = certiList;
    }
}
