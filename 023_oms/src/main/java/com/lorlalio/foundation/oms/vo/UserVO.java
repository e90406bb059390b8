/*
 * Value object for a login user: account code, name, mobile, email, stored password, and the time
 * that password took effect.
 */
package com.lorlalio.foundation.oms.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

/**
 * 用户
 */
public class UserVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** 登录账号 */
    private String userCode;

    /** 用户姓名 */
    private String userName;

    /** 手机号 */
    private String userMobile;

    /** 电子邮箱 */
    private String userEmail;

    /** 密码（加密后） */
    private String password;

    /** 密码生效时间 */
    private Date pwdStartTime;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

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

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Returns the held Date itself, so a caller that alters it changes this object; pair it with
     * password when the password changes.
     */
    public Date getPwdStartTime() {
        return pwdStartTime;
    }

    public void setPwdStartTime(Date pwdStartTime) {
        this.pwdStartTime = pwdStartTime;
    }
}
