/*
 * Holds one row of ejc_support_param_register_set, pairing a parameter code with its value.
 * ParamConfigApi looks these rows up by code and returns the first match.
 */
package com.lorlalio.foundation.support.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 业务参数的租户设置：参数编码和所设的参数值
 */
@TableName(value = "ejc_support_param_register_set")
public class ParamRegisterSetEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField(value = "code")
    private String code;

    /**
     * Kept as a String whatever the parameter's type, so each reader must parse it.
     */
    @TableField(value = "value_data")
    private String valueData;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValueData() {
        return valueData;
    }

    public void setValueData(String valueData) {
        this.valueData = valueData;
    }
}
