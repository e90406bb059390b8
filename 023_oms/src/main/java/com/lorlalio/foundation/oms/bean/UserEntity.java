/*
 * Maps one row of ejc_oms_user: login code, name, mobile, email, stored password and the time that
 * password took effect. approvalPassed builds a UserVO and maps it to this class through
 * BeanMapper before saving.
 */
package com.lorlalio.foundation.oms.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 用户
 */
@TableName(value = "ejc_oms_user")
public class UserEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 登录账号 */
    @TableField(value = "user_code")
    private String userCode;

    /** 用户姓名 */
    @TableField(value = "user_name")
    private String userName;

    /** 手机号 */
    @TableField(value = "user_mobile")
    private String userMobile;

    /** 电子邮箱 */
    @TableField(value = "user_email")
    private String userEmail;

    /** 密码（加密后） */
    @TableField(value = "password")
    private String password;

    /** 密码生效时间 */
    @TableField(value = "pwd_start_time")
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

    /**
     * As written by PasswordUtils.encodebyUserCode this is sha1(sha1(plain) + sha1(userCode)), so
     * for a given plain password the value changes whenever userCode changes.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Returns the stored Date itself; approvalPassed sets it to the creation time.
     */
    public Date getPwdStartTime() {
        return pwdStartTime;
    }

    public void setPwdStartTime(Date pwdStartTime) {
        this.pwdStartTime = pwdStartTime;
    }
}
