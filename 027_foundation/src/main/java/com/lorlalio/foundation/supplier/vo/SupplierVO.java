package com.lorlalio.foundation.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

/**
 * A supplier of the supplier library, with its bank accounts and the tenant it cooperates as.
 * The default account's details are copied to bankAccount, bankName and bankAccountName.
 */
public class SupplierVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String name;  //供应商名称
    private String socialCreditCode;  //统一社会信用代码/身份证号
    private String personal;  //企业e/个人p
    private Long tenant;  //协同租户
    private String address;  //地址
    private String bankAccount;  //银行账号
    private String bankName;  //开户行
    private String bankAccountName;  //账户名称
    private List<SupplierBankVO> banks;  //银行账户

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

    public String getPersonal() {
        return personal;
    }

    public void setPersonal(String personal) {
        this.personal = personal;
    }

    public Long getTenant() {
        return tenant;
    }

    public void setTenant(Long tenant) {
        this.tenant = tenant;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public List<SupplierBankVO> getBanks() {
        return banks;
    }

    public void setBanks(List<SupplierBankVO> banks) {
        this.banks = banks;
    }
}
