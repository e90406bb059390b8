/*
 * Carries one history task row as seven independent String values, with no logic: each getter
 * returns what its setter stored, and everything starts null. formurl and maurl are two separate
 * links kept side by side, and nothing here chooses between them.
 */
package com.lorlalio.foundation.bpm.vo;

import java.io.Serializable;

/**
 * A task of the engine's history found by its execution, with its links.
 */
public class BPMHisTaskInfoVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String taskid;
    private String name;
    /**
     * processInstanceId and executionId are kept apart; the class never derives one from the
     * other.
     */
    private String processInstanceId;
    private String executionId;
    /**
     * assignee is held as plain text with no lookup or check here; null means it was never set.
     */
    private String assignee;
    private String formurl;
    private String maurl;

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public String getExecutionId() {
        return executionId;
    }

    public void setExecutionId(String executionId) {
        this.executionId = executionId;
    }

    public String getAssignee() {
        return assignee;
    }

    public void setAssignee(String assignee) {
        this.assignee = assignee;
    }

    public String getFormurl() {
        return formurl;
    }

    public void setFormurl(String formurl) {
        this.formurl = formurl;
    }

    public String getMaurl() {
        return maurl;
    }

    public void setMaurl(String maurl) {
        this.maurl = maurl;
    }
}
