/*
 * Links one model, by its String id, to one role, by its Long id, as a BaseVO subclass with no
 * checks; either id is null until set.
 */
package com.lorlalio.foundation.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A role that may start the processes of a model.
 */
public class BpmRoleStartVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String modelId;
    private Long roleId;

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }
}
