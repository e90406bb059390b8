/*
 * Carries one publish or export request as a serializable bean; it implements Serializable itself
 * instead of extending BaseVO, so it holds only these four fields and their accessors.
 */
package com.lorlalio.foundation.support.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 发布或导出的数据范围：目标环境、all
 * select、模块和选中的id
 */
public class PublishVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String target;
    /**
     * A free-form string; the accepted values are not checked in this class.
     */
    private String scope;
    private Long moduleId;
    private List<Long> idList;

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }
}
