package com.lorlalio.foundation.support.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A business parameter as set for a tenant: code names the parameter, valueData holds the value chosen.
 */
public class ParamRegisterSetVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String code;  //参数编码
    private String valueData;  //参数值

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
