/*
 * Maps a tenant's copy of a supplier in ejc_support_tenant_supplier, with originId pointing back
 * at the SupplierEntity row it was taken from. It declares the same column fields as
 * SupplierEntity, with the same column names and update strategies. It has no systemId,
 * coordination, banks or brandList, so a copy carries no child bank or brand rows of its own.
 * Fields can be copied across by matching names, and the three punishment fields are written on
 * update even when null.
 */
package com.lorlalio.foundation.supplier.bean;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 租户引入的供应商：供应商库中一条供应商在某租户下的副本，originId 指向供应商库
 */
@TableName(value = "ejc_support_tenant_supplier")
public class TenantSupplierEntity extends BaseEntity {
    /**
     * Explicit serialization version, kept fixed when fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    /** 供应商库id */
    @TableField(value = "origin_id")
    private Long originId;

    /** 编码 */
    @TableField(value = "code")
    private String code;

    /** 供应商名称 */
    @TableField(value = "name")
    private String name;

    /** 统一社会信用代码/身份证号 */
    @TableField(value = "social_credit_code")
    private String socialCreditCode;

    /** 企业e/个人p */
    @TableField(value = "personal")
    private String personal;

    /** 组织id */
    @TableField(value = "org_id")
    private Long orgId;

    /** 协同租户 */
    @TableField(value = "tenant")
    private Long tenant;

    /** 企业性质 */
    @TableField(value = "enterprise_nature")
    private String enterpriseNature;

    /** 企业性质名称 */
    @TableField(value = "enterprise_nature_name")
    private String enterpriseNatureName;

    /** 企业类型 */
    @TableField(value = "enterprise_type")
    private String enterpriseType;

    /** 公司住址 */
    @TableField(value = "address")
    private String address;

    /** 注册时间 */
    @TableField(value = "register_time")
    private Date registerTime;

    /** 注册区域id */
    @TableField(value = "register_country_id")
    private Long registerCountryId;

    /** 注册区域名称 */
    @TableField(value = "register_country_name")
    private String registerCountryName;

    /** 企业法人 */
    @TableField(value = "legal")
    private String legal;

    /** 法人电话 */
    @TableField(value = "legal_phone")
    private String legalPhone;

    /** 业务联系人 */
    @TableField(value = "business_person")
    private String businessPerson;

    /** 业务联系人电话 */
    @TableField(value = "business_phone")
    private String businessPhone;

    /** 年营业额 */
    @TableField(value = "turnover")
    private String turnover;

    /** 注册金额 */
    @TableField(value = "registered_capital")
    private String registeredCapital;

    /** 供货内容id */
    @TableField(value = "supply_content_id")
    private String supplyContentId;

    /** 供货内容 */
    @TableField(value = "supply_content")
    private String supplyContent;

    /** 经营范围 */
    @TableField(value = "business_scope")
    private String businessScope;

    /** 成立时间 */
    @TableField(value = "bl_time")
    private Date blTime;

    /** 纳税人类型 */
    @TableField(value = "tax_payer_type")
    private String taxPayerType;

    /** 开票地址 */
    @TableField(value = "billing_address")
    private String billingAddress;

    /** 开票电话 */
    @TableField(value = "billing_phone")
    private String billingPhone;

    /** 开户行 */
    @TableField(value = "bank_name")
    private String bankName;

    /** 银行账号 */
    @TableField(value = "bank_account")
    private String bankAccount;

    /** 等级id */
    @TableField(value = "grade_id")
    private Long gradeId;

    /** 等级名称 */
    @TableField(value = "grade_name")
    private String gradeName;

    /** 是否异常 */
    @TableField(value = "in_exception")
    private Boolean inException;

    /** 处置日期 */
    @TableField(value = "punish_date")
    private Date punishDate;

    /** 异常截止日期 */
    @TableField(value = "exception_end_date", updateStrategy = FieldStrategy.IGNORED)
    private Date exceptionEndDate;

    /** 处置类型 */
    @TableField(value = "punish_type", updateStrategy = FieldStrategy.IGNORED)
    private String punishType;

    /** 处置单id */
    @TableField(value = "punish_id", updateStrategy = FieldStrategy.IGNORED)
    private Long punishId;

    /**
     * originId holds the SupplierEntity id, not its code. Nothing in this class marks it unique or
     * checks that the source row exists.
     */
    public Long getOriginId() {
        return originId;
    }

    public void setOriginId(Long originId) {
        this.originId = originId;
    }

    /**
     * code is copied from the source supplier, and nothing here keeps it in step if the source
     * code later changes.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * As on SupplierEntity, socialCreditCode holds a credit code or a personal ID number depending
     * on personal.
     */
    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public String getPersonal() {
        return personal;
    }

    /**
     * personal is "e" for an enterprise or "p" for a person per its comment; any other String is
     * accepted without error.
     */
    public void setPersonal(String personal) {
        this.personal = personal;
    }

    public Long getOrgId() {
        return orgId;
    }

    /**
     * orgId is a nullable Long, so null means no organisation is set rather than id 0.
     */
    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getTenant() {
        return tenant;
    }

    /**
     * tenant has the same collaborating-tenant meaning and column as on SupplierEntity.
     */
    public void setTenant(Long tenant) {
        this.tenant = tenant;
    }

    public String getEnterpriseNature() {
        return enterpriseNature;
    }

    /**
     * enterpriseNature and enterpriseNatureName are a code and its display text stored side by
     * side; change them together.
     */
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Date getRegisterTime() {
        return registerTime;
    }

    /**
     * registerTime is a java.util.Date including a time of day, so exact equality across the same
     * day can fail.
     */
    public void setRegisterTime(Date registerTime) {
        this.registerTime = registerTime;
    }

    public Long getRegisterCountryId() {
        return registerCountryId;
    }

    /**
     * registerCountryId and registerCountryName are an id and name pair, and nothing here checks
     * that they match.
     */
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

    /**
     * turnover is text, so "900" sorts after "1000"; parse it before numeric use.
     */
    public void setTurnover(String turnover) {
        this.turnover = turnover;
    }

    public String getRegisteredCapital() {
        return registeredCapital;
    }

    /**
     * registeredCapital is also stored as text and needs parsing before any calculation.
     */
    public void setRegisteredCapital(String registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public String getSupplyContentId() {
        return supplyContentId;
    }

    /**
     * supplyContentId is a String, unlike the Long id fields, so its content is not checked as a
     * number.
     */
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

    /**
     * blTime is the founding date, kept apart from registerTime.
     */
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

    public String getBankName() {
        return bankName;
    }

    /**
     * With no banks list on this class, bankName and bankAccount are the only bank details the
     * copy holds.
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public Long getGradeId() {
        return gradeId;
    }

    /**
     * The copy has its own gradeId and gradeName columns, so setting them here does not change the
     * source supplier's grade.
     */
    public void setGradeId(Long gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public Boolean getInException() {
        return inException;
    }

    /**
     * inException is a Boolean wrapper; null means unset and is distinct from false.
     */
    public void setInException(Boolean inException) {
        this.inException = inException;
    }

    public Date getPunishDate() {
        return punishDate;
    }

    /**
     * punishDate has no updateStrategy and so follows the global MyBatis-Plus setting, unlike the
     * three fields after it.
     */
    public void setPunishDate(Date punishDate) {
        this.punishDate = punishDate;
    }

    public Date getExceptionEndDate() {
        return exceptionEndDate;
    }

    /**
     * With FieldStrategy.IGNORED, an update writes exception_end_date even when it is null; for
     * example, updating from a new copy that has only its id and name set clears this column along
     * with punish_type and punish_id.
     */
    public void setExceptionEndDate(Date exceptionEndDate) {
        this.exceptionEndDate = exceptionEndDate;
    }

    public String getPunishType() {
        return punishType;
    }

    /**
     * punishType is in the same IGNORED group, so setting it to null and updating blanks the
     * column.
     */
    public void setPunishType(String punishType) {
        this.punishType = punishType;
    }

    public Long getPunishId() {
        return punishId;
    }

    /**
     * punishId is written on every update, null included, because of its IGNORED strategy.
     */
    public void setPunishId(Long punishId) {
        this.punishId = punishId;
    }
}
