/*
 * Each row grants one role access to one data model by pairing role_id with dataset_id in
 * ejc_support_data_model_role; any other fields come from BaseEntity.
 */
package com.lorlalio.foundation.dataModel.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 角色授权的数据模型：datasetId 存的是数据模型的 id。
 */
@TableName("ejc_support_data_model_role")
public class DataModelRoleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "role_id")
    private Long roleId; // 角色id

    /**
     * Both ids are boxed Long, so an unset field stays null rather than 0.
     */
    @TableField(value = "dataset_id")
    private Long datasetId; // 数据模型id

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public Long getDatasetId() {
        return datasetId;
    }

    public void setDatasetId(Long datasetId) {
        this.datasetId = datasetId;
    }
}
