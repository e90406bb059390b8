/*
 * Carries one row of task counts for a bill type or a user, with the user's department and org, as
 * plain data with no checks. The three totals are set independently; nothing here derives allTotal
 * from runTotal and finishTotal, so any consistency between them comes from the caller.
 */
package com.lorlalio.foundation.vo;

import java.io.Serializable;

/**
 * 待办任务统计: open (runTotal), done (finishTotal) and all tasks of a bill type or of a user.
 */
public class BpmTaskAnalysisVO implements Serializable {

    /**
     * Explicit serialization version; Java serialization accepts older instances after compatible
     * field changes only while this stays 1L.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A String id, while userId, deptId and orgId are Long; BpmUserReportFormVO, by contrast,
     * keeps userId as a String.
     */
    private String billTypeId;
    private String billTypeName;
    private Long userId;
    private String userName;
    private Long deptId;
    private String deptName;
    private Long orgId;
    private String orgName;
    /**
     * Long counts start null, so unboxing an unset total, for example in runTotal + finishTotal,
     * throws NullPointerException.
     */
    private Long runTotal;
    private Long finishTotal;
    private Long allTotal;

    public String getBillTypeId() {
        return billTypeId;
    }

    public void setBillTypeId(String billTypeId) {
        this.billTypeId = billTypeId;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long getDeptId() {
        return deptId;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Long getRunTotal() {
        return runTotal;
    }

    public void setRunTotal(Long runTotal) {
        this.runTotal = runTotal;
    }

    public Long getFinishTotal() {
        return finishTotal;
    }

    public void setFinishTotal(Long finishTotal) {
        this.finishTotal = finishTotal;
    }

    public Long getAllTotal() {
        return allTotal;
    }

    public void setAllTotal(Long allTotal) {
        this.allTotal = allTotal;
    }
}
