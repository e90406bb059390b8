/*
 * Describes a data model that fetches data from one or more datasets and is attached to bills for
 * display. It keeps its dataset ids, the query parameters tied by position to bill fields and to
 * sub tables, and a sort order.
 */
package com.lorlalio.foundation.dataModel.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 数据模型：由一个或多个数据集（dataSetIds，逗号分隔）取数，挂载到单据上展示。
 */
@TableName("ejc_support_data_model")
public class DataModelEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "name")
    private String name; // 模型名称

    @TableField(value = "model_type")
    private Integer modelType; // 模型类型（1、3、4、5 首个数据集为主数据集，其余为子数据集）

    /**
     * Example: "11,12,13" for model type 1 makes dataset 11 the main dataset, with 12 and 13 as
     * sub datasets.
     */
    @TableField(value = "data_set_ids")
    private String dataSetIds; // 数据集id（多个用,分隔）

    /**
     * Example: with "a,b", parameter a takes the value of the first bill field attached to the
     * model, and b takes the second.
     */
    @TableField(value = "bill_param")
    private String billParam; // 模型查询参数（多个用,分隔，与单据挂载的单据字段按位置对应）

    @TableField(value = "sub_tab_param")
    private String subTabParam; // 子表查询参数（多个用,分隔）

    /**
     * Orders models among themselves, lower values first.
     */
    @TableField(value = "sequence")
    private Integer sequence; // 排序号

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getModelType() {
        return modelType;
    }

    public void setModelType(Integer modelType) {
        this.modelType = modelType;
    }

    public String getDataSetIds() {
        return dataSetIds;
    }

    public void setDataSetIds(String dataSetIds) {
        this.dataSetIds = dataSetIds;
    }

    public String getBillParam() {
        return billParam;
    }

    public void setBillParam(String billParam) {
        this.billParam = billParam;
    }

    public String getSubTabParam() {
        return subTabParam;
    }

    public void setSubTabParam(String subTabParam) {
        this.subTabParam = subTabParam;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
}
