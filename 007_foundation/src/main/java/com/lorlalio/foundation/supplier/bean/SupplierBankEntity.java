/*
 * Maps one bank account of a supplier in ejc_support_supplier_bank; pid links the row to its
 * supplier, and SupplierEntity keeps these rows in its banks list. A supplier can have several
 * rows. The defaultable flag marks which of them is the default.
 */
package com.lorlalio.foundation.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 供应商的银行账户，pid 为供应商id；默认账户的信息在查询供应商时带到供应商上
 */
@TableName(value = "ejc_support_supplier_bank")
public class SupplierBankEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 供应商id */
    @TableField(value = "pid")
    private Long pid;

    /** 银行账号 */
    @TableField(value = "bank_code")
    private String bankCode;

    /** 账户名称 */
    @TableField(value = "bank_account")
    private String bankAccount;

    /** 开户行 */
    @TableField(value = "bank_name")
    private String bankName;

    /** 开户行地址 */
    @TableField(value = "address")
    private String address;

    /** 是否默认 */
    @TableField(value = "defaultable")
    private Boolean defaultable;

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    /**
     * Per the field comments, bankCode holds the account number and bankAccount the account name,
     * while SupplierEntity's bankAccount is commented as the number, so copy by meaning rather
     * than by matching field names.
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

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * address is the bank branch address, not the supplier's own address on SupplierEntity.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * defaultable is a Boolean wrapper and may be null. Test it with Boolean.TRUE.equals rather
     * than unboxing it, which throws on null.
     */
    public Boolean getDefaultable() {
        return defaultable;
    }

    public void setDefaultable(Boolean defaultable) {
        this.defaultable = defaultable;
    }
}
