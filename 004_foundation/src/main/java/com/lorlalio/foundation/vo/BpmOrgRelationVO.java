package com.lorlalio.foundation.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * An org a model serves: self (the org alone) or down (the org and those below it).
 */
public class BpmOrgRelationVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long orgId;
    private String modelId;
    private String range;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }
}
