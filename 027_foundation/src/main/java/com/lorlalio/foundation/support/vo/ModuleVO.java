/*
 * Represents one node of the module tree as a plain bean: code and name, the parent module's id
 * and an inner code, with accessors that read and write the fields unchecked.
 */
package com.lorlalio.foundation.support.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A module of the module tree, which bill types and flows are grouped by.
 */
public class ModuleVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String moduleCode;
    private String moduleName;
    /**
     * Id of the parent module; it is null when never set, and nothing in this class tells a root
     * apart from an unset value.
     */
    private Long parentId;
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
