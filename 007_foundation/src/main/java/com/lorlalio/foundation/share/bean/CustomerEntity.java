/*
 * Customer rows keep both the id and a copied name for their organisation and for their category,
 * so a row can be shown without joins. CustomerLinkerEntity refers back to a customer through its
 * customerId.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 客户（共享中心）；联系人在 CustomerLinkerEntity
 */
@TableName(value = "ejc_share_customer")
public class CustomerEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 客户编码 */
    @TableField(value = "code")
    private String code;

    /** 客户名称 */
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

    /** 简称 */
    @TableField(value = "short_name")
    private String shortName;

    /** 客户分类id */
    @TableField(value = "category_id")
    private Long categoryId;

    /** 客户分类名称 */
    @TableField(value = "category_name")
    private String categoryName;

    /** 统一社会信用代码 */
    @TableField(value = "social_credit_code")
    private String socialCreditCode;

    /** 地址 */
    @TableField(value = "address")
    private String address;

    /** 联系电话 */
    @TableField(value = "telephone")
    private String telephone;

    /** 启用状态 1启用 0停用 */
    @TableField(value = "enabled")
    private Integer enabled;

    /** 来源id */
    @TableField(value = "source_id")
    private String sourceId;

    /** 金蝶客户内码 */
    @TableField(value = "kingdee_id")
    private String kingdeeId;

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
     * orgId and orgName are stored side by side; updating one does not update the other, so both
     * must be set together.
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
     * A separate column from orgId; this class sets no relation between the two, and either may be
     * null.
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

    /**
     * categoryId and categoryName are independent fields, so renaming a category leaves the name
     * here as it was until it is set again.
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
     * Stored as entered; this class does no format or length check.
     */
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

    /**
     * A single free-text number; further contacts are kept as CustomerLinkerEntity rows.
     */
    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * Raw Integer from the enabled column; null stays null rather than falling back to 1 or 0.
     */
    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    /**
     * A String, unlike the Long ids above, so it can hold ids that are not numbers.
     */
    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Text column kingdee_id, kept apart from sourceId; this class does not tie the two together.
     */
    public String getKingdeeId() {
        return kingdeeId;
    }

    public void setKingdeeId(String kingdeeId) {
        this.kingdeeId = kingdeeId;
    }
}
