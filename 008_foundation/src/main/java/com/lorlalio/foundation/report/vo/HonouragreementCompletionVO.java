/*
 * Holds one row of a completion report as plain mutable state: organisation, project and contract
 * ids and names, three completion markers kept as text, and five integer counts. Each getter or
 * setter reads or assigns its field directly, with no validation, defaults or derived values, so
 * callers may fill any subset in any order.
 */
package com.lorlalio.foundation.report.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 高品质履约完成情况表
 */
public class HonouragreementCompletionVO extends BaseVO {

    /**
     * The version constant is pinned at 1, so field changes here do not alter the value Java
     * serialization compares when an instance is read back.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Ids here are Long, while the detail statement class in this package keeps its ids as String,
     * so moving values between the two needs an explicit conversion.
     */
    private Long orgId;
    private String orgName;
    private Long projectId;
    private String projectName;
    private String contractName;
    /**
     * The completion markers are Strings, not booleans, so any text is accepted, and null, an
     * empty string and each caller-chosen value stay distinct.
     */
    private String isMonitorCompleted;
    private String isDurationManagementCompleted;
    private String isMajorRiskAccountCompleted;
    /**
     * Counts are boxed Integer: an unset count is null rather than 0, and unboxing it, as in
     * getProjectNumber() + 1, throws NullPointerException.
     */
    private Integer projectNumber;
    private Integer contractNumber;
    private Integer noMonitorCompletedNumber;
    private Integer noDurationManagementCompletedNumber;
    private Integer noMajorRiskAccountCompletedNumber;


    public Integer getProjectNumber() {
        return projectNumber;
    }

    public void setProjectNumber(Integer projectNumber) {
        this.projectNumber = projectNumber;
    }

    public Integer getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(Integer contractNumber) {
        this.contractNumber = contractNumber;
    }

    public Integer getNoMonitorCompletedNumber() {
        return noMonitorCompletedNumber;
    }

    public void setNoMonitorCompletedNumber(Integer noMonitorCompletedNumber) {
        this.noMonitorCompletedNumber = noMonitorCompletedNumber;
    }

    public Integer getNoDurationManagementCompletedNumber() {
        return noDurationManagementCompletedNumber;
    }

    public void setNoDurationManagementCompletedNumber(Integer noDurationManagementCompletedNumber) {
        this.noDurationManagementCompletedNumber = noDurationManagementCompletedNumber;
    }

    public Integer getNoMajorRiskAccountCompletedNumber() {
        return noMajorRiskAccountCompletedNumber;
    }

    public void setNoMajorRiskAccountCompletedNumber(Integer noMajorRiskAccountCompletedNumber) {
        this.noMajorRiskAccountCompletedNumber = noMajorRiskAccountCompletedNumber;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    /**
     * With a String return type, bean introspection reads this getter as a property named
     * isMonitorCompleted, prefix included, and the other two markers follow the same pattern.
     */
    public String getIsMonitorCompleted() {
        return isMonitorCompleted;
    }

    public void setIsMonitorCompleted(String isMonitorCompleted) {
        this.isMonitorCompleted = isMonitorCompleted;
    }

    public String getIsDurationManagementCompleted() {
        return isDurationManagementCompleted;
    }

    public void setIsDurationManagementCompleted(String isDurationManagementCompleted) {
        this.isDurationManagementCompleted = isDurationManagementCompleted;
    }

    public String getIsMajorRiskAccountCompleted() {
        return isMajorRiskAccountCompleted;
    }

    public void setIsMajorRiskAccountCompleted(String isMajorRiskAccountCompleted) {
        this.isMajorRiskAccountCompleted = isMajorRiskAccountCompleted;
    }
}
