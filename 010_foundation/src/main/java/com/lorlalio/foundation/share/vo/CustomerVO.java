/*
 * Holds one customer with its codes, organisation, category, contact details, enabled flag, source
 * and kingdeeId, plus its contact persons in gridheaders. Id and name pairs such as orgId and
 * orgName, or categoryId and categoryName, are stored separately and never looked up here. A
 * caller that changes an id must therefore also set the matching name.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

/**
 * A customer of the share service.
 */
public class CustomerVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String code;  //客户编码
    private String name;  //客户名称
    private Long orgId;  //组织id
    private String orgName;  //组织名称
    private Long insideOrgId;  //内部组织id
    private String shortName;  //简称
    private Long categoryId;  //客户分类id
    private String categoryName;  //客户分类名称
    private String socialCreditCode;  //统一社会信用代码
    private String address;  //地址
    private String telephone;  //联系电话
    private Integer enabled;  //启用状态 1启用 0停用
    private String sourceId;  //来源id
    private String kingdeeId;  //金蝶客户内码
    private List<CustomerLinkerVO> gridheaders = new ArrayList<>();  //联系人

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
     * insideOrgId is kept apart from orgId, and the class sets neither from the other.
     */
    public Long getInsideOrgId() {
        return insideOrgId;
    }

    public void setInsideOrgId(Long insideOrgId) {
        this.insideOrgId = insideOrgId;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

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

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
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
     * enabled is an Integer and stays null until set. The 1 and 0 values are a convention that
     * this class does not check.
     */
    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getKingdeeId() {
        return kingdeeId;
    }

    public void setKingdeeId(String kingdeeId) {
        this.kingdeeId = kingdeeId;
    }

    /**
     * Returns the live list, not a copy, so adding a CustomerLinkerVO to it adds the contact to
     * this customer. The list starts empty, so this getter returns null only after
     * setGridheaders(null).
     */
    public List<CustomerLinkerVO> getGridheaders() {
        return gridheaders;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up
     * here.
     */
    public void setGridheaders(List<CustomerLinkerVO> gridheaders) {
        this.gridheaders = gridheaders;
    }
}
