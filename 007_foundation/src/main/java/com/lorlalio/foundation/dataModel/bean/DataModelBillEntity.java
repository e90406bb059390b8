/*
 * MyBatis-Plus entity mapped to the ejc_support_data_model_bill table: each annotated field binds
 * one column, and its getters and setters are its only behavior. A row ties a bill or node type,
 * given by id, code and name, to a data model, and it carries the query mode plus the parameter
 * strings used when that model is queried.
 */
package com.lorlalio.foundation.dataModel.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_support_data_model_bill")
public class DataModelBillEntity extends BaseEntity {

    /**
     * A fixed serialization version keeps serialized instances compatible while the fields stay
     * the same.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_type_id")
    private Long billTypeId;  // 节点类型id

    @TableField(value = "bill_type_code")
    private String billTypeCode; // 节点类型编码

    @TableField(value = "bill_type_name")
    private String billTypeName; // 节点类型名称

    /**
     * Per its column comment, 1 means basic reference and 2 means model query. As a wrapper
     * Integer it can also be null.
     */
    @TableField(value = "query_type")
    private Integer queryType; // 查询类型（1、基础参照 2、模型查询 ）

    @TableField(value = "data_model_id")
    private Long dataModelId; // 数据模型 id

    /**
     * The parameters are stored as one concatenated string, so their separator format is set by
     * the code that writes and reads them, not by this class.
     */
    @TableField(value = "bill_param")
    private String billParam; // 模型查询参数 （字符串拼接）

    /**
     * Holds the parameters for child nodes of a detail model, stored as plain text.
     */
    @TableField(value = "sub_tab_param")
    private String subTabParam; // 明细模型子节点参数

    public Long getBillTypeId() {
        return billTypeId;
    }

    public void setBillTypeId(Long billTypeId) {
        this.billTypeId = billTypeId;
    }

    public String getBillTypeCode() {
        return billTypeCode;
    }

    public void setBillTypeCode(String billTypeCode) {
        this.billTypeCode = billTypeCode;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }

    public Integer getQueryType() {
        return queryType;
    }

    public void setQueryType(Integer queryType) {
        this.queryType = queryType;
    }

    public Long getDataModelId() {
        return dataModelId;
    }

    public void setDataModelId(Long dataModelId) {
        this.dataModelId = dataModelId;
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
}
