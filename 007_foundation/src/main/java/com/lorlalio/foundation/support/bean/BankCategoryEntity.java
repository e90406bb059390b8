/*
 * Maps a row of ejc_support_bank_category that adds only a name to what BaseEntity holds;
 * BankAccountEntity points to such rows through categoryId.
 */
package com.lorlalio.foundation.support.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 银行类别
 */
@TableName(value = "ejc_support_bank_category")
public class BankCategoryEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 银行类别名称 */
    @TableField(value = "name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
