/*
 * Plain data holder for one user: seven text properties, each read and written only through its
 * own getter and setter, with no checks, defaults or derived values, so every field stays null
 * until it is set. BpmApi reads the inherited id and getUserName to turn approver ids into names.
 */
package com.lorlalio.foundation.usercenter.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * User record passed by the ejc-idm-web user and tenant clients; the id and shared columns come
 * from BaseVO.
 */
public class UserVO extends BaseVO {

    /**
     * Fixed serialization version; changing it makes instances serialized before the change
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    // 用户编码
    private String userCode;
    // 用户名称
    private String userName;
    // 手机号
    private String userMobile;
    // 所属组织名称
    private String orgName;
    // 来源系统中的id
    private String sourceId;
    // 来源系统中所属组织的id
    private String sourceOrgId;
    // 来源系统标识
    private String systemId;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * BpmApi passes this through String.valueOf, so a user with a null name gets the text "null"
     * as approver name rather than no name.
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceOrgId() {
        return sourceOrgId;
    }

    public void setSourceOrgId(String sourceOrgId) {
        this.sourceOrgId = sourceOrgId;
    }

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }
}
