/*
 * MyBatis-Plus entity for ejc_support_data_model_customer_bill that links a bill code and name to
 * a model bill row and to a data model by id. It holds only column values, with getters and
 * setters.
 */
package com.lorlalio.foundation.dataModel.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_support_data_model_customer_bill")
public class DataModelCustomerBillEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_type_code")
    private String billTypeCode; // 单据编码
    @TableField(value = "bill_type_name")
    private String billTypeName; // 单据名称
    /**
     * modelBillId stores a bill id as a plain Long. No join is declared here, so matching it to a
     * bill row is left to queries elsewhere.
     */
    @TableField(value = "model_bill_id")
    private Long modelBillId; // 单据id

    /**
     * dataModelId is stored next to modelBillId rather than read through it, so the two ids are
     * kept independently and nothing here checks that they agree.
     */
    @TableField(value = "data_model_id")
    private Long dataModelId; // 数据模型 id

    public Long getDataModelId() {
        return dataModelId;
    }

    public void setDataModelId(Long dataModelId) {
        this.dataModelId = dataModelId;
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

    public Long getModelBillId() {
        return modelBillId;
    }

    public void setModelBillId(Long modelBillId) {
        this.modelBillId = modelBillId;
    }
}
