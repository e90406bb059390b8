package com.lorlalio.foundation.support.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * One entry of a custom archive (defdoc): its code and name.
 */
public class DefdocDetailVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String code;  //编码
    private String name;  //名称

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
