/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.auth.session;

import java.io.Serializable;

/**
 * The signed-in user: tenant, user code and name, org name, and the ids of the orgs the user may
 * see (comma-separated).
 */
public class UserContext implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long tenantid;
    private String userCode;
    private String userName;
    private String orgName;
    private String authOrgIds;

    public UserContext() {
    }

    UserContext(Long tenantid, String userCode, String userName, String orgName, String authOrgIds) {
        this.tenantid = tenantid;
        this.userCode = userCode;
        this.userName = userName;
        this.orgName = orgName;
        this.authOrgIds = authOrgIds;
    }

    public Long getTenantid() {
        return tenantid;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getAuthOrgIds() {
        return authOrgIds;
    }
}
