package com.lorlalio.foundation.support.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A business parameter as set for a tenant; valueData holds the value chosen.
 */
public class ParamRegisterSetVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String valueData;  //参数值

    public String getValueData() {
        return valueData;
    }

    public void setValueData(String valueData) {
        this.valueData = valueData;
    }
}
