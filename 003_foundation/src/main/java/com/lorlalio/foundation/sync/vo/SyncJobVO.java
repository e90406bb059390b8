/*
 * Describes one job-assignment sync step: a type string, the JobVO payload, and three source ids
 * naming the employee, organization and department whose existing assignment is to be removed.
 */
package com.lorlalio.foundation.sync.vo;

import com.lorlalio.foundation.orgcenter.vo.JobVO;

import java.io.Serializable;

public class SyncJobVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String type;

    /**
     * The payload and the three source ids are independent fields, and setting one never fills or
     * clears the others, so a sender must set each one it needs.
     */
    private JobVO value;

    /**
     * 要移除的任职的人员id
     */
    private String sourceEmployeeId;

    /**
     * 要移除的任职的组织id
     */
    private String sourceOrgId;

    /**
     * 要移除的任职的部门id
     */
    private String sourceDeptId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public JobVO getValue() {
        return value;
    }

    public void setValue(JobVO value) {
        this.value = value;
    }

    public String getSourceEmployeeId() {
        return sourceEmployeeId;
    }

    public void setSourceEmployeeId(String sourceEmployeeId) {
        this.sourceEmployeeId = sourceEmployeeId;
    }

    public String getSourceOrgId() {
        return sourceOrgId;
    }

    public void setSourceOrgId(String sourceOrgId) {
        this.sourceOrgId = sourceOrgId;
    }

    public String getSourceDeptId() {
        return sourceDeptId;
    }

    public void setSourceDeptId(String sourceDeptId) {
        this.sourceDeptId = sourceDeptId;
    }
}
