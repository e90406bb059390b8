/*
 * MyBatis-Plus entity for ejc_support_data_model_data, which stores the returned data of a
 * data-model SQL query as text, keyed by a dataset id and a bill id.
 */
package com.lorlalio.foundation.dataModel.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 数据模型相关查询sql分组数据
 */
@TableName("ejc_support_data_model_data")
public class DataModelDataEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * datasetId and billId are Strings here, unlike the Long ids in the other data-model entities,
     * so lookups must compare them as text.
     */
    @TableField(value = "dataset_id")
    private String datasetId; // 模型节点id（multi模型）

    @TableField(value = "bill_id")
    private String billId; // 单据id（multi模型）

    /**
     * data holds the whole query result as one string, and this class does not parse it.
     */
    @TableField(value = "data")
    private String data; // sql查询返回的数据

    public String getDatasetId() {
        return datasetId;
    }

    public void setDatasetId(String datasetId) {
        this.datasetId = datasetId;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
