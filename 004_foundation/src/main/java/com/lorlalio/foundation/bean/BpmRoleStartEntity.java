/*
 * MyBatis-Plus entity pairing one model id with one role id per row; the column mapping comes from
 * the annotations and the key from BaseEntity.
 */
package com.lorlalio.foundation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * A role that may start the processes of a model.
 */
@TableName("ejc_bpm_role_start")
public class BpmRoleStartEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "model_id")
    private String modelId;

    /**
     * Long, while modelId is a String like ModelEntity.id, so the two ids are compared with
     * different types.
     */
    @TableField(value = "role_id")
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
