/*
 * Maps a bank record in ejc_support_bank with its name and the category name stored as text. No
 * category id is kept, so renaming a category leaves these rows as they are.
 */
package com.lorlalio.foundation.support.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 银行档案
 */
@TableName(value = "ejc_support_bank")
public class BankEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 银行名称 */
    @TableField(value = "name")
    private String name;

    /** 银行类别名称 */
    @TableField(value = "bank_category_name")
    private String bankCategoryName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Plain text copy, not a reference to BankCategoryEntity.
     */
    public String getBankCategoryName() {
        return bankCategoryName;
    }

    public void setBankCategoryName(String bankCategoryName) {
        this.bankCategoryName = bankCategoryName;
    }
}
