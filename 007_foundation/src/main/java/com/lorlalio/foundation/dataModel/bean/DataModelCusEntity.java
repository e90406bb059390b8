/*
 * A tenant's own name for a data model, linked by dataModelId to the model row it renames.
 */
package com.lorlalio.foundation.dataModel.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 租户自定义的数据模型名称。
 */
@TableName("ejc_support_data_model_customer")
public class DataModelCusEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * One row of this table can rename one model.
     */
    @TableField(value = "data_model_id")
    private Long dataModelId; // 数据模型id

    /**
     * Shown in place of the model's own name.
     */
    @TableField(value = "name")
    private String name; // 自定义模型名称

    public Long getDataModelId() {
        return dataModelId;
    }

    public void setDataModelId(Long dataModelId) {
        this.dataModelId = dataModelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
