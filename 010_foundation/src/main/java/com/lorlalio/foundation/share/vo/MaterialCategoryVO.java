package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A material category, with the inner code of its place in the category tree.
 */
public class MaterialCategoryVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String name;  //分类名称
    private String innerCode;  //内码

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }
}
