/*
 * MyBatis-Plus entity for the bill pool table. Apart from the fields inherited from BaseEntity, it
 * maps only bill_data, a text column that holds one whole bill row as JSON, so bill fields cannot
 * be queried through this class.
 */
package com.lorlalio.foundation.analyticdatas.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 单据池（ejc_analyticdatas_static_bill_pool）：从各业务服务抓取到的单据，一行一张单据。
 * id、租户、创建人和创建时间取自单据本身（id、tenant_id、create_user_code、create_time 列），
 * 整行数据以 JSON 存在 bill_data 中。
 */
@TableName("ejc_analyticdatas_static_bill_pool")
public class StaticBillPoolEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 单据数据（JSON）
     */
    @TableField(value = "bill_data")
    private String billData;

    public String getBillData() {
        return billData;
    }

    public void setBillData(String billData) {
        this.billData = billData;
    }
}
