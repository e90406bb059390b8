/*
 * Carries one supplier record as plain fields: names and codes, registered and paid-in capital,
 * contact, category, status flags, grading, region, and its Ruku status, note and time. It extends
 * BaseVO and adds only private fields with matching getters and setters. No method validates,
 * converts or copies a value, and nothing in the class depends on call order.
 */
package com.lorlalio.foundation.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Field names start with a capital letter, but JavaBeans tools name properties from the getters:
 * getSupplierId yields supplierId, while getSupplierSN keeps SupplierSN because its first two
 * letters are both upper case. Mapping that works on field names sees SupplierId instead, so
 * renaming a field or a getter can change the key a mapper reads or writes.
 */
public class SupplierLinkZcVO extends BaseVO {

    /**
     * Only used if BaseVO makes this class serializable; leaving it at 1 when fields change lets
     * older serialized forms pass the version check.
     */
    private static final long serialVersionUID = 1L;

    /** 内码*/
    private String SupplierId;
    
    /** 供应商编码*/
    private String SupplierSN;
    
    /** 名称*/
    private String SupplierName;
    
    /** 法人*/
    private String CoLegalPersonName;
    
    /** 统一社会信用代码*/
    private String BusinessCode;
    
    /** 注册地址*/
    private String CoRegAddress;
    
    /** 注册资金*/
    private BigDecimal RegMoney;
    
    /** 实缴资金*/
    private BigDecimal ShiShouMoney;
    
    /** 联系人*/
    private String ContactUserName;
    
    /** 推荐品类*/
    private String TuiJianCaption;
    
    /** 企业状态：1正常，2作废，3禁用*/
    private Integer EnableFlag;
    
    /** 任职公司类型*/
    private String CompanyType;
    
    /** 任职公司性质*/
    private String CompanyCate;
    
    /** 所属客户名单*/
    private String MingDanType;
    
    /** 战略集团合作部分类*/
    private String PlanGroupName;
    
    /** 等级*/
    private String SupplierLevel;
    
    /** 所属区域*/
    private String AreaName;
    
    /** 年检材料上传*/
    private String YearAuditLog;
    
    /** 入库状态*/
    private Integer RukuFlag;
    
    /** 入库备注*/
    private String RukuFlagMsg;
    
    /** 入库时间*/
    private Date RukuFlagTime;
    
    /** 办公地址*/
    private String CoOfficeAddress;

    public String getSupplierId() {
        return SupplierId;
    }

    public void setSupplierId(String SupplierId) {
        this.SupplierId = SupplierId;
    }

    public String getSupplierSN() {
        return SupplierSN;
    }

    public void setSupplierSN(String SupplierSN) {
        this.SupplierSN = SupplierSN;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String SupplierName) {
        this.SupplierName = SupplierName;
    }

    public String getCoLegalPersonName() {
        return CoLegalPersonName;
    }

    public void setCoLegalPersonName(String CoLegalPersonName) {
        this.CoLegalPersonName = CoLegalPersonName;
    }

    public String getBusinessCode() {
        return BusinessCode;
    }

    public void setBusinessCode(String BusinessCode) {
        this.BusinessCode = BusinessCode;
    }

    public String getCoRegAddress() {
        return CoRegAddress;
    }

    public void setCoRegAddress(String CoRegAddress) {
        this.CoRegAddress = CoRegAddress;
    }

    /**
     * BigDecimal keeps the registered capital as an exact decimal; compare amounts with compareTo,
     * since equals also checks scale, so 100.0 and 100.00 are not equal.
     */
    public BigDecimal getRegMoney() {
        return RegMoney;
    }

    public void setRegMoney(BigDecimal RegMoney) {
        this.RegMoney = RegMoney;
    }

    /**
     * Paid-in capital follows the same BigDecimal rules, and nothing checks it against RegMoney.
     */
    public BigDecimal getShiShouMoney() {
        return ShiShouMoney;
    }

    public void setShiShouMoney(BigDecimal ShiShouMoney) {
        this.ShiShouMoney = ShiShouMoney;
    }

    public String getContactUserName() {
        return ContactUserName;
    }

    public void setContactUserName(String ContactUserName) {
        this.ContactUserName = ContactUserName;
    }

    public String getTuiJianCaption() {
        return TuiJianCaption;
    }

    public void setTuiJianCaption(String TuiJianCaption) {
        this.TuiJianCaption = TuiJianCaption;
    }

    /**
     * Returns the boxed value, which is null until set; unboxing it into an int then throws
     * NullPointerException. The setter accepts any integer, not only 1, 2 or 3.
     */
    public Integer getEnableFlag() {
        return EnableFlag;
    }

    public void setEnableFlag(Integer EnableFlag) {
        this.EnableFlag = EnableFlag;
    }

    public String getCompanyType() {
        return CompanyType;
    }

    public void setCompanyType(String CompanyType) {
        this.CompanyType = CompanyType;
    }

    public String getCompanyCate() {
        return CompanyCate;
    }

    public void setCompanyCate(String CompanyCate) {
        this.CompanyCate = CompanyCate;
    }

    public String getMingDanType() {
        return MingDanType;
    }

    public void setMingDanType(String MingDanType) {
        this.MingDanType = MingDanType;
    }

    public String getPlanGroupName() {
        return PlanGroupName;
    }

    public void setPlanGroupName(String PlanGroupName) {
        this.PlanGroupName = PlanGroupName;
    }

    public String getSupplierLevel() {
        return SupplierLevel;
    }

    public void setSupplierLevel(String SupplierLevel) {
        this.SupplierLevel = SupplierLevel;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    public String getYearAuditLog() {
        return YearAuditLog;
    }

    public void setYearAuditLog(String YearAuditLog) {
        this.YearAuditLog = YearAuditLog;
    }

    /**
     * Also a nullable Integer, and the setter takes any value.
     */
    public Integer getRukuFlag() {
        return RukuFlag;
    }

    public void setRukuFlag(Integer RukuFlag) {
        this.RukuFlag = RukuFlag;
    }

    public String getRukuFlagMsg() {
        return RukuFlagMsg;
    }

    public void setRukuFlagMsg(String RukuFlagMsg) {
        this.RukuFlagMsg = RukuFlagMsg;
    }

    /**
     * Returns the same Date object that was set, not a copy, so changing it through either
     * reference also changes this record's Ruku time.
     */
    public Date getRukuFlagTime() {
        return RukuFlagTime;
    }

    public void setRukuFlagTime(Date RukuFlagTime) {
        this.RukuFlagTime = RukuFlagTime;
    }

    public String getCoOfficeAddress() {
        return CoOfficeAddress;
    }

    public void setCoOfficeAddress(String CoOfficeAddress) {
        this.CoOfficeAddress = CoOfficeAddress;
    }

}
