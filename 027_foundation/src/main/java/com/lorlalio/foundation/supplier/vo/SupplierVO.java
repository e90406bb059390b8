/*
 * Carries a library supplier between layers as plain fields with getters and setters; no method
 * validates, derives or copies anything. The bank summary fields, the id and name pairs and the
 * exception fields are all set independently, so any agreement between them depends on the code
 * that fills the object. Lists and dates are stored and returned by reference, so changing a list
 * obtained from getBanks or getBrandList also changes this object.
 */
package com.lorlalio.foundation.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

/**
 * A supplier of the supplier library, with its bank accounts, its brands and the tenant it
 * cooperates as. The default account's details are copied to bankAccount, bankName and
 * bankAccountName.
 */
public class SupplierVO extends BaseVO {
    /**
     * Java serialization checks this value when it reads an instance back; changing it makes
     * earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String name;  //供应商名称
    /**
     * By the field comments, this is a credit code for an enterprise and an identity number for a
     * person, so which format applies depends on personal.
     */
    private String socialCreditCode;  //统一社会信用代码/身份证号
    /**
     * A one-letter String, not an enum, so any other letter, a capital or null is accepted as is.
     */
    private String personal;  //企业e/个人p
    /**
     * A boxed Long, so null means no cooperating tenant is recorded.
     */
    private Long tenant;  //协同租户
    private String address;  //地址
    /**
     * bankAccount, bankName and bankAccountName summarise the default entry of banks but are
     * separate fields: setBanks does not refresh them, so after banks changes the caller has to
     * copy the default account's values again. Per the field comments, an entry's bankCode goes to
     * bankAccount here and its bankAccount goes to bankAccountName.
     */
    private String bankAccount;  //银行账号
    private String bankName;  //开户行
    private String bankAccountName;  //账户名称
    /**
     * May be null or empty, and then there is no default account to copy into the summary fields
     * above.
     */
    private List<SupplierBankVO> banks;  //银行账户
    private String code;  //编码
    private Long orgId;  //组织id
    /**
     * enterpriseNature holds the code and enterpriseNatureName its display name; setting one does
     * not update the other, and the same holds for registerCountryId and registerCountryName,
     * supplyContentId and supplyContent, and gradeId and gradeName.
     */
    private String enterpriseNature;  //企业性质
    private String enterpriseNatureName;  //企业性质名称
    private String enterpriseType;  //企业类型
    /**
     * A mutable java.util.Date kept by reference, so later changes the caller makes to the Date it
     * passed in show up here; blTime behaves the same way.
     */
    private Date registerTime;  //注册时间
    private Long registerCountryId;  //注册区域id
    private String registerCountryName;  //注册区域名称
    private String legal;  //企业法人
    private String legalPhone;  //法人电话
    private String businessPerson;  //业务联系人
    private String businessPhone;  //业务联系人电话
    /**
     * Turnover and registered capital are free text, not numbers, so sums, comparisons or sorting
     * need parsing that copes with non-numeric values.
     */
    private String turnover;  //年营业额
    private String registeredCapital;  //注册金额
    /**
     * Unlike the other ids in this class, this one is a String, not a Long.
     */
    private String supplyContentId;  //供货内容id
    private String supplyContent;  //供货内容
    private String businessScope;  //经营范围
    private Date blTime;  //成立时间
    private String taxPayerType;  //纳税人类型
    private String billingAddress;  //开票地址
    private String billingPhone;  //开票电话
    private Long gradeId;  //等级id
    private String gradeName;  //等级名称
    /**
     * inException and the four fields after it describe the exception state: a Boolean that may be
     * null, the disposal date, the exception end date, the disposal type and the disposal record's
     * id. Nothing here compares exceptionEndDate with the current date, so inException stays as
     * set until something else changes it.
     */
    private Boolean inException;  //是否异常
    private Date punishDate;  //处置日期
    private Date exceptionEndDate;  //异常截止日期
    private String punishType;  //处置类型
    private Long punishId;  //处置单id
    private String systemId;  //来源系统
    /**
     * A Boolean that may be null, which Boolean.TRUE.equals treats as not coordinated.
     */
    private Boolean coordination;  //是否协同
    /**
     * BrandVO is resolved from this same package, because the file has no import for it.
     */
    private List<BrandVO> brandList;  //品牌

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

    /**
     * Returns a Long that may be null; assigning it to a long unboxes it and then throws
     * NullPointerException.
     */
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

    /**
     * Stores the given list itself, so later changes the caller makes to that list show here, and
     * the bank summary fields are left as they were.
     */
    public void setBanks(List<SupplierBankVO> banks) {
        this.banks = banks;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getEnterpriseNature() {
        return enterpriseNature;
    }

    public void setEnterpriseNature(String enterpriseNature) {
        this.enterpriseNature = enterpriseNature;
    }

    public String getEnterpriseNatureName() {
        return enterpriseNatureName;
    }

    public void setEnterpriseNatureName(String enterpriseNatureName) {
        this.enterpriseNatureName = enterpriseNatureName;
    }

    public String getEnterpriseType() {
        return enterpriseType;
    }

    public void setEnterpriseType(String enterpriseType) {
        this.enterpriseType = enterpriseType;
    }

    public Date getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(Date registerTime) {
        this.registerTime = registerTime;
    }

    public Long getRegisterCountryId() {
        return registerCountryId;
    }

    public void setRegisterCountryId(Long registerCountryId) {
        this.registerCountryId = registerCountryId;
    }

    public String getRegisterCountryName() {
        return registerCountryName;
    }

    public void setRegisterCountryName(String registerCountryName) {
        this.registerCountryName = registerCountryName;
    }

    public String getLegal() {
        return legal;
    }

    public void setLegal(String legal) {
        this.legal = legal;
    }

    public String getLegalPhone() {
        return legalPhone;
    }

    public void setLegalPhone(String legalPhone) {
        this.legalPhone = legalPhone;
    }

    public String getBusinessPerson() {
        return businessPerson;
    }

    public void setBusinessPerson(String businessPerson) {
        this.businessPerson = businessPerson;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public String getTurnover() {
        return turnover;
    }

    public void setTurnover(String turnover) {
        this.turnover = turnover;
    }

    public String getRegisteredCapital() {
        return registeredCapital;
    }

    public void setRegisteredCapital(String registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public String getSupplyContentId() {
        return supplyContentId;
    }

    public void setSupplyContentId(String supplyContentId) {
        this.supplyContentId = supplyContentId;
    }

    public String getSupplyContent() {
        return supplyContent;
    }

    public void setSupplyContent(String supplyContent) {
        this.supplyContent = supplyContent;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public Date getBlTime() {
        return blTime;
    }

    public void setBlTime(Date blTime) {
        this.blTime = blTime;
    }

    public String getTaxPayerType() {
        return taxPayerType;
    }

    public void setTaxPayerType(String taxPayerType) {
        this.taxPayerType = taxPayerType;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public String getBillingPhone() {
        return billingPhone;
    }

    public void setBillingPhone(String billingPhone) {
        this.billingPhone = billingPhone;
    }

    public Long getGradeId() {
        return gradeId;
    }

    public void setGradeId(Long gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    /**
     * Returns the Boolean as stored; using it directly in an if throws NullPointerException when
     * it is null.
     */
    public Boolean getInException() {
        return inException;
    }

    public void setInException(Boolean inException) {
        this.inException = inException;
    }

    public Date getPunishDate() {
        return punishDate;
    }

    public void setPunishDate(Date punishDate) {
        this.punishDate = punishDate;
    }

    public Date getExceptionEndDate() {
        return exceptionEndDate;
    }

    public void setExceptionEndDate(Date exceptionEndDate) {
        this.exceptionEndDate = exceptionEndDate;
    }

    public String getPunishType() {
        return punishType;
    }

    public void setPunishType(String punishType) {
        this.punishType = punishType;
    }

    public Long getPunishId() {
        return punishId;
    }

    public void setPunishId(Long punishId) {
        this.punishId = punishId;
    }

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public Boolean getCoordination() {
        return coordination;
    }

    public void setCoordination(Boolean coordination) {
        this.coordination = coordination;
    }

    /**
     * Returns the stored list itself or null, so code that iterates over it has to check for null.
     */
    public List<BrandVO> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandVO> brandList) {
        this.brandList = brandList;
    }
}
