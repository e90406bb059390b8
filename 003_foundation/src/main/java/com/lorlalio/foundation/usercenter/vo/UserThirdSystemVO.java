/*
 * Links one local user to an account in a third-party system through the local user id, the third
 * system's id, and the target system's user code, user id and password, all held as strings. It
 * has plain accessors only.
 */
package com.lorlalio.foundation.usercenter.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class UserThirdSystemVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long userId;

    private Long thirdSystemId;

    private String targetUserCode;

    /**
     * Held as a String, unlike the Long local userId, so ids from the other system are stored as
     * given.
     */
    private String targetUserId;

    /**
     * The value is stored and returned exactly as set, and this class applies no encoding to it.
     */
    private String targetUserPassword;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getThirdSystemId() {
        return thirdSystemId;
    }

    public void setThirdSystemId(Long thirdSystemId) {
        this.thirdSystemId = thirdSystemId;
    }

    public String getTargetUserCode() {
        return targetUserCode;
    }

    public void setTargetUserCode(String targetUserCode) {
        this.targetUserCode = targetUserCode;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getTargetUserPassword() {
        return targetUserPassword;
    }

    public void setTargetUserPassword(String targetUserPassword) {
        this.targetUserPassword = targetUserPassword;
    }
}
