/*
 * Pairs a publish target string with a project id; neither is checked here, so either may be null
 * when the object reaches its user.
 */
package com.lorlalio.foundation.metadata.vo;

import java.io.Serializable;

/**
 * Where to publish: the target environment's address and the project.
 */
public class PublishVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String target;

    private Long projectId;

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
