/*
 * Carries one supplier-platform account as plain fields with getters and setters and no checks:
 * its Integer key, the String key of the supplier it belongs to, the account text and an Integer
 * status.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 供方平台的供应商账号
 */
public class ZjwjSupplierAccountVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /** 账号主键 */
    private Integer pkAccount;

    /** 供方平台的供应商主键 */
    private String pkSupplier;

    /** 账号 */
    private String account;

    /** 账号状态 */
    private Integer accountStatus;

    public Integer getPkAccount() {
        return pkAccount;
    }

    public void setPkAccount(Integer pkAccount) {
        this.pkAccount = pkAccount;
    }

    public String getPkSupplier() {
        return pkSupplier;
    }

    public void setPkSupplier(String pkSupplier) {
        this.pkSupplier = pkSupplier;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public Integer getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(Integer accountStatus) {
        // Stored as given; no status values are checked here, and null stays possible.
        this.accountStatus = accountStatus;
    }
}
