package com.lorlalio.foundation.support.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A bank archive type, looked up by its code.
 */
public class BankdocVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String code;  //编码

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
