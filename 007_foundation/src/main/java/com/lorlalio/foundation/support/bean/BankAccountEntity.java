/*
 * Maps one row of ejc_support_bank_account, binding each field to its column with @TableField on
 * top of BaseEntity. An account records its owner through separate supplier, customer and org
 * id/name pairs. It points to the bank and bank category by id, with a copied name next to each
 * id. Enabling and disabling each record a user id, user name and time. The flags are Integer
 * values that may be null. The accessors only hold values; nothing here ties a name to its id or
 * limits a flag to 1 or 0.
 */
package com.lorlalio.foundation.support.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 银行账户：供应商、客户或内部单位的银行账户
 */
@TableName(value = "ejc_support_bank_account")
public class BankAccountEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 银行账号 */
    @TableField(value = "bank_code")
    private String bankCode;

    /** 账户名称 */
    @TableField(value = "bank_account")
    private String bankAccount;

    /** 银行档案id */
    @TableField(value = "bank_id")
    private Long bankId;

    /** 银行名称 */
    @TableField(value = "bank_name")
    private String bankName;

    /** 银行类别id */
    @TableField(value = "category_id")
    private Long categoryId;

    /** 银行类别名称 */
    @TableField(value = "category_name")
    private String categoryName;

    /** 备注 */
    @TableField(value = "memo")
    private String memo;

    /** 是否默认 1是 0否 */
    @TableField(value = "default_flag")
    private Integer defaultFlag;

    /** 供应商id */
    @TableField(value = "supplier_id")
    private Long supplierId;

    /** 供应商名称 */
    @TableField(value = "supplier_name")
    private String supplierName;

    /** 客户id */
    @TableField(value = "customer_id")
    private Long customerId;

    /** 客户名称 */
    @TableField(value = "customer_name")
    private String customerName;

    /** 组织id */
    @TableField(value = "org_id")
    private Long orgId;

    /** 组织名称 */
    @TableField(value = "org_name")
    private String orgName;

    /** 内部组织id */
    @TableField(value = "inside_org_id")
    private Long insideOrgId;

    /** 是否内部 1是 0否 */
    @TableField(value = "inside_state")
    private Integer insideState;

    /** 启用状态 1启用 0停用 */
    @TableField(value = "enabled")
    private Integer enabled;

    /** 启用人id */
    @TableField(value = "enable_user_id")
    private Long enableUserId;

    /** 启用人 */
    @TableField(value = "enable_user_name")
    private String enableUserName;

    /** 启用时间 */
    @TableField(value = "enable_time")
    private Date enableTime;

    /** 停用人id */
    @TableField(value = "unenable_user_id")
    private Long unenableUserId;

    /** 停用人 */
    @TableField(value = "unenable_user_name")
    private String unenableUserName;

    /** 停用时间 */
    @TableField(value = "unenable_time")
    private Date unenableTime;

    /**
     * Kept as a String, so leading zeros and separators in an account number survive unchanged.
     */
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

    /**
     * The bank name is not looked up from this id; set bankName at the same time so the copy
     * matches.
     */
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

    /**
     * categoryName is a separate copy and is not refreshed when this id changes.
     */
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

    /**
     * Accepts any Integer, including null; per the field's comment only 1 and 0 carry meaning.
     */
    public void setDefaultFlag(Integer defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    /**
     * supplierName is not derived from this id, so callers set both together.
     */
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

    /**
     * As with the supplier pair, customerName must be set alongside this id by the caller.
     */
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

    /**
     * orgName is independent of this id and is set separately.
     */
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

    /**
     * Integer flag; null is possible as well as 1 and 0.
     */
    public void setInsideState(Integer insideState) {
        this.insideState = insideState;
    }

    public Integer getEnabled() {
        return enabled;
    }

    /**
     * Changes only the flag. The enable or disable user and time fields are separate and must be
     * filled by the caller as well.
     */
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

    /**
     * Returns the stored Date object itself, so changing it in place also changes the entity.
     */
    public Date getEnableTime() {
        return enableTime;
    }

    /**
     * Stores the reference it is given, not a copy.
     */
    public void setEnableTime(Date enableTime) {
        this.enableTime = enableTime;
    }

    public Long getUnenableUserId() {
        return unenableUserId;
    }

    public void setUnenableUserId(Long unenableUserId) {
        this.unenableUserId = unenableUserId;
    }

    public String getUnenableUserName() {
        return unenableUserName;
    }

    public void setUnenableUserName(String unenableUserName) {
        this.unenableUserName = unenableUserName;
    }

    public Date getUnenableTime() {
        return unenableTime;
    }

    /**
     * Stores the reference it is given, just as setEnableTime does.
     */
    public void setUnenableTime(Date unenableTime) {
        this.unenableTime = unenableTime;
    }
}
