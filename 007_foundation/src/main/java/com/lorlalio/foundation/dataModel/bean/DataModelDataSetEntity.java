/*
 * MyBatis-Plus entity for ejc_support_data_model_dataset, one node in a tree of datasets that
 * belongs to a model through mdprojectId. Nodes point upward through parentId, with 0 marking a
 * root. Each node carries the SQL that produces its data, the parameters it passes to its children
 * and a data address.
 */
package com.lorlalio.foundation.dataModel.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

// 数据模型dataset接口表
@TableName("ejc_support_data_model_dataset")
public class DataModelDataSetEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * A root is marked by parentId 0 rather than null, so queries for roots must filter on 0.
     */
    @TableField(value = "parent_id")
    private Long parentId; // 节点 父id: 0 表示根节点

    @TableField(value = "mdproject_id")
    private Long mdprojectId; // 模型 id

    /**
     * Per its column comment, the code uses three characters for each level of the tree.
     */
    @TableField(value = "code")
    private String code; // 节点编码（三位一级）

    @TableField(value = "name")
    private String name; // 节点名称


    /**
     * sqlContent may hold several SQL statements joined together, so it cannot be assumed to be a
     * single statement.
     */
    @TableField(value = "sql_content")
    private String sqlContent; // sql内容（可能由多条sql拼接而成）

    /**
     * childParam lists several parameters in one string, separated by commas.
     */
    @TableField(value = "child_param")
    private String childParam; // 子级参数（多个用,分隔）

    @TableField(value = "data_url")
    private String dataUrl; // 数据地址

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getMdprojectId() {
        return mdprojectId;
    }

    public void setMdprojectId(Long mdprojectId) {
        this.mdprojectId = mdprojectId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }
}
