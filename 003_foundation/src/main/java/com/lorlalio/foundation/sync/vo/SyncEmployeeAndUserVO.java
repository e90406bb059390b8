/*
 * Bundles an employee record and its matching user record under one sync type, plus the
 * organization id the employee is to be assigned to, so both halves of a person travel together in
 * one serializable message. The accessors store and return values exactly as given, and nothing is
 * validated or defaulted, so any field may be null.
 */
package com.lorlalio.foundation.sync.vo;

import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.foundation.usercenter.vo.UserVO;

import java.io.Serializable;

public class SyncEmployeeAndUserVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 同步类型(im_add:新增、im_update:更新)
     */
    private String type;

    /**
     * 人员
     */
    private EmployeeVO employee;

    /**
     * 用户
     */
    private UserVO user;

    /**
     * 要派任的组织id
     */
    private String sourceOrgId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public EmployeeVO getEmployee() {
        return employee;
    }

    public void setEmployee(EmployeeVO employee) {
        this.employee = employee;
    }

    public UserVO getUser() {
        return user;
    }

    public void setUser(UserVO user) {
        this.user = user;
    }

    public String getSourceOrgId() {
        return sourceOrgId;
    }

    public void setSourceOrgId(String sourceOrgId) {
        this.sourceOrgId = sourceOrgId;
    }
}
