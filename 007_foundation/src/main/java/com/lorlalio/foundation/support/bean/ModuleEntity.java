/*
 * Holds one row of ejc_support_module, a module placed in a tree. Each module has a code, a name,
 * the id of its parent row and an inner code, each bound to its column by @TableField.
 */
package com.lorlalio.foundation.support.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 模块，innercode 为逐级拼接的内码
 */
@TableName(value = "ejc_support_module")
public class ModuleEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField(value = "module_code")
    private String moduleCode;

    @TableField(value = "module_name")
    private String moduleName;

    /**
     * Id of the parent module row in this same table; it is a nullable Long.
     */
    @TableField(value = "parent_id")
    private Long parentId;

    /**
     * Stored exactly as given. Nothing in this class derives it from parentId or checks it, so
     * whoever saves a module must keep the two consistent.
     */
    @TableField(value = "innercode")
    private String innercode;

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getInnercode() {
        return innercode;
    }

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }
}
