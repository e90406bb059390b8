/*
 * Holds one row of table ejc_supplier_investigate, with each scalar field bound to a column
 * through @TableField for MyBatis-Plus. Two child lists are marked exist = false, so they are
 * never read from or written to this table. Their @SubEntity annotations name the service beans
 * for InvestigateAchieveEntity and InvestigateQualificationsEntity rows. Every accessor is a plain
 * get or set with no validation, defaulting or conversion, so values come back exactly as stored,
 * including null.
 */
package com.lorlalio.foundation.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <p>
 * 企业调查问卷实体类
 * </p>
 */
@SuppressWarnings("serial")
@TableName("ejc_supplier_investigate")
public class InvestigateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
    *单据状态
    **/
    @TableField(value = "bill_state")
    private Integer billState;

    /**
     *申请部门名称
     **/
    @TableField(value = "dept_name")
    private String deptName;

    /**
     *调查日期
     **/
    @TableField(value = "investigate_date")
    private Date investigateDate;

    /**
     *调查人
     **/
    @TableField(value = "investigate_person")
    private String investigatePerson;

    /**
     *调查人姓名
     **/
    @TableField(value = "investigate_person_name")
    private String investigatePersonName;

    /**
     *调查项目
     **/
    @TableField(value = "investigate_project")
    private String investigateProject;

    /**
     *企业名称（全称）
     **/
    @TableField(value = "invite_name")
    private String inviteName;

    /**
     *邀请函
     **/
    @TableField(value = "invite_id")
    private Long inviteId;

    /**
     *编码
     **/
    @TableField(value = "code")
    private String code;

    /**
     *纳税人识别号
     **/
    @TableField(value = "tax_id_code")
    private String taxIdCode;

    /**
     *主营业务
     **/
    @TableField(value = "main_business")
    private String mainBusiness;

    /**
     *可承接工程或设备类型
     **/
    @TableField(value = "contracted_work_type")
    private String contractedWorkType;

    /**
     *可承接工程或设备类型名称
     **/
    @TableField(value = "contracted_work_type_name")
    private String contractedWorkTypeName;

    /**
     *获取方式
     **/
    @TableField(value = "gain_way")
    private String gainWay;

    /**
     *资质
     **/
    @TableField(value = "qualifications")
    private String qualifications;

    /**
     *注册资本
     **/
    @TableField(value = "registered_capital")
    private BigDecimal registeredCapital;

    /**
     *成立日期
     **/
    @TableField(value = "registered_date")
    private Date registeredDate;

    /**
     *地址
     **/
    @TableField(value = "address")
    private String address;

    /**
     *办公地点
     **/
    @TableField(value = "office_place")
    private String officePlace;

    /**
     *企业网址
     **/
    @TableField(value = "web_site")
    private String webSite;

    /**
     *电话
     **/
    @TableField(value = "com_phone")
    private String comPhone;

    /**
     *邮箱
     **/
    @TableField(value = "com_email")
    private String comEmail;

    /**
     *法人
     **/
    @TableField(value = "legal")
    private String legal;

    /**
     *法人电话
     **/
    @TableField(value = "legal_phone")
    private String legalPhone;

    /**
     *上级
     **/
    @TableField(value = "superior")
    private String superior;

    /**
     *上级电话
     **/
    @TableField(value = "superior_phone")
    private String superiorPhone;

    /**
     *上级职位
     **/
    @TableField(value = "superior_job")
    private String superiorJob;

    /**
     *上级邮箱
     **/
    @TableField(value = "superior_email")
    private String superiorEmail;

    /**
     *商务
     **/
    @TableField(value = "business")
    private String business;

    /**
     *商务电话
     **/
    @TableField(value = "business_phone")
    private String businessPhone;

    /**
     *商务职位
     **/
    @TableField(value = "business_job")
    private String businessJob;

    /**
     *商务邮箱
     **/
    @TableField(value = "business_email")
    private String businessEmail;

    /**
     *接待人员
     **/
    @TableField(value = "reception_person")
    private String receptionPerson;

    /**
     *公司环境
     **/
    @TableField(value = "com_scale_env")
    private String comScaleEnv;

    /**
     *公司管理架构
     **/
    @TableField(value = "com_manage_architecture")
    private String comManageArchitecture;

    /**
     *公司地址情况
     **/
    @TableField(value = "com_adress_state")
    private String comAdressState;

    /**
     *公司办公情况
     **/
    @TableField(value = "com_office_state")
    private String comOfficeState;

    /**
     *合作意愿
     **/
    @TableField(value = "coo_wish")
    private String cooWish;

    /**
     *长合作公司
     **/
    @TableField(value = "coo_long_coms")
    private String cooLongComs;

    /**
     *工厂环境
     **/
    @TableField(value = "factory_scale_env")
    private String factoryScaleEnv;

    /**
     *工厂管理架构
     **/
    @TableField(value = "factory_manage_architecture")
    private String factoryManageArchitecture;

    /**
     *公司与工厂关系
     **/
    @TableField(value = "com_factory_relation")
    private String comFactoryRelation;

    /**
     *公司生产
     **/
    @TableField(value = "com_production")
    private String comProduction;

    /**
     *产品周期
     **/
    @TableField(value = "product_cycle")
    private String productCycle;

    /**
     *工厂管理水平
     **/
    @TableField(value = "factory_manage_leave")
    private String factoryManageLeave;

    /**
     *设备人数状态
     **/
    @TableField(value = "equipment_num_state")
    private String equipmentNumState;

    /**
     *生产质量保障
     **/
    @TableField(value = "production_quality_leave")
    private String productionQualityLeave;

    /**
     *售后等级
     **/
    @TableField(value = "after_sale")
    private String afterSale;

    /**
     *总结
     **/
    @TableField(value = "conclusion")
    private String conclusion;

    /**
     *评价等级id
     **/
    @TableField(value = "grade_id")
    private Long gradeId;

    /**
     *评价等级名称
     **/
    @TableField(value = "grade_name")
    private String gradeName;

    /**
     *企业分类id
     **/
    @TableField(value = "category_id")
    private Long categoryId;

    /**
     *建设工程施工总承包资质
     **/
    @TableField(value = "building_project")
    private String buildingProject;

    /**
     *安许证
     **/
    @TableField(value = "license_legal_state")
    private String licenseLegalState;

    /**
     *通过合同审查的注册执业人员
     **/
    @TableField(value = "pass_contract_state")
    private String passContractState;

    /**
     *进度管理制度
     **/
    @TableField(value = "schedule_state")
    private String scheduleState;

    /**
     *安全制度
     **/
    @TableField(value = "safe_state")
    private String safeState;

    /**
     *重要文件存档
     **/
    @TableField(value = "file_state")
    private String fileState;

    /**
     *劳务队伍
     **/
    @TableField(value = "sub_state")
    private String subState;

    /**
     *业绩
     **/
    @TableField(value = "perfor")
    private String perfor;

    /**
     *经营范围
     **/
    @TableField(value = "business_radius")
    private String businessRadius;

    /**
     *产品或服务
     **/
    @TableField(value = "personal")
    private String personal;

    /**
     *供应商类型
     **/
    @TableField(value = "supplier_type")
    private String supplierType;

    @TableField(exist = false)
    @SubEntity(serviceName = "investigateAchieveService")
    private List<InvestigateAchieveEntity> investigateAchieveList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "investigateQualificationsService")
    private List<InvestigateQualificationsEntity> investigateQualificationsList = new ArrayList<>();


    /**
     * Returns the main_business value as stored; it is null when the column was empty or the field
     * was never set.
     */
    public String getMainBusiness() {
        return mainBusiness;
    }

    /**
     * Stores the given reference with no trimming, length check or null check, so whatever is
     * passed reaches the main_business column.
     */
    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
    }

    /**
     * Returns the code column value; nothing in this class generates, checks or normalizes it.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * billState is an Integer, so it is null until set; unboxing it into an int on a fresh entity
     * throws NullPointerException.
     */
    public Integer getBillState() {
        return billState;
    }

    /**
     * Accepts any Integer, including null; no set of allowed states is enforced here.
     */
    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    /**
     * Returns the held Date instance itself, so calling setTime on the result also changes this
     * entity's investigation date.
     */
    public Date getInvestigateDate() {
        return investigateDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object show up
     * in this entity.
     */
    public void setInvestigateDate(Date investigateDate) {
        this.investigateDate = investigateDate;
    }

    /**
     * investigate_person and investigate_person_name are separate columns, and no code here
     * derives one from the other.
     */
    public String getInvestigatePerson() {
        return investigatePerson;
    }

    public void setInvestigatePerson(String investigatePerson) {
        this.investigatePerson = investigatePerson;
    }

    public String getInvestigatePersonName() {
        return investigatePersonName;
    }

    /**
     * Setting the name does not touch investigatePerson, so callers must update both to keep them
     * consistent.
     */
    public void setInvestigatePersonName(String investigatePersonName) {
        this.investigatePersonName = investigatePersonName;
    }

    public String getInvestigateProject() {
        return investigateProject;
    }

    public void setInvestigateProject(String investigateProject) {
        this.investigateProject = investigateProject;
    }

    /**
     * invite_name and invite_id are independent columns; setting one never looks up or changes the
     * other.
     */
    public String getInviteName() {
        return inviteName;
    }

    public void setInviteName(String inviteName) {
        this.inviteName = inviteName;
    }

    /**
     * Long, so it is null until set; unboxing it into a long on a fresh entity throws
     * NullPointerException.
     */
    public Long getInviteId() {
        return inviteId;
    }

    public void setInviteId(Long inviteId) {
        this.inviteId = inviteId;
    }

    /**
     * Returned as stored; no format or length check is applied to tax_id_code.
     */
    public String getTaxIdCode() {
        return taxIdCode;
    }

    public void setTaxIdCode(String taxIdCode) {
        this.taxIdCode = taxIdCode;
    }

    /**
     * contracted_work_type and contracted_work_type_name are stored separately and are not kept in
     * step by this class.
     */
    public String getContractedWorkType() {
        return contractedWorkType;
    }

    public void setContractedWorkType(String contractedWorkType) {
        this.contractedWorkType = contractedWorkType;
    }

    public String getContractedWorkTypeName() {
        return contractedWorkTypeName;
    }

    /**
     * Changing the name leaves contractedWorkType as it was, so both setters are needed when the
     * type changes.
     */
    public void setContractedWorkTypeName(String contractedWorkTypeName) {
        this.contractedWorkTypeName = contractedWorkTypeName;
    }

    public String getGainWay() {
        return gainWay;
    }

    public void setGainWay(String gainWay) {
        this.gainWay = gainWay;
    }

    /**
     * This is a single String column, separate from investigateQualificationsList, which is not
     * stored in this table.
     */
    public String getQualifications() {
        return qualifications;
    }

    public void setQualifications(String qualifications) {
        this.qualifications = qualifications;
    }

    /**
     * BigDecimal equals also compares scale, so 100 and 100.00 differ by equals, while compareTo
     * returns 0 for them.
     */
    public BigDecimal getRegisteredCapital() {
        return registeredCapital;
    }

    public void setRegisteredCapital(BigDecimal registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    /**
     * Returns the held Date instance, so changing the result also changes registeredDate in this
     * entity.
     */
    public Date getRegisteredDate() {
        return registeredDate;
    }

    /**
     * Keeps the caller's reference, so later changes to that Date object show up here.
     */
    public void setRegisteredDate(Date registeredDate) {
        this.registeredDate = registeredDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOfficePlace() {
        return officePlace;
    }

    public void setOfficePlace(String officePlace) {
        this.officePlace = officePlace;
    }

    /**
     * Stored as a plain String; the value is never parsed or checked as a web address.
     */
    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    /**
     * com_phone and com_email are free text; no format check is done on read or write.
     */
    public String getComPhone() {
        return comPhone;
    }

    public void setComPhone(String comPhone) {
        this.comPhone = comPhone;
    }

    public String getComEmail() {
        return comEmail;
    }

    public void setComEmail(String comEmail) {
        this.comEmail = comEmail;
    }

    /**
     * legal and legal_phone are independent columns; setting one leaves the other unchanged.
     */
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

    /**
     * superior, superior_phone, superior_job and superior_email form one contact group; each is
     * set on its own, and none is cleared when another changes.
     */
    public String getSuperior() {
        return superior;
    }

    public void setSuperior(String superior) {
        this.superior = superior;
    }

    public String getSuperiorPhone() {
        return superiorPhone;
    }

    public void setSuperiorPhone(String superiorPhone) {
        this.superiorPhone = superiorPhone;
    }

    public String getSuperiorJob() {
        return superiorJob;
    }

    public void setSuperiorJob(String superiorJob) {
        this.superiorJob = superiorJob;
    }

    public String getSuperiorEmail() {
        return superiorEmail;
    }

    public void setSuperiorEmail(String superiorEmail) {
        this.superiorEmail = superiorEmail;
    }

    /**
     * business, business_phone, business_job and business_email are a second contact group, also
     * set one column at a time.
     */
    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public String getBusinessJob() {
        return businessJob;
    }

    public void setBusinessJob(String businessJob) {
        this.businessJob = businessJob;
    }

    public String getBusinessEmail() {
        return businessEmail;
    }

    public void setBusinessEmail(String businessEmail) {
        this.businessEmail = businessEmail;
    }

    /**
     * reception_person is a String column, held apart from the investigator fields above.
     */
    public String getReceptionPerson() {
        return receptionPerson;
    }

    public void setReceptionPerson(String receptionPerson) {
        this.receptionPerson = receptionPerson;
    }

    /**
     * The company assessment columns (com_scale_env through com_office_state) are free-text
     * Strings, so no grading scale is enforced.
     */
    public String getComScaleEnv() {
        return comScaleEnv;
    }

    public void setComScaleEnv(String comScaleEnv) {
        this.comScaleEnv = comScaleEnv;
    }

    public String getComManageArchitecture() {
        return comManageArchitecture;
    }

    public void setComManageArchitecture(String comManageArchitecture) {
        this.comManageArchitecture = comManageArchitecture;
    }

    public String getComAdressState() {
        return comAdressState;
    }

    public void setComAdressState(String comAdressState) {
        this.comAdressState = comAdressState;
    }

    public String getComOfficeState() {
        return comOfficeState;
    }

    public void setComOfficeState(String comOfficeState) {
        this.comOfficeState = comOfficeState;
    }

    /**
     * coo_wish is stored as given; no fixed set of answers is checked.
     */
    public String getCooWish() {
        return cooWish;
    }

    public void setCooWish(String cooWish) {
        this.cooWish = cooWish;
    }

    /**
     * coo_long_coms is a single String, not a list; any separator between several names is up to
     * the callers.
     */
    public String getCooLongComs() {
        return cooLongComs;
    }

    public void setCooLongComs(String cooLongComs) {
        this.cooLongComs = cooLongComs;
    }

    /**
     * The factory columns (factory_scale_env, factory_manage_architecture, factory_manage_leave)
     * are plain Strings with no validation.
     */
    public String getFactoryScaleEnv() {
        return factoryScaleEnv;
    }

    public void setFactoryScaleEnv(String factoryScaleEnv) {
        this.factoryScaleEnv = factoryScaleEnv;
    }

    public String getFactoryManageArchitecture() {
        return factoryManageArchitecture;
    }

    public void setFactoryManageArchitecture(String factoryManageArchitecture) {
        this.factoryManageArchitecture = factoryManageArchitecture;
    }

    /**
     * com_factory_relation is returned exactly as stored, including null.
     */
    public String getComFactoryRelation() {
        return comFactoryRelation;
    }

    public void setComFactoryRelation(String comFactoryRelation) {
        this.comFactoryRelation = comFactoryRelation;
    }

    public String getComProduction() {
        return comProduction;
    }

    public void setComProduction(String comProduction) {
        this.comProduction = comProduction;
    }

    /**
     * product_cycle is text, not a number or duration; no unit is applied here.
     */
    public String getProductCycle() {
        return productCycle;
    }

    public void setProductCycle(String productCycle) {
        this.productCycle = productCycle;
    }

    public String getFactoryManageLeave() {
        return factoryManageLeave;
    }

    public void setFactoryManageLeave(String factoryManageLeave) {
        this.factoryManageLeave = factoryManageLeave;
    }

    /**
     * equipment_num_state is a String, so counts in it are not checked as numbers.
     */
    public String getEquipmentNumState() {
        return equipmentNumState;
    }

    public void setEquipmentNumState(String equipmentNumState) {
        this.equipmentNumState = equipmentNumState;
    }

    public String getProductionQualityLeave() {
        return productionQualityLeave;
    }

    public void setProductionQualityLeave(String productionQualityLeave) {
        this.productionQualityLeave = productionQualityLeave;
    }

    /**
     * after_sale is stored as text; no grade ordering exists in this class.
     */
    public String getAfterSale() {
        return afterSale;
    }

    public void setAfterSale(String afterSale) {
        this.afterSale = afterSale;
    }

    /**
     * conclusion is a free-text column, set independently of the grade fields.
     */
    public String getConclusion() {
        return conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    /**
     * grade_id and grade_name are separate columns; setting gradeId does not refresh gradeName.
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

    /**
     * Setting the name leaves gradeId untouched, so both must be written together to stay
     * consistent.
     */
    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    /**
     * Long, so it is null until set; this class has no matching name column for it.
     */
    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * The compliance columns from building_project through sub_state are plain Strings returned as
     * stored.
     */
    public String getBuildingProject() {
        return buildingProject;
    }

    public void setBuildingProject(String buildingProject) {
        this.buildingProject = buildingProject;
    }

    public String getLicenseLegalState() {
        return licenseLegalState;
    }

    public void setLicenseLegalState(String licenseLegalState) {
        this.licenseLegalState = licenseLegalState;
    }

    public String getPassContractState() {
        return passContractState;
    }

    public void setPassContractState(String passContractState) {
        this.passContractState = passContractState;
    }

    public String getScheduleState() {
        return scheduleState;
    }

    public void setScheduleState(String scheduleState) {
        this.scheduleState = scheduleState;
    }

    public String getSafeState() {
        return safeState;
    }

    public void setSafeState(String safeState) {
        this.safeState = safeState;
    }

    public String getFileState() {
        return fileState;
    }

    public void setFileState(String fileState) {
        this.fileState = fileState;
    }

    public String getSubState() {
        return subState;
    }

    public void setSubState(String subState) {
        this.subState = subState;
    }

    /**
     * perfor is one String column, separate from investigateAchieveList, which holds the
     * achievement rows.
     */
    public String getPerfor() {
        return perfor;
    }

    public void setPerfor(String perfor) {
        this.perfor = perfor;
    }

    /**
     * business_radius is free text, with no check or parsing applied.
     */
    public String getBusinessRadius() {
        return businessRadius;
    }

    public void setBusinessRadius(String businessRadius) {
        this.businessRadius = businessRadius;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing items changes this entity;
     * after setInvestigateAchieveList(null) it returns null.
     */
    public List<InvestigateAchieveEntity> getInvestigateAchieveList() {
        return investigateAchieveList;
    }

    /**
     * Replaces the list reference outright; the previous list is dropped, not merged.
     */
    public void setInvestigateAchieveList(List<InvestigateAchieveEntity> investigateAchieveList) {
        this.investigateAchieveList = investigateAchieveList;
    }

    /**
     * Returns the held list itself, so changes through the result change this entity's
     * qualification rows; it is null only after a null was set.
     */
    public List<InvestigateQualificationsEntity> getInvestigateQualificationsList() {
        return investigateQualificationsList;
    }

    /**
     * Replaces the whole list reference, so items in the old list are no longer held by this
     * entity.
     */
    public void setInvestigateQualificationsList(List<InvestigateQualificationsEntity> investigateQualificationsList) {
        this.investigateQualificationsList = investigateQualificationsList;
    }

    /**
     * Maps to the personal column and returns its value as stored.
     */
    public String getPersonal() {
        return personal;
    }

    public void setPersonal(String personal) {
        this.personal = personal;
    }

    /**
     * supplier_type is a String rather than an enum, so any text, including null, is accepted and
     * returned.
     */
    public String getSupplierType() {
        return supplierType;
    }

    public void setSupplierType(String supplierType) {
        this.supplierType = supplierType;
    }
}
