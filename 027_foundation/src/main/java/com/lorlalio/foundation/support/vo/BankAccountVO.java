/*
 * Carries one bank account row as plain fields with getters and setters, covering the account
 * itself, its bank and bank category, the owner, internal-organisation status and enablement. The
 * flags are boxed Integers meant to hold 1 or 0, so null is possible, and nothing here rejects
 * other values. No method derives one field from another: ids and their names, the default flag
 * and its imported text, and enabled with its enabler and time are all set separately.
 */
package com.lorlalio.foundation.support.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

/**
 * A bank account of a supplier, a customer or an own organisation, as imported, listed and
 * chosen as default. warnType collects what an import found wrong with the row.
 */
public class BankAccountVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /**
     * By the field comments, bankCode holds the account number and bankAccount the account name,
     * as in SupplierBankVO.
     */
    private String bankCode;  //银行账号
    private String bankAccount;  //账户名称
    private Long bankId;  //银行档案id
    private String bankName;  //银行名称
    private Long categoryId;  //银行类别id
    private String categoryName;  //银行类别名称
    private String memo;  //备注
    /**
     * Compare with Integer.valueOf(1).equals(defaultFlag), or check for null first; a comparison
     * such as defaultFlag == 1 unboxes a null value and throws NullPointerException.
     */
    private Integer defaultFlag;  //是否默认 1是 0否
    /**
     * Holds the default flag as written in an import file; turning it into defaultFlag is left to
     * the importing code.
     */
    private String defaultFlagName;  //是否默认(导入文字)
    /**
     * A single String, so several findings for one row have to be joined into it.
     */
    private String warnType;  //导入校验提示
    /**
     * supplierId, customerId and orgId each name a possible owner; nothing here enforces that only
     * one of them is set.
     */
    private Long supplierId;  //供应商id
    private String supplierName;  //供应商名称
    private Long customerId;  //客户id
    private String customerName;  //客户名称
    private Long orgId;  //组织id
    private String orgName;  //组织名称
    /**
     * insideOrgId and insideState are set separately, so an id may be present while insideState is
     * 0 or null.
     */
    private Long insideOrgId;  //内部组织id
    private Integer insideState;  //是否内部 1是 0否
    /**
     * Like the other flags, a boxed Integer in which 1 means enabled; enableUserId, enableUserName
     * and enableTime are neither set nor cleared when it changes.
     */
    private Integer enabled;  //启用状态 1启用 0停用
    private Long enableUserId;  //启用人id
    private String enableUserName;  //启用人
    /**
     * A mutable Date stored by reference.
     */
    private Date enableTime;  //启用时间

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public Long getBankId() {
        return bankId;
    }

    public void setBankId(Long bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(Integer defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public String getDefaultFlagName() {
        return defaultFlagName;
    }

    public void setDefaultFlagName(String defaultFlagName) {
        this.defaultFlagName = defaultFlagName;
    }

    public String getWarnType() {
        return warnType;
    }

    public void setWarnType(String warnType) {
        this.warnType = warnType;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Long getInsideOrgId() {
        return insideOrgId;
    }

    public void setInsideOrgId(Long insideOrgId) {
        this.insideOrgId = insideOrgId;
    }

    public Integer getInsideState() {
        return insideState;
    }

    public void setInsideState(Integer insideState) {
        this.insideState = insideState;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public Long getEnableUserId() {
        return enableUserId;
    }

    public void setEnableUserId(Long enableUserId) {
        this.enableUserId = enableUserId;
    }

    public String getEnableUserName() {
        return enableUserName;
    }

    public void setEnableUserName(String enableUserName) {
        this.enableUserName = enableUserName;
    }

    public Date getEnableTime() {
        return enableTime;
    }

    public void setEnableTime(Date enableTime) {
        this.enableTime = enableTime;
    }
}
