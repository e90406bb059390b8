/*
 * Maps ejc_support_defdoc_attribute, adding only the Long pid column to what BaseEntity maps; pid
 * is a wrapper type and may be null.
 */
package com.lorlalio.foundation.support.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 自定义档案属性，pid 为所属档案
 */
@TableName(value = "ejc_support_defdoc_attribute")
public class DefdocAttrEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField(value = "pid")
    private Long pid;

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }
}
