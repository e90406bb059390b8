/*
 * Maps the project pool settings table for MyBatis-Plus; every column is inherited from
 * BaseEntity.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 项目池设置
 */
@TableName(value = "ejc_share_project_pool_set")
public class ProjectSetPoolEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
