/*
 * Maps the project archive table for MyBatis-Plus, adding no fields; all columns come from
 * BaseEntity.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 项目档案
 */
@TableName(value = "ejc_share_project")
public class ProjectEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
