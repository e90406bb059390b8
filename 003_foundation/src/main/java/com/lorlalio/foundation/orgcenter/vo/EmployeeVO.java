/*
 * Holds one employee's codes, name, mobile phone, the ids and names of their org and department,
 * and the source record's ids as plain properties on top of BaseVO's shared columns. Every field
 * has a getter and setter that store and return the value as given, with no checks, so null is
 * kept.
 */
package com.lorlalio.foundation.orgcenter.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * Employee record passed by the ejc-idm-web employee client. sourceId and systemId name the record
 * an employee was synced from.
 */
public class EmployeeVO extends BaseVO {

    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape, so
     * adding a field does not by itself stop existing serialized instances from being read.
     */
    private static final long serialVersionUID = 1L;

    // 人员编码
    private String code;
    // 人员姓名
    private String name;
    // 用户编码
    private String userCode;
    // 手机号
    private String mobilePhone;
    // 组织id
    private Long orgId;
    // 组织名称
    private String orgName;
    // 部门id
    private Long deptId;
    // 部门名称
    private String deptName;
    // 来源系统中的id
    private String sourceId;
    // 来源系统标识
    private String systemId;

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

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public Long getOrgId() {
        return orgId;
    }

    /**
     * orgId and orgName are independent fields, so setting one never updates the other and callers
     * must keep them in step.
     */
    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Long getDeptId() {
        return deptId;
    }

    /**
     * deptName is likewise never derived from deptId.
     */
    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }
}
