/*
 * Maps one main or child table of a custom application in ejc_cfs_custom_table.
 * CustomTableServiceImpl finds the main table by appId with a null parentId and lists the children
 * by parentId. It then searches the index named tableName and stores each child's rows in the
 * detail JSON under uiKey.
 */
package com.lorlalio.foundation.cfs.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 自定义应用的表：主表 parentId 为空，子表 parentId 为主表id
 */
@TableName(value = "ejc_cfs_custom_table")
public class CustomTableEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    // 应用id
    @TableField(value = "app_id")
    private Long appId;

    // 主表id
    @TableField(value = "parent_id")
    private Long parentId;

    // 表名（索引、集合名）
    @TableField(value = "table_name")
    private String tableName;

    // 页面元数据的uikey
    @TableField(value = "ui_key")
    private String uiKey;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    /**
     * Must stay null for the main table, because queryMainTableByAppId filters on parent_id IS
     * NULL.
     */
    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getUiKey() {
        return uiKey;
    }

    public void setUiKey(String uiKey) {
        this.uiKey = uiKey;
    }
}
