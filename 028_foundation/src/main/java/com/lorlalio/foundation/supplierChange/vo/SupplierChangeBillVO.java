/*
 * Carries a supplier change bill with the same scalar fields as SupplierChangeBillEntity and the
 * six child lists typed as VOs, plus canInBaseFileList and canInMajorFileList, which have no
 * column or sub-entity in the entity. Every list starts empty, and each getter hands out the live
 * list rather than a copy. Field names match the entity's one for one apart from the two extra
 * lists, so renaming one side without the other breaks any copy that matches by name.
 */
package com.lorlalio.foundation.supplierChange.vo;

import com.lorlalio.foundation.share.vo.SupplierAccessCertificateVO;
import com.lorlalio.foundation.share.vo.SupplierAuthVO;
import com.lorlalio.foundation.share.vo.SupplierBankVO;
import com.lorlalio.foundation.share.vo.SupplierCertVO;
import com.lorlalio.foundation.share.vo.SupplierCoreTeamVO;
import com.lorlalio.foundation.share.vo.SupplierFileVO;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 供应商变更单；canInBaseFileList / canInMajorFileList 为按类型（base / major）分开的附件
 */
public class SupplierChangeBillVO extends BaseVO {
    /**
     * Fixed version id for Java serialization of this bean; change it only when the serialized
     * form becomes incompatible.
     */
    private static final long serialVersionUID = 1L;

    /** 变更的供应商id */
    private Long supplierId;

    /** 变更单号 */
    private String billCode;

    /** 变更前的供应商（JSON） */
    private String supplierOldData;

    /** 供应商编码 */
    private String code;

    /** 供应商名称 */
    private String name;

    /** 统一社会信用代码 */
    private String socialCreditCode;

    /** 经营范围 */
    private String businessScope;

    /** 所在地区 */
    private String area;

    /** 所在地区名称 */
    private String areaName;

    /** 地址 */
    private String address;

    /** 电话 */
    private String telephone;

    /** 成立日期 */
    private Date registerTime;

    /** 注册资本（元） */
    private BigDecimal registeredCapital;

    /** 实缴资本（元） */
    private String actualRegisterMny;

    /** 集团内/外 */
    private String groupInOrOut;

    /** 企业性质 */
    private String enterpriseNatureName;

    /** 注册国家 */
    private Long registerCountryId;

    /** 注册国家名称 */
    private String registerCountryName;

    /** 纳税人资质 */
    private String taxpayerType;

    /** 登记状态 */
    private String registerStatus;

    /** 法定代表人 */
    private String legalPerson;

    /** 企业基地 */
    private String enterpriseBase;

    /** 证件类型 */
    private String idType;

    /** 证件号码 */
    private String idNum;

    /** 工程类供应商 */
    private Integer projectSupplier;

    /** 物资类供应商 */
    private Integer materialSupplier;

    /** 服务类供应商 */
    private Integer serviceSupplier;

    /** 工程类供应内容 */
    private String projectContentId;

    /** 物资类供应内容 */
    private String materialContentId;

    /** 服务类供应内容 */
    private String serviceContentId;

    /** 服务类别 */
    private String serviceCategory;

    /** 备注 */
    private String memo;

    /** 法定代表人授权委托书 */
    private List<SupplierAuthVO> canInAuthList = new ArrayList<>();

    /** 银行账户信息 */
    private List<SupplierBankVO> canInBankList = new ArrayList<>();

    /** 资质证书 */
    private List<SupplierCertVO> canInCertList = new ArrayList<>();

    /** 准入证资料 */
    private List<SupplierAccessCertificateVO> canInAccessCertificateEntityList = new ArrayList<>();

    /** 主要人员信息 */
    private List<SupplierCoreTeamVO> canInCoreTeamList = new ArrayList<>();

    /** 供应商附件 */
    private List<SupplierFileVO> canInFileList = new ArrayList<>();

    /** 基础资料附件 */
    private List<SupplierFileVO> canInBaseFileList = new ArrayList<>();

    /** 专业资料附件 */
    private List<SupplierFileVO> canInMajorFileList = new ArrayList<>();

    /**
     * Null until set; nothing here checks that it names an existing supplier.
     */
    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * Bill number; it is not generated or checked here.
     */
    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * The old data as JSON text, passed through unparsed.
     */
    public String getSupplierOldData() {
        return supplierOldData;
    }

    public void setSupplierOldData(String supplierOldData) {
        this.supplierOldData = supplierOldData;
    }

    /**
     * Supplier code, distinct from billCode, which is the bill's own number.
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

    /**
     * areaName is stored next to area, and nothing keeps the two in step.
     */
    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * Counterpart of registeredAddress in BaseCompanyInfoVO.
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
     * A Date here but text in BaseCompanyInfoVO, so a value taken from a lookup needs parsing
     * first.
     */
    public Date getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(Date registerTime) {
        this.registerTime = registerTime;
    }

    /**
     * A BigDecimal in yuan; for example, a lookup's "5000万人民币" becomes 50,000,000 once the 万 unit
     * of 10,000 is applied.
     */
    public BigDecimal getRegisteredCapital() {
        return registeredCapital;
    }

    public void setRegisteredCapital(BigDecimal registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    /**
     * A String, unlike registeredCapital, so amounts here are not checked as numbers.
     */
    public String getActualRegisterMny() {
        return actualRegisterMny;
    }

    public void setActualRegisterMny(String actualRegisterMny) {
        this.actualRegisterMny = actualRegisterMny;
    }

    /**
     * Free text; the allowed values are not enforced here.
     */
    public String getGroupInOrOut() {
        return groupInOrOut;
    }

    public void setGroupInOrOut(String groupInOrOut) {
        this.groupInOrOut = groupInOrOut;
    }

    /**
     * Counterpart of companyType in BaseCompanyInfoVO under a different name.
     */
    public String getEnterpriseNatureName() {
        return enterpriseNatureName;
    }

    public void setEnterpriseNatureName(String enterpriseNatureName) {
        this.enterpriseNatureName = enterpriseNatureName;
    }

    /**
     * registerCountryId and registerCountryName are independent fields, and nothing keeps them
     * consistent.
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
     * A single string, so a lookup's semicolon-separated list fits as is.
     */
    public String getTaxpayerType() {
        return taxpayerType;
    }

    public void setTaxpayerType(String taxpayerType) {
        this.taxpayerType = taxpayerType;
    }

    /**
     * This is named businessStatus in BaseCompanyInfoVO.
     */
    public String getRegisterStatus() {
        return registerStatus;
    }

    public void setRegisterStatus(String registerStatus) {
        this.registerStatus = registerStatus;
    }

    /**
     * It has the same property name as in BaseCompanyInfoVO.
     */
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
     * An Integer, so null is possible, and unboxing it to int throws NullPointerException.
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
     * The three content ids are Strings, unlike the Long registerCountryId.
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
     * A live list, empty by default; rows added through it stay with this VO.
     */
    public List<SupplierAuthVO> getCanInAuthList() {
        return canInAuthList;
    }

    /**
     * Stores the caller's list by reference; null replaces the empty default.
     */
    public void setCanInAuthList(List<SupplierAuthVO> canInAuthList) {
        this.canInAuthList = canInAuthList;
    }

    /**
     * Bank rows edited here are separate objects from the entity's rows and reach the entity only
     * when copied over.
     */
    public List<SupplierBankVO> getCanInBankList() {
        return canInBankList;
    }

    public void setCanInBankList(List<SupplierBankVO> canInBankList) {
        this.canInBankList = canInBankList;
    }

    /**
     * The element type is SupplierCertVO; BaseCertificateVO from a lookup is a separate type.
     */
    public List<SupplierCertVO> getCanInCertList() {
        return canInCertList;
    }

    public void setCanInCertList(List<SupplierCertVO> canInCertList) {
        this.canInCertList = canInCertList;
    }

    /**
     * It has the same name as the entity's field, although the elements are
     * SupplierAccessCertificateVO.
     */
    public List<SupplierAccessCertificateVO> getCanInAccessCertificateEntityList() {
        return canInAccessCertificateEntityList;
    }

    public void setCanInAccessCertificateEntityList(List<SupplierAccessCertificateVO> canInAccessCertificateEntityList) {
        this.canInAccessCertificateEntityList = canInAccessCertificateEntityList;
    }

    public List<SupplierCoreTeamVO> getCanInCoreTeamList() {
        return canInCoreTeamList;
    }

    public void setCanInCoreTeamList(List<SupplierCoreTeamVO> canInCoreTeamList) {
        this.canInCoreTeamList = canInCoreTeamList;
    }

    /**
     * Holds the files as a single list, the counterpart of the entity's canInFileList.
     */
    public List<SupplierFileVO> getCanInFileList() {
        return canInFileList;
    }

    /**
     * Setting this list does not touch canInBaseFileList or canInMajorFileList.
     */
    public void setCanInFileList(List<SupplierFileVO> canInFileList) {
        this.canInFileList = canInFileList;
    }

    /**
     * Base-type files are held apart from canInFileList, and nothing in this class fills one from
     * the other, so a VO can carry the same file in both lists or in neither.
     */
    public List<SupplierFileVO> getCanInBaseFileList() {
        return canInBaseFileList;
    }

    public void setCanInBaseFileList(List<SupplierFileVO> canInBaseFileList) {
        this.canInBaseFileList = canInBaseFileList;
    }

    /**
     * Major-type files, kept like canInBaseFileList; neither list maps to a field of
     * SupplierChangeBillEntity.
     */
    public List<SupplierFileVO> getCanInMajorFileList() {
        return canInMajorFileList;
    }

    /**
     * Null replaces the empty default, as with the other list setters.
     */
    public void setCanInMajorFileList(List<SupplierFileVO> canInMajorFileList) {
        this.canInMajorFileList = canInMajorFileList;
    }
}
