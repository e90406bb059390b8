/*
 * Carries one enterprise record plus details of its tenant: the tenant's name, the tenant user's
 * name and mobile, and the registration time. It extends EnterpriseVO and adds only plain getters
 * and setters, so each field is null until set.
 */
package com.lorlalio.foundation.tenant.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

public class EnterpriseAndTenantVO extends EnterpriseVO {

    private static final long serialVersionUID = 1L;


    private String tenantName;

    private String tenantUserName;

    private String tenantUserMobile;

    /**
     * Jackson reads and writes this field as yyyy-MM-dd HH:mm:ss text in GMT+8 rather than as a
     * timestamp. For example, an instant at 01:30:00 UTC is written with the time 09:30:00.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date tenantRegisterTime;

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getTenantUserName() {
        return tenantUserName;
    }

    public void setTenantUserName(String tenantUserName) {
        this.tenantUserName = tenantUserName;
    }

    public String getTenantUserMobile() {
        return tenantUserMobile;
    }

    public void setTenantUserMobile(String tenantUserMobile) {
        this.tenantUserMobile = tenantUserMobile;
    }

    public Date getTenantRegisterTime() {
        return tenantRegisterTime;
    }

    public void setTenantRegisterTime(Date tenantRegisterTime) {
        this.tenantRegisterTime = tenantRegisterTime;
    }
}
