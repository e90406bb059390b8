/*
 * The shared supplier record as a MyBatis-Plus entity. Its scalar fields map to columns, while
 * eight list fields marked @TableField(exist = false) are left out of the table mapping and carry
 * child rows in memory. Each list starts as an empty ArrayList and is tagged with @SubEntity
 * naming a service class. The element types are sibling entities whose pid points at a parent
 * document. supplyType lists the supply kinds, and each kind has its own group of content id,
 * content and memo fields; the class holds no logic beyond its getters and setters.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 供应商（共享中心），带资质证件、分包负责人和附件子表，以及供应商变更单带来的授权委托书、银行账户、资质证书、
 * 准入证资料和主要人员子表
 */
@TableName(value = "ejc_share_supplier")
public class SupplierEntity extends BaseEntity {
    /**
     * Fixed serialization version; it stays the same however many fields or lists are added, and
     * changing it rejects previously serialized instances.
     */
    private static final long serialVersionUID = 1L;

    /** 供应商编码 */
    @TableField(value = "code")
    private String code;

    /** 供应商名称 */
    @TableField(value = "name")
    private String name;

    /** 组织id */
    @TableField(value = "org_id")
    private Long orgId;

    /** 组织名称 */
    @TableField(value = "org_name")
    private String orgName;

    /** 内部组织id */
    @TableField(value = "inside_org_id")
    private Long insideOrgId;

    /** 统一社会信用代码/身份证号 */
    @TableField(value = "social_credit_code")
    private String socialCreditCode;

    /** 企业e/个人p */
    @TableField(value = "personal")
    private String personal;

    /** 供应商分类id */
    @TableField(value = "category_id")
    private Long categoryId;

    /** 供应商分类名称 */
    @TableField(value = "category_name")
    private String categoryName;

    /** 等级id */
    @TableField(value = "grade_id")
    private Long gradeId;

    /** 等级名称 */
    @TableField(value = "grade_name")
    private String gradeName;

    /** 供应商类型 */
    @TableField(value = "supplier_type")
    private String supplierType;

    /** 经营范围 */
    @TableField(value = "business_scope")
    private String businessScope;

    /** 地址 */
    @TableField(value = "address")
    private String address;

    /** 联系电话 */
    @TableField(value = "telephone")
    private String telephone;

    /** 启用状态 1启用 0停用 */
    @TableField(value = "enabled")
    private Integer enabled;

    /** 来源单据id */
    @TableField(value = "source_id")
    private String sourceId;

    /** 来源系统 */
    @TableField(value = "system_id")
    private String systemId;

    /** 协同后供应商自己的租户id */
    @TableField(value = "ejc_tenant_id")
    private Long ejcTenantId;

    /** 所在地区 */
    @TableField(value = "area")
    private String area;

    /** 所在地区名称 */
    @TableField(value = "area_name")
    private String areaName;

    /** 成立日期 */
    @TableField(value = "register_time")
    private Date registerTime;

    /** 注册资本 */
    @TableField(value = "registered_capital")
    private BigDecimal registeredCapital;

    /** 实缴资本 */
    @TableField(value = "actual_register_mny")
    private String actualRegisterMny;

    /** 集团内/外 */
    @TableField(value = "group_in_or_out")
    private String groupInOrOut;

    /** 企业性质 */
    @TableField(value = "enterprise_nature_name")
    private String enterpriseNatureName;

    /** 注册国家id */
    @TableField(value = "register_country_id")
    private Long registerCountryId;

    /** 注册国家 */
    @TableField(value = "register_country_name")
    private String registerCountryName;

    /** 纳税人类型 */
    @TableField(value = "taxpayer_type")
    private String taxpayerType;

    /** 登记状态 */
    @TableField(value = "register_status")
    private String registerStatus;

    /** 法定代表人 */
    @TableField(value = "legal_person")
    private String legalPerson;

    /** 企业基本情况 */
    @TableField(value = "enterprise_base")
    private String enterpriseBase;

    /** 证件类型 */
    @TableField(value = "id_type")
    private String idType;

    /** 证件号码 */
    @TableField(value = "id_num")
    private String idNum;

    /** 是否工程类供方 1是 0否 */
    @TableField(value = "project_supplier")
    private Integer projectSupplier;

    /** 是否物资类供方 1是 0否 */
    @TableField(value = "material_supplier")
    private Integer materialSupplier;

    /** 是否服务类供方 1是 0否 */
    @TableField(value = "service_supplier")
    private Integer serviceSupplier;

    /** 工程类供应内容id */
    @TableField(value = "project_content_id")
    private String projectContentId;

    /** 服务类供应内容id */
    @TableField(value = "service_content_id")
    private String serviceContentId;

    /** 服务类别 */
    @TableField(value = "service_category")
    private String serviceCategory;

    /** 备注 */
    @TableField(value = "memo")
    private String memo;

    /** 主营业务类别 */
    @TableField(value = "main_business_category")
    private String mainBusinessCategory;

    /** 供应类型，多个以逗号分隔：material,equipment,revolvMaterial,labor,major,other,consult */
    @TableField(value = "supply_type")
    private String supplyType;

    /** 供应类型名称 */
    @TableField(value = "supply_type_name")
    private String supplyTypeName;

    /** 供应查询类型 */
    @TableField(value = "supply_query_type")
    private String supplyQueryType;

    /** 周转材料供应内容id */
    @TableField(value = "revolv_material_content_id")
    private String revolvMaterialContentId;

    /** 周转材料供应内容 */
    @TableField(value = "revolv_material_content")
    private String revolvMaterialContent;

    /** 周转材料说明 */
    @TableField(value = "revolv_material_memo")
    private String revolvMaterialMemo;

    /** 设备供应内容id */
    @TableField(value = "equipment_content_id")
    private String equipmentContentId;

    /** 设备供应内容 */
    @TableField(value = "equipment_content")
    private String equipmentContent;

    /** 设备说明 */
    @TableField(value = "equipment_memo")
    private String equipmentMemo;

    /** 物资供应内容id */
    @TableField(value = "material_content_id")
    private String materialContentId;

    /** 物资供应内容 */
    @TableField(value = "material_content")
    private String materialContent;

    /** 物资说明 */
    @TableField(value = "material_memo")
    private String materialMemo;

    /** 劳务分包供应内容id */
    @TableField(value = "labor_content_id")
    private String laborContentId;

    /** 劳务分包供应内容 */
    @TableField(value = "labor_content")
    private String laborContent;

    /** 劳务分包说明 */
    @TableField(value = "labor_memo")
    private String laborMemo;

    /** 专业分包供应内容id */
    @TableField(value = "major_content_id")
    private String majorContentId;

    /** 专业分包供应内容 */
    @TableField(value = "major_content")
    private String majorContent;

    /** 专业分包说明 */
    @TableField(value = "major_memo")
    private String majorMemo;

    /** 其他供应内容id */
    @TableField(value = "other_content_id")
    private String otherContentId;

    /** 其他供应内容 */
    @TableField(value = "other_content")
    private String otherContent;

    /** 其他说明 */
    @TableField(value = "other_memo")
    private String otherMemo;

    /** 咨询供应内容id */
    @TableField(value = "consult_content_id")
    private String consultContentId;

    /** 咨询供应内容 */
    @TableField(value = "consult_content")
    private String consultContent;

    /** 咨询说明 */
    @TableField(value = "consult_memo")
    private String consultMemo;

    /** 劳务/专业分包资质证件 */
    @TableField(exist = false)
    @SubEntity(serviceName = "com.lorlalio.foundation.share.service.impl.CertsServiceImpl")
    private List<CertsEntity> certs = new ArrayList<>();

    /** 分包负责人 */
    @TableField(exist = false)
    @SubEntity(serviceName = "com.lorlalio.foundation.share.service.impl.SubleadersServiceImpl")
    private List<SubleadersEntity> subLeaders = new ArrayList<>();

    /** 供应商附件 */
    @TableField(exist = false)
    @SubEntity(serviceName = "com.lorlalio.foundation.share.service.impl.SupplierFileServiceImpl")
    private List<SupplierFileEntity> canInFileList = new ArrayList<>();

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

    /**
     * Code and name are stored as given; nothing here checks uniqueness or ties them to
     * socialCreditCode.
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
     * orgId and orgName are a pair of separate copies; setting one never updates the other.
     */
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

    /**
     * Kept apart from orgId; the class never relates the two ids.
     */
    public Long getInsideOrgId() {
        return insideOrgId;
    }

    public void setInsideOrgId(Long insideOrgId) {
        this.insideOrgId = insideOrgId;
    }

    /**
     * Which kind of number this holds follows personal: with e it is an enterprise credit code,
     * with p a personal ID number.
     */
    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    /**
     * A one-letter String rather than a boolean, so test with "e".equals(getPersonal()) or
     * "p".equals(getPersonal()); null and any other value match neither.
     */
    public String getPersonal() {
        return personal;
    }

    public void setPersonal(String personal) {
        this.personal = personal;
    }

    /**
     * Points at a SupplierCategoryEntity by id, while categoryName is a separate copy held on this
     * row.
     */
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

    /**
     * The grade id and gradeName are set independently and can drift apart if only one is changed.
     */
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

    public String getSupplierType() {
        return supplierType;
    }

    public void setSupplierType(String supplierType) {
        this.supplierType = supplierType;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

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
     * A boxed 1/0 flag, so null means neither state; check with equals.
     */
    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    /**
     * Text here, while SubleadersEntity.sourceId is a Long, so the two cannot be assigned to each
     * other without conversion.
     */
    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    /**
     * Null until a value is set; it is separate from orgId and insideOrgId.
     */
    public Long getEjcTenantId() {
        return ejcTenantId;
    }

    public void setEjcTenantId(Long ejcTenantId) {
        this.ejcTenantId = ejcTenantId;
    }

    /**
     * The area code and areaName are separate copies; nothing derives one from the other.
     */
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
     * Returns the live Date, so mutating the result changes the stored founding date.
     */
    public Date getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(Date registerTime) {
        this.registerTime = registerTime;
    }

    /**
     * BigDecimal keeps the amount exact; compare with compareTo, because equals also compares
     * scale, so 100.0 and 100.00 differ under equals but compare as 0.
     */
    public BigDecimal getRegisteredCapital() {
        return registeredCapital;
    }

    public void setRegisteredCapital(BigDecimal registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    /**
     * Unlike registeredCapital, this is text; arithmetic needs new BigDecimal(value), which throws
     * NumberFormatException on non-numeric or empty text.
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

    public String getEnterpriseNatureName() {
        return enterpriseNatureName;
    }

    public void setEnterpriseNatureName(String enterpriseNatureName) {
        this.enterpriseNatureName = enterpriseNatureName;
    }

    /**
     * The country id and registerCountryName are stored separately and are not kept in step here.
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

    public String getTaxpayerType() {
        return taxpayerType;
    }

    public void setTaxpayerType(String taxpayerType) {
        this.taxpayerType = taxpayerType;
    }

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

    /**
     * idType and idNum form a separate identity pair from personal and socialCreditCode; nothing
     * here cross-checks them.
     */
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
     * projectSupplier, materialSupplier and serviceSupplier are independent boxed 1/0 flags, so a
     * supplier can be flagged in any combination, including none.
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
     * The content id is stored as text and never parsed here, so its format is whatever the writer
     * used.
     */
    public String getProjectContentId() {
        return projectContentId;
    }

    public void setProjectContentId(String projectContentId) {
        this.projectContentId = projectContentId;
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

    public String getMainBusinessCategory() {
        return mainBusinessCategory;
    }

    public void setMainBusinessCategory(String mainBusinessCategory) {
        this.mainBusinessCategory = mainBusinessCategory;
    }

    /**
     * Tokens are separated by commas, so "material,labor" means material and labour
     * subcontracting, whose details sit in the material and labor content id, content and memo
     * fields. Split on the comma and compare whole tokens; matching substrings of the raw string
     * is error-prone.
     */
    public String getSupplyType() {
        return supplyType;
    }

    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    /**
     * Set independently of supplyType; nothing here derives the names from the type codes.
     */
    public String getSupplyTypeName() {
        return supplyTypeName;
    }

    public void setSupplyTypeName(String supplyTypeName) {
        this.supplyTypeName = supplyTypeName;
    }

    /**
     * A separate field from supplyType and is not computed from it.
     */
    public String getSupplyQueryType() {
        return supplyQueryType;
    }

    public void setSupplyQueryType(String supplyQueryType) {
        this.supplyQueryType = supplyQueryType;
    }

    /**
     * One of the per-kind groups: the revolvMaterial token in supplyType corresponds to this id,
     * the matching content and the memo.
     */
    public String getRevolvMaterialContentId() {
        return revolvMaterialContentId;
    }

    public void setRevolvMaterialContentId(String revolvMaterialContentId) {
        this.revolvMaterialContentId = revolvMaterialContentId;
    }

    public String getRevolvMaterialContent() {
        return revolvMaterialContent;
    }

    public void setRevolvMaterialContent(String revolvMaterialContent) {
        this.revolvMaterialContent = revolvMaterialContent;
    }

    public String getRevolvMaterialMemo() {
        return revolvMaterialMemo;
    }

    public void setRevolvMaterialMemo(String revolvMaterialMemo) {
        this.revolvMaterialMemo = revolvMaterialMemo;
    }

    /**
     * Goes with the equipment token in supplyType, alongside equipmentContent and equipmentMemo.
     */
    public String getEquipmentContentId() {
        return equipmentContentId;
    }

    public void setEquipmentContentId(String equipmentContentId) {
        this.equipmentContentId = equipmentContentId;
    }

    public String getEquipmentContent() {
        return equipmentContent;
    }

    public void setEquipmentContent(String equipmentContent) {
        this.equipmentContent = equipmentContent;
    }

    public String getEquipmentMemo() {
        return equipmentMemo;
    }

    public void setEquipmentMemo(String equipmentMemo) {
        this.equipmentMemo = equipmentMemo;
    }

    /**
     * Goes with the material token in supplyType, together with materialContent and materialMemo.
     */
    public String getMaterialContentId() {
        return materialContentId;
    }

    public void setMaterialContentId(String materialContentId) {
        this.materialContentId = materialContentId;
    }

    public String getMaterialContent() {
        return materialContent;
    }

    public void setMaterialContent(String materialContent) {
        this.materialContent = materialContent;
    }

    public String getMaterialMemo() {
        return materialMemo;
    }

    public void setMaterialMemo(String materialMemo) {
        this.materialMemo = materialMemo;
    }

    /**
     * Goes with the labor token in supplyType; laborContent and laborMemo complete the group.
     */
    public String getLaborContentId() {
        return laborContentId;
    }

    public void setLaborContentId(String laborContentId) {
        this.laborContentId = laborContentId;
    }

    public String getLaborContent() {
        return laborContent;
    }

    public void setLaborContent(String laborContent) {
        this.laborContent = laborContent;
    }

    public String getLaborMemo() {
        return laborMemo;
    }

    public void setLaborMemo(String laborMemo) {
        this.laborMemo = laborMemo;
    }

    /**
     * Goes with the major token in supplyType, alongside majorContent and majorMemo.
     */
    public String getMajorContentId() {
        return majorContentId;
    }

    public void setMajorContentId(String majorContentId) {
        this.majorContentId = majorContentId;
    }

    public String getMajorContent() {
        return majorContent;
    }

    public void setMajorContent(String majorContent) {
        this.majorContent = majorContent;
    }

    public String getMajorMemo() {
        return majorMemo;
    }

    public void setMajorMemo(String majorMemo) {
        this.majorMemo = majorMemo;
    }

    /**
     * Goes with the other token in supplyType, together with otherContent and otherMemo.
     */
    public String getOtherContentId() {
        return otherContentId;
    }

    public void setOtherContentId(String otherContentId) {
        this.otherContentId = otherContentId;
    }

    public String getOtherContent() {
        return otherContent;
    }

    public void setOtherContent(String otherContent) {
        this.otherContent = otherContent;
    }

    public String getOtherMemo() {
        return otherMemo;
    }

    public void setOtherMemo(String otherMemo) {
        this.otherMemo = otherMemo;
    }

    /**
     * Goes with the consult token in supplyType; consultContent and consultMemo complete the
     * group.
     */
    public String getConsultContentId() {
        return consultContentId;
    }

    public void setConsultContentId(String consultContentId) {
        this.consultContentId = consultContentId;
    }

    public String getConsultContent() {
        return consultContent;
    }

    public void setConsultContent(String consultContent) {
        this.consultContent = consultContent;
    }

    public String getConsultMemo() {
        return consultMemo;
    }

    public void setConsultMemo(String consultMemo) {
        this.consultMemo = consultMemo;
    }

    /**
     * Returns the live list, so adding to it changes the entity; CertsEntity resolves to the class
     * in this same package.
     */
    public List<CertsEntity> getCerts() {
        return certs;
    }

    /**
     * Replaces the initial empty list with the given reference; passing null leaves the field
     * null, so later getCerts().add would throw.
     */
    public void setCerts(List<CertsEntity> certs) {
        this.certs = certs;
    }

    /**
     * Returns the live list of SubleadersEntity rows; none of these lists is a column, so saving
     * this entity alone writes none of them.
     */
    public List<SubleadersEntity> getSubLeaders() {
        return subLeaders;
    }

    /**
     * Stores the given reference; null replaces the default empty list.
     */
    public void setSubLeaders(List<SubleadersEntity> subLeaders) {
        this.subLeaders = subLeaders;
    }

    /**
     * SupplierFileEntity resolves to this package; the list is returned live, not copied.
     */
    public List<SupplierFileEntity> getCanInFileList() {
        return canInFileList;
    }

    public void setCanInFileList(List<SupplierFileEntity> canInFileList) {
        this.canInFileList = canInFileList;
    }

    /**
     * Live list of authorization rows; each row's pid names its parent document.
     */
    public List<SupplierAuthEntity> getCanInAuthList() {
        return canInAuthList;
    }

    public void setCanInAuthList(List<SupplierAuthEntity> canInAuthList) {
        this.canInAuthList = canInAuthList;
    }

    /**
     * The element type is this package's SupplierBankEntity subclass, not the supplier module's
     * base class, because the unqualified name resolves to the same package.
     */
    public List<SupplierBankEntity> getCanInBankList() {
        return canInBankList;
    }

    /**
     * Only lists of the share subclass are accepted; a list of the supplier module's base class
     * does not compile here.
     */
    public void setCanInBankList(List<SupplierBankEntity> canInBankList) {
        this.canInBankList = canInBankList;
    }

    /**
     * Returns the live list; changes to it are visible through this entity.
     */
    public List<SupplierCertEntity> getCanInCertList() {
        return canInCertList;
    }

    public void setCanInCertList(List<SupplierCertEntity> canInCertList) {
        this.canInCertList = canInCertList;
    }

    /**
     * Each element carries both pid and accessId, so rows in this list can name an admitted
     * supplier other than the owning document.
     */
    public List<SupplierAccessCertificateEntity> getCanInAccessCertificateEntityList() {
        return canInAccessCertificateEntityList;
    }

    public void setCanInAccessCertificateEntityList(List<SupplierAccessCertificateEntity> canInAccessCertificateEntityList) {
        this.canInAccessCertificateEntityList = canInAccessCertificateEntityList;
    }

    /**
     * Returns the live list of key personnel rows.
     */
    public List<SupplierCoreTeamEntity> getCanInCoreTeamList() {
        return canInCoreTeamList;
    }

    /**
     * Stores the given reference; null replaces the initial empty list, so later reads must allow
     * for null.
     */
    public void setCanInCoreTeamList(List<SupplierCoreTeamEntity> canInCoreTeamList) {
        this.canInCoreTeamList = canInCoreTeamList;
    }
}
