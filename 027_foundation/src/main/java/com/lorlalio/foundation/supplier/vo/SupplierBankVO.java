/*
 * Holds one bank account of a supplier as plain fields with getters and setters; nothing here
 * checks values or makes sure only one account in a list is the default.
 */
package com.lorlalio.foundation.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A bank account of a supplier; one of them is the default.
 */
public class SupplierBankVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /**
     * Going by the field comments, bankCode holds the account number and bankAccount the account
     * name, which is the reverse of what SupplierVO's bankAccount holds.
     */
    private String bankCode;  //银行账号
    private String bankAccount;  //账户名称
    private String bankName;  //开户行
    private String address;  //开户行地址
    /**
     * A Boolean, so it can be null as well as true or false; Boolean.TRUE.equals(defaultable)
     * reads null as not default without unboxing.
     */
    private Boolean defaultable;  //是否默认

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Boolean getDefaultable() {
        return defaultable;
    }

    public void setDefaultable(Boolean defaultable) {
        this.defaultable = defaultable;
    }
}
