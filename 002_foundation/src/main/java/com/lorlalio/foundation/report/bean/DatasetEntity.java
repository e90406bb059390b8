/*
 * Holds one report dataset: a named SQL text run on the service of a metadata project, optionally
 * nested under a parent dataset. Reports list their datasets by id in TableEntity.datasetIds. A
 * sub-dataset names in childParam the parent fields whose values feed its own query.
 */
package com.lorlalio.foundation.report.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 报表数据集：在元数据项目所属服务上执行的 SQL；子数据集（parentId 为主数据集 id）按 childParam
 * 取主数据集的字段作查询参数。
 */
@TableName("ejc_report_dataset")
public class DatasetEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "parent_id")
    private Long parentId; // 主数据集id

    @TableField(value = "md_project_id")
    private Long mdProjectId; // 元数据项目id

    @TableField(value = "name")
    private String name; // 数据集名称

    @TableField(value = "sql_content")
    private String sqlContent; // sql内容

    /**
     * A comma-separated list of parent field names; with "orgId,projectId", each parent row's
     * orgId and projectId values become parameters of this dataset's SQL.
     */
    @TableField(value = "child_param")
    private String childParam; // 子级参数（多个用,分隔）

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getMdProjectId() {
        return mdProjectId;
    }

    public void setMdProjectId(Long mdProjectId) {
        this.mdProjectId = mdProjectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSqlContent() {
        return sqlContent;
    }

    public void setSqlContent(String sqlContent) {
        this.sqlContent = sqlContent;
    }

    public String getChildParam() {
        return childParam;
    }

    public void setChildParam(String childParam) {
        this.childParam = childParam;
    }
}
