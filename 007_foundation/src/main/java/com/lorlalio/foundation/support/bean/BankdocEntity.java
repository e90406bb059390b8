/*
 * Maps a row of ejc_support_bankdoc carrying only a code beyond BaseEntity's columns;
 * BankdocDetailEntity rows refer to it through bankdocId.
 */
package com.lorlalio.foundation.support.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 银行档案类型，按编码查找
 */
@TableName(value = "ejc_support_bankdoc")
public class BankdocEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 编码 */
    @TableField(value = "code")
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
