/*
 * Maps one row of ejc_share_supplier_change_bill: the scalar fields are columns named by
 * @TableField, holding the supplier data as it should read after the change, plus the bill number
 * and the old data as JSON text. The six lists are not columns (exist = false); each carries
 * @SubEntity naming, by fully qualified class name, the service for its row type.
 * SupplierChangeBillVO mirrors these fields with VO element types and adds two file lists that
 * have no field here.
 */
package com.lorlalio.foundation.supplierChange.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.foundation.share.bean.SupplierAccessCertificateEntity;
import com.lorlalio.foundation.share.bean.SupplierAuthEntity;
import com.lorlalio.foundation.share.bean.SupplierBankEntity;
import com.lorlalio.foundation.share.bean.SupplierCertEntity;
import com.lorlalio.foundation.share.bean.SupplierCoreTeamEntity;
import com.lorlalio.foundation.share.bean.SupplierFileEntity;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 供应商变更单：变更后的供应商信息与六个子表（子表行与供应商的子表同类，pid 为变更单id），
 * 新单保存时记下变更前的供应商；审批通过后由 supplierChangeBill 回调写回供应商
 */
@TableName(value = "ejc_share_supplier_change_bill")
public class SupplierChangeBillEntity extends BaseEntity {
    /**
     * Fixed so the serialized form stays readable across recompiles as long as fields stay
     * compatible; change it only on an incompatible change.
     */
    private static final long serialVersionUID = 1L;

    /** 变更的供应商id */
    @TableField(value = "supplier_id")
    private Long supplierId;

    /** 变更单号 */
    @TableField(value = "bill_code")
    private String billCode;

    /** 变更前的供应商（JSON） */
    @TableField(value = "supplier_old_data")
    private String supplierOldData;

    /** 供应商编码 */
    @TableField(value = "code")
    private String code;

    /** 供应商名称 */
    @TableField(value = "name")
    private String name;

    /** 统一社会信用代码 */
    @TableField(value = "social_credit_code")
    private String socialCreditCode;

    /** 经营范围 */
    @TableField(value = "business_scope")
    private String businessScope;

    /** 所在地区 */
    @TableField(value = "area")
    private String area;

    /** 所在地区名称 */
    @TableField(value = "area_name")
    private String areaName;

    /** 地址 */
    @TableField(value = "address")
    private String address;

    /** 电话 */
    @TableField(value = "telephone")
    private String telephone;

    /** 成立日期 */
    @TableField(value = "register_time")
    private Date registerTime;

    /** 注册资本（元） */
    @TableField(value = "registered_capital")
    private BigDecimal registeredCapital;

    /** 实缴资本（元） */
    @TableField(value = "actual_register_mny")
    private String actualRegisterMny;

    /** 集团内/外 */
    @TableField(value = "group_in_or_out")
    private String groupInOrOut;

    /** 企业性质 */
    @TableField(value = "enterprise_nature_name")
    private String enterpriseNatureName;

    /** 注册国家 */
    @TableField(value = "register_country_id")
    private Long registerCountryId;

    /** 注册国家名称 */
    @TableField(value = "register_country_name")
    private String registerCountryName;

    /** 纳税人资质 */
    @TableField(value = "taxpayer_type")
    private String taxpayerType;

    /** 登记状态 */
    @TableField(value = "register_status")
    private String registerStatus;

    /** 法定代表人 */
    @TableField(value = "legal_person")
    private String legalPerson;

    /** 企业基地 */
    @TableField(value = "enterprise_base")
    private String enterpriseBase;

    /** 证件类型 */
    @TableField(value = "id_type")
    private String idType;

    /** 证件号码 */
    @TableField(value = "id_num")
    private String idNum;

    /** 工程类供应商 */
    @TableField(value = "project_supplier")
    private Integer projectSupplier;

    /** 物资类供应商 */
    @TableField(value = "material_supplier")
    private Integer materialSupplier;

    /** 服务类供应商 */
    @TableField(value = "service_supplier")
    private Integer serviceSupplier;

    /** 工程类供应内容 */
    @TableField(value = "project_content_id")
    private String projectContentId;

    /** 物资类供应内容 */
    @TableField(value = "material_content_id")
    private String materialContentId;

    /** 服务类供应内容 */
    @TableField(value = "service_content_id")
    private String serviceContentId;

    /** 服务类别 */
    @TableField(value = "service_category")
    private String serviceCategory;

    /** 备注 */
    @TableField(value = "memo")
    private String memo;

    /** 法定代表人授权委托书 */
    @TableField(exist = false)
    @SubEntity(serviceName = "com.lorlalio.foundation.share.service.impl.SupplierAuthServiceImpl")
    private List<SupplierAuthEntity> canInAuthList = new ArrayList<>();

    /** 银行账户信息 */
    @TableField(exist = false)
    @SubEntity(serviceName = "com.lorlalio.foundation.share.service.impl.SupplierBankServiceImpl")
    private List<SupplierBankEntity> canInBankList = new ArrayList<>();

    /** 资质证书 */
    @TableField(exist = false)
    @SubEntity(serviceName = "com.lorlalio.foundation.share.service.impl.SupplierCertServiceImpl")
    private List<SupplierCertEntity> canInCertList = new ArrayList<>();

    /** 准入证资料 */
    @TableField(exist = false)
    @SubEntity(serviceName = "com.lorlalio.foundation.share.service.impl.SupplierAccessCertificateServiceImpl")
    private List<SupplierAccessCertificateEntity> canInAccessCertificateEntityList = new ArrayList<>();

    /** 主要人员信息 */
    @TableField(exist = false)
    @SubEntity(serviceName = "com.lorlalio.foundation.share.service.impl.SupplierCoreTeamServiceImpl")
    private List<SupplierCoreTeamEntity> canInCoreTeamList = new ArrayList<>();

    /** 供应商附件 */
    @TableField(exist = false)
    @SubEntity(serviceName = "com.lorlalio.foundation.share.service.impl.SupplierFileServiceImpl")
    private List<SupplierFileEntity> canInFileList = new ArrayList<>();

    /**
     * Id of the supplier this bill changes; a Long, so it is null until set.
     */
    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * Bill number; nothing in this class generates it or checks it for uniqueness.
     */
    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * Returned as stored text; nothing in this class parses or checks the JSON, so callers that
     * need the old values must parse it themselves.
     */
    public String getSupplierOldData() {
        return supplierOldData;
    }

    public void setSupplierOldData(String supplierOldData) {
        this.supplierOldData = supplierOldData;
    }

    /**
     * Supplier code, not the bill number, which is kept in billCode.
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * Counterpart of BaseCompanyInfoVO.registeredAddress, which carries a different property name.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * Held as a Date, while BaseCompanyInfoVO gives the establish date as yyyy-MM-dd text, so
     * filling this from a company lookup needs a parse first.
     */
    public Date getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(Date registerTime) {
        this.registerTime = registerTime;
    }

    /**
     * In yuan as a BigDecimal; company lookups give capital as text with a unit, so "5000万人民币"
     * must become 5000 × 10,000 = 50,000,000 before it fits here.
     */
    public BigDecimal getRegisteredCapital() {
        return registeredCapital;
    }

    public void setRegisteredCapital(BigDecimal registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    /**
     * Unlike registeredCapital this is a String, so it can hold the lookup's text as is but cannot
     * be summed or compared as a number without parsing.
     */
    public String getActualRegisterMny() {
        return actualRegisterMny;
    }

    public void setActualRegisterMny(String actualRegisterMny) {
        this.actualRegisterMny = actualRegisterMny;
    }

    public String getGroupInOrOut() {
        return groupInOrOut;
    }

    public void setGroupInOrOut(String groupInOrOut) {
        this.groupInOrOut = groupInOrOut;
    }

    /**
     * Held as a name string; BaseCompanyInfoVO carries the company type as companyType, a
     * different property name.
     */
    public String getEnterpriseNatureName() {
        return enterpriseNatureName;
    }

    public void setEnterpriseNatureName(String enterpriseNatureName) {
        this.enterpriseNatureName = enterpriseNatureName;
    }

    /**
     * registerCountryId and registerCountryName are separate columns; setting one does not update
     * the other.
     */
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

    /**
     * A single String column, while BaseCompanyInfoVO's taxpayerType may list several values
     * separated by semicolons; storing that text as is keeps all of them in one field.
     */
    public String getTaxpayerType() {
        return taxpayerType;
    }

    public void setTaxpayerType(String taxpayerType) {
        this.taxpayerType = taxpayerType;
    }

    /**
     * Counterpart of BaseCompanyInfoVO.businessStatus, which has a different property name, so a
     * copy that matches property names would not carry it over.
     */
    public String getRegisterStatus() {
        return registerStatus;
    }

    public void setRegisterStatus(String registerStatus) {
        this.registerStatus = registerStatus;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getEnterpriseBase() {
        return enterpriseBase;
    }

    public void setEnterpriseBase(String enterpriseBase) {
        this.enterpriseBase = enterpriseBase;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    /**
     * Integer rather than int, so a null here throws NullPointerException if unboxed, for example
     * in a comparison with an int.
     */
    public Integer getProjectSupplier() {
        return projectSupplier;
    }

    public void setProjectSupplier(Integer projectSupplier) {
        this.projectSupplier = projectSupplier;
    }

    public Integer getMaterialSupplier() {
        return materialSupplier;
    }

    public void setMaterialSupplier(Integer materialSupplier) {
        this.materialSupplier = materialSupplier;
    }

    public Integer getServiceSupplier() {
        return serviceSupplier;
    }

    public void setServiceSupplier(Integer serviceSupplier) {
        this.serviceSupplier = serviceSupplier;
    }

    /**
     * projectContentId, materialContentId and serviceContentId are String columns even though
     * named as ids, unlike registerCountryId, which is a Long.
     */
    public String getProjectContentId() {
        return projectContentId;
    }

    public void setProjectContentId(String projectContentId) {
        this.projectContentId = projectContentId;
    }

    public String getMaterialContentId() {
        return materialContentId;
    }

    public void setMaterialContentId(String materialContentId) {
        this.materialContentId = materialContentId;
    }

    public String getServiceContentId() {
        return serviceContentId;
    }

    public void setServiceContentId(String serviceContentId) {
        this.serviceContentId = serviceContentId;
    }

    public String getServiceCategory() {
        return serviceCategory;
    }

    public void setServiceCategory(String serviceCategory) {
        this.serviceCategory = serviceCategory;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Returns the live list, not a copy, so rows added through it belong to this entity; it starts
     * as an empty ArrayList, so it is non-null unless the setter was given null.
     */
    public List<SupplierAuthEntity> getCanInAuthList() {
        return canInAuthList;
    }

    /**
     * Replaces the list reference; passing null drops the empty-list default, and later getter
     * calls return null.
     */
    public void setCanInAuthList(List<SupplierAuthEntity> canInAuthList) {
        this.canInAuthList = canInAuthList;
    }

    public List<SupplierBankEntity> getCanInBankList() {
        return canInBankList;
    }

    /**
     * A list set here is kept by reference, so later changes the caller makes to it show up in the
     * entity.
     */
    public void setCanInBankList(List<SupplierBankEntity> canInBankList) {
        this.canInBankList = canInBankList;
    }

    /**
     * Element type is SupplierCertEntity, not BaseCertificateVO, so certificates from a company
     * lookup cannot be added here directly and have to be copied into new rows field by field.
     */
    public List<SupplierCertEntity> getCanInCertList() {
        return canInCertList;
    }

    public void setCanInCertList(List<SupplierCertEntity> canInCertList) {
        this.canInCertList = canInCertList;
    }

    /**
     * The property name keeps "Entity" although it names a list; SupplierChangeBillVO declares the
     * same name with SupplierAccessCertificateVO elements.
     */
    public List<SupplierAccessCertificateEntity> getCanInAccessCertificateEntityList() {
        return canInAccessCertificateEntityList;
    }

    public void setCanInAccessCertificateEntityList(List<SupplierAccessCertificateEntity> canInAccessCertificateEntityList) {
        this.canInAccessCertificateEntityList = canInAccessCertificateEntityList;
    }

    public List<SupplierCoreTeamEntity> getCanInCoreTeamList() {
        return canInCoreTeamList;
    }

    public void setCanInCoreTeamList(List<SupplierCoreTeamEntity> canInCoreTeamList) {
        this.canInCoreTeamList = canInCoreTeamList;
    }

    /**
     * The one file list the entity keeps; SupplierChangeBillVO adds canInBaseFileList and
     * canInMajorFileList, which have no field here.
     */
    public List<SupplierFileEntity> getCanInFileList() {
        return canInFileList;
    }

    public void setCanInFileList(List<SupplierFileEntity> canInFileList) {
        this.canInFileList = canInFileList;
    }
}
