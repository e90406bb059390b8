/*
 * Maps one row of ejc_metadata_project through MyBatis-Plus, with each field bound to a named
 * column. It holds data only; nothing is derived or checked.
 */
package com.lorlalio.foundation.metadata.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * Each row is one project (a service) whose entities the metadata describes.
 */
@TableName("ejc_metadata_project")
public class MdProjectEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * projectName and displayName are separate columns, so a project's display text can differ
     * from its name, and neither is derived from the other.
     */
    @TableField(value = "project_name")
    private String projectName;

    @TableField(value = "display_name")
    private String displayName;

    /**
     * databaseName is kept as plain text; nothing here checks it.
     */
    @TableField(value = "database_name")
    private String databaseName;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public void setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
    }
}
