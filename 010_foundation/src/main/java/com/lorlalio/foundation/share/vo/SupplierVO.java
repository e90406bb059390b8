/*
 * Carries one supplier as a plain bean: its code and name, a credit code or ID number, category
 * and grade each as an id with a display name, contact details, an enabled flag, the source bill
 * and system, and a list of contact persons. Every member is a field with a getter and setter, and
 * nothing is checked, derived or kept in step.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

/**
 * A supplier of the supplier library, with its contact persons in gridheaders.
 */
public class SupplierVO extends BaseVO {
    /**
     * Kept fixed so serialized copies written before a change to this class can still be read;
     * changing it makes those copies fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String code;  //供应商编码
    private String name;  //供应商名称
    private String socialCreditCode;  //统一社会信用代码/身份证号
    private String personal;  //企业e/个人p
    private Long categoryId;  //供应商分类id
    private String categoryName;  //供应商分类名称
    private Long gradeId;  //等级id
    private String gradeName;  //等级名称
    private String supplierType;  //供应商类型
    private String businessScope;  //经营范围
    private String address;  //地址
    private String telephone;  //联系电话
    private Integer enabled;  //启用状态 1启用 0停用
    private String sourceId;  //来源单据id
    private String systemId;  //来源系统
    /**
     * Starts as an empty list, so a new object returns an empty list rather than null until
     * setGridheaders replaces it.
     */
    private List<SupplierLinkerVO> gridheaders = new ArrayList<>();  //联系人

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

    public String getPersonal() {
        return personal;
    }

    public void setPersonal(String personal) {
        this.personal = personal;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        // Setting the id leaves categoryName untouched, so callers must set both to keep them
        // matching; the same holds for gradeId and gradeName.
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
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

    public Integer getEnabled() {
        return enabled;
    }

    /**
     * Integer rather than int, so null (not set) stays distinct from 0.
     */
    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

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

    public List<SupplierLinkerVO> getGridheaders() {
        // Returns the held list itself, so adding to it changes this object.
        return gridheaders;
    }

    public void setGridheaders(List<SupplierLinkerVO> gridheaders) {
        // Replaces the list reference as given; passing null makes getGridheaders return null.
        this.gridheaders = gridheaders;
    }
}
