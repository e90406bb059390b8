/*
 * Maps one row of the tenant data table to a MyBatis-Plus entity. It stores a tenant's id, name
 * and business type, its super administrator's id and user code, a social credit code and an
 * integer state. All members are plain fields with accessors.
 */
package com.lorlalio.foundation.analyticdatas.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_analyticdatas_tenantdata")
public class TenantDataEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The tenant id is stored in its own column and kept apart from whatever id BaseEntity
     * supplies.
     */
    @TableField("analytic_tenant_id")
    private Long analyticTenantId;

    @TableField("tenant_name")
    private String tenantName;


    @TableField("business_type")
    private String businessType;

    /**
     * The administrator is stored both as a numeric id and as a user code, so the two can be
     * looked up independently.
     */
    @TableField("super_admin_id")
    private Long superAdminId;

    @TableField("super_admin_usercode")
    private String superAdminUserCode;

    @TableField("social_credit_code")
    private String socialCreditCode;

    /**
     * The state is a nullable Integer, so comparisons should be null-safe.
     */
    @TableField("state")
    private Integer state;

    public Long getAnalyticTenantId() {
        return analyticTenantId;
    }

    public void setAnalyticTenantId(Long analyticTenantId) {
        this.analyticTenantId = analyticTenantId;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public Long getSuperAdminId() {
        return superAdminId;
    }

    public void setSuperAdminId(Long superAdminId) {
        this.superAdminId = superAdminId;
    }

    public String getSuperAdminUserCode() {
        return superAdminUserCode;
    }

    public void setSuperAdminUserCode(String superAdminUserCode) {
        this.superAdminUserCode = superAdminUserCode;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
