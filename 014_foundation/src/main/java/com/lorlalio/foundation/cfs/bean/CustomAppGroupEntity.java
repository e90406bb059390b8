/*
 * Maps one application group row of ejc_cfs_custom_app_group, holding only a code and a name on
 * top of the columns BaseEntity provides.
 */
package com.lorlalio.foundation.cfs.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 自定义应用分组
 */
@TableName(value = "ejc_cfs_custom_app_group")
public class CustomAppGroupEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    // 分组编码
    @TableField(value = "code")
    private String code;

    // 分组名称
    @TableField(value = "name")
    private String name;

    /**
     * Plain String column; this class enforces neither uniqueness nor a format on it.
     */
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
