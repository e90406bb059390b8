/*
 * Carries one supplier investigation record as a plain bean. Every field is private and reached
 * through a getter and a setter that return or assign it directly, with no validation, copying or
 * derived values. Jackson writes and reads the two Date fields as yyyy-MM-dd strings in GMT+8.
 * Five properties (investigatePerson, inviteId, contractedWorkType, gradeId and categoryId) are
 * marked with framework refer codes through their accessor pairs, while the name fields beside
 * them stay plain values. The two child lists start as empty ArrayLists, so a new instance returns
 * empty lists rather than null.
 */
package com.lorlalio.foundation.supplier.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The fields run from the bill header (code, state, department, investigation date, person and
 * project) through the surveyed unit's identity, registration and contacts, to free-text
 * assessments, String checklist states, grade and category, and end with the two child lists.
 */
public class InvestigateVO extends BaseVO {

    /**
     * Java serialization compares this value when it reads an instance back, so serialized forms
     * stay loadable after compatible field changes as long as it stays 1L; changing it makes older
     * serialized forms fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 单据编码
     */
    private String code;
    /**
     * 状态
     */
    private  Integer billState;
    /**
     * 部门
     */
    private String deptName;
    /**
     * 调查日期
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date investigateDate;
    /**
     * 调查人
     */
    private String  investigatePerson;
    /**
     * 调查人姓名
     */
    private  String  investigatePersonName;
    /**
     * 调查项目
     */
    private String investigateProject;
    /**
     * 调查单位名称
     */
    private String inviteName;
    /**
     * 邀请信Id
     */
    private Long inviteId;
    /**
     * 单位税号
     */
    private String taxIdCode;
    /**
     * 合作工作类别
     */
    private String contractedWorkType;
    /**
     * 工程类别
     */
    private String contractedWorkTypeName;
    /**
     * 获取方式
     */
    private  String  gainWay;


    /**
     * 资质
     */
    private String qualifications;
    /**
     * 注册资本
     */
    private BigDecimal registeredCapital;
    /**
     * 注册时间
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date registeredDate;
    /**
     * 注册地址
     */
    private String address;
    /**
     * 主营业务
     */
    private String  mainBusiness;
    /**
     * 办公地点
     */
    private String officePlace;
    /**
     * 公司网址
     */
    private String webSite;
    /**
     * 公司电话
     */
    private String  comPhone;
    /**
     * 公司邮箱
     */
    private String comEmail;
    /**
     * 法人
     */
    private String legal;
    /**
     * 法人联系方式
     */
    private String legalPhone;
    /**
     * 上级
     */
    private String superior;
    /**
     * 上级联系方式
     */
    private String superiorPhone;
    /**
     * 上级岗位
     */
    private String superiorJob;
    /**
     * 上级邮箱
     */
    private String superiorEmail;
    /**
     * 负责商务
     */
    private String  business;
    /**
     * 负责人电话
     */
    private String  businessPhone;
    /**
     * 负责人部门/岗位
     */
    private String businessJob;
    /**
     * 负责人邮箱
     */
    private String businessEmail;
    /**
     * 接待人
     */
    private String  receptionPerson;
    /**
     * 公司规模/注册资本/员工/专管员情况
     */
    private String comScaleEnv;
    /**
     * 公司管理架构
     */
    private String comManageArchitecture;
    /**
     * 公司过去两年的开展情况
     */
    private String  comAdressState;
    /**
     * 公司办公情况
     */
    private String comOfficeState;
    /**
     * 合作意愿
     */
    private String cooWish;
    /**
     * 最长合作的公司
     */
    private String cooLongComs;
    /**
     * 工厂情况：规模环境
     */
    private String factoryScaleEnv;

    /**
     * 工厂情况：管理架构
     */
    private String factoryManageArchitecture;
    /**
     * 工厂与公司的关系
     */
    private String comFactoryRelation;
    /**
     * 公司生产方面的情况：原材料、工序、库存、物流运输
     *
     */
    private String comProduction;
    /**
     * 产品周期
     */
    private String productCycle;
    /**
     * 工厂管理与人员情况
     */
    private String factoryManageLeave;
    /**
     * 设备数量与状况
     */
    private String equipmentNumState;
    /**
     * 生产工艺与品质管控
     */
    private String productionQualityLeave;
    /**
     * 售后
     */
    private  String afterSale;
    /**
     * 备注  数据采集
     */
    private String conclusion;
    /**
     * 等级id
     */
    private Long gradeId;

    /**
     * 等级名称
     */
    private  String gradeName;


    /**
     * 供应商类别
     */
    private Long categoryId;
    /**
     * 建设过的工程项目
     */
    private String buildingProject;
    /**
     * 营业执照+法人身份证
     */
    private String  licenseLegalState;
    /**
     * 通过合同评审
     */
    private String passContractState;
    /**
     * 接受进度管理规定
     */
    private String scheduleState;
    /**
     * 接受安全管理规定
     */
    private String safeState;
    /**
     * 接受文件管理规定
     */
    private String fileState;
    /**
     * 文件管理
     */
    private String subState;
    /**
     * 以往工程履历：工期完成情况
     */
    private String perfor;
    /**
     * 业务范畴
     */
    private String businessRadius;
    /**
     * 调查成果
     */
    private List<InvestigateAchieveVO> investigateAchieveList = new ArrayList<>();
    /**
     * 相关资质
     */
    private List<InvestigateQualificationsVO> investigateQualificationsList=new ArrayList<>();
    /**
     * 个人宗旨
     */
    private  String  personal;
    /**
     * 供应商类型
     */
    private String supplierType;

    /**
     * Nothing in this class generates the bill code, so the getter returns null until setCode is
     * called.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * billState is a boxed Integer, so an unset state comes back as null rather than 0, and
     * unboxing that into an int throws NullPointerException.
     */
    public Integer getBillState() {
        return billState;
    }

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
     * The field's Jackson format writes this Date as a GMT+8 calendar day and drops the time. An
     * instant at 20:00 UTC is already the next day in GMT+8, so it is written with the following
     * day's date.
     */
    public Date getInvestigateDate() {
        return investigateDate;
    }

    /**
     * Jackson parses an incoming yyyy-MM-dd string as midnight GMT+8, which is 16:00 UTC on the
     * previous day, so comparing the stored value with midnight in another zone can be off by
     * hours.
     */
    public void setInvestigateDate(Date investigateDate) {
        this.investigateDate = investigateDate;
    }

    /**
     * The "idm-user" refer code sits on this getter of the String value. investigatePersonName
     * beside it has no annotation, and no code in this class sets it from this value.
     */
    @ReferSerialTransfer(referCode = "idm-user")
    public String getInvestigatePerson() {
        return investigatePerson;
    }
    /**
     * The setter carries the matching deserial marker. Each of the five refer-coded properties has
     * this getter/setter pairing, so keep both annotations in step when renaming or retyping such
     * a property.
     */
    @ReferDeserialTransfer
    public void setInvestigatePerson(String investigatePerson) {
        this.investigatePerson = investigatePerson;
    }

    public String getInvestigatePersonName() {
        return investigatePersonName;
    }

    public void setInvestigatePersonName(String investigatePersonName) {
        this.investigatePersonName = investigatePersonName;
    }

    public String getInvestigateProject() {
        return investigateProject;
    }

    public void setInvestigateProject(String investigateProject) {
        this.investigateProject = investigateProject;
    }

    public String getInviteName() {
        return inviteName;
    }

    public void setInviteName(String inviteName) {
        this.inviteName = inviteName;
    }

    /**
     * Uses the "ejc_supplier_invite" refer code on a Long. inviteName and taxIdCode are separate
     * plain fields, so setting inviteId alone leaves them unchanged.
     */
    @ReferSerialTransfer(referCode = "ejc_supplier_invite")
    public Long getInviteId() {
        return inviteId;
    }
    @ReferDeserialTransfer
    public void setInviteId(Long inviteId) {
        this.inviteId = inviteId;
    }

    /**
     * taxIdCode is stored exactly as given, without trimming or any check of its digits.
     */
    public String getTaxIdCode() {
        return taxIdCode;
    }

    public void setTaxIdCode(String taxIdCode) {
        this.taxIdCode = taxIdCode;
    }

    /**
     * contractedWorkType shares the "support-defdoc" refer code with gradeId, although this one is
     * a String and gradeId a Long, so the refer code alone does not fix the Java type.
     */
    @ReferSerialTransfer(referCode = "support-defdoc")
    public String getContractedWorkType() {
        return contractedWorkType;
    }
    @ReferDeserialTransfer
    public void setContractedWorkType(String contractedWorkType) {
        this.contractedWorkType = contractedWorkType;
    }

    /**
     * contractedWorkTypeName is a plain field that nothing here keeps in line with
     * contractedWorkType, so a caller that changes one has to set the other itself for them to
     * match.
     */
    public String getContractedWorkTypeName() {
        return contractedWorkTypeName;
    }

    public void setContractedWorkTypeName(String contractedWorkTypeName) {
        this.contractedWorkTypeName = contractedWorkTypeName;
    }

    public String getGainWay() {
        return gainWay;
    }

    public void setGainWay(String gainWay) {
        this.gainWay = gainWay;
    }

    public String getQualifications() {
        return qualifications;
    }

    public void setQualifications(String qualifications) {
        this.qualifications = qualifications;
    }

    /**
     * registeredCapital is a BigDecimal, so amounts keep exact decimals. Compare with compareTo,
     * because equals also compares scale and treats 100.0 and 100.00 as different.
     */
    public BigDecimal getRegisteredCapital() {
        return registeredCapital;
    }

    public void setRegisteredCapital(BigDecimal registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    /**
     * registeredDate uses the same yyyy-MM-dd GMT+8 format as investigateDate, so the same shift
     * applies: a parsed day is stored as 16:00 UTC of the previous day.
     */
    public Date getRegisteredDate() {
        return registeredDate;
    }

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

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    /**
     * The phone and email accessors for the company, legal, superior and business contacts store
     * any String as given. This class makes no format check, so an empty or malformed value passes
     * through.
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
     * business, businessPhone, businessJob and businessEmail describe one contact as four
     * independent fields; nothing ties them together, so each has to be set on its own.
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

    public String getReceptionPerson() {
        return receptionPerson;
    }

    public void setReceptionPerson(String receptionPerson) {
        this.receptionPerson = receptionPerson;
    }

    /**
     * The narrative assessment fields, from comScaleEnv through afterSale, are free-text Strings
     * with no length limit or required value in this class.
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

    public String getCooWish() {
        return cooWish;
    }

    public void setCooWish(String cooWish) {
        this.cooWish = cooWish;
    }

    public String getCooLongComs() {
        return cooLongComs;
    }

    public void setCooLongComs(String cooLongComs) {
        this.cooLongComs = cooLongComs;
    }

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

    public String getAfterSale() {
        return afterSale;
    }

    public void setAfterSale(String afterSale) {
        this.afterSale = afterSale;
    }

    /**
     * conclusion is free text that nothing here derives from the checklist states or the grade.
     */
    public String getConclusion() {
        return conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    /**
     * gradeId is a Long under the "support-defdoc" refer code. gradeName beside it is a plain
     * String that this class never derives from the id.
     */
    @ReferSerialTransfer(referCode = "support-defdoc")
    public Long getGradeId() {
        return gradeId;
    }

    @ReferDeserialTransfer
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
     * categoryId carries the annotation pair with the "ejc_support_supplier_category" refer code,
     * whereas supplierType is a plain String with none.
     */
    @ReferSerialTransfer(referCode = "ejc_support_supplier_category")
    public Long getCategoryId() {
        return categoryId;
    }

    @ReferDeserialTransfer
    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getBuildingProject() {
        return buildingProject;
    }

    public void setBuildingProject(String buildingProject) {
        this.buildingProject = buildingProject;
    }

    /**
     * The checklist states from licenseLegalState through subState are Strings rather than
     * booleans, so any text is accepted, and null just means the value was never set.
     */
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

    public String getPerfor() {
        return perfor;
    }

    public void setPerfor(String perfor) {
        this.perfor = perfor;
    }

    public String getBusinessRadius() {
        return businessRadius;
    }

    public void setBusinessRadius(String businessRadius) {
        this.businessRadius = businessRadius;
    }

    /**
     * Returns the live list, not a copy, so adding to the result changes this object. On a new
     * instance it is an empty list of size 0.
     */
    public List<InvestigateAchieveVO> getInvestigateAchieveList() {
        return investigateAchieveList;
    }

    /**
     * Replaces the reference outright. Passing null makes the getter return null afterwards, and a
     * caller's list is shared, not copied.
     */
    public void setInvestigateAchieveList(List<InvestigateAchieveVO> investigateAchieveList) {
        this.investigateAchieveList = investigateAchieveList;
    }

    /**
     * Behaves like the results list: it returns the live reference, which is empty on a new
     * instance.
     */
    public List<InvestigateQualificationsVO> getInvestigateQualificationsList() {
        return investigateQualificationsList;
    }

    /**
     * Works like setInvestigateAchieveList: null or a shared list is stored exactly as given.
     */
    public void setInvestigateQualificationsList(List<InvestigateQualificationsVO> investigateQualificationsList) {
        this.investigateQualificationsList = investigateQualificationsList;
    }

    public String getPersonal() {
        return personal;
    }

    public void setPersonal(String personal) {
        this.personal = personal;
    }

    public String getSupplierType() {
        return supplierType;
    }

    public void setSupplierType(String supplierType) {
        this.supplierType = supplierType;
    }

    /**
     * The mainBusiness accessors sit at the end of the class rather than next to the field, and
     * they work like all the others.
     */
    public String getMainBusiness() {
        return mainBusiness;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
    }
}
