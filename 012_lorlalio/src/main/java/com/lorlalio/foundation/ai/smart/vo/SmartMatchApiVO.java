/*
 * Both lists are plain Long ids with no check for overlap or duplicates, and both stay null until
 * set.
 */
package com.lorlalio.foundation.ai.smart.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 按合同物资匹配智能收单明细：smartIds 是智能收单主键，materialIds 是可匹配的物资id
 */
public class SmartMatchApiVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<Long> smartIds;

    private List<Long> materialIds;

    public List<Long> getSmartIds() {
        return smartIds;
    }

    public void setSmartIds(List<Long> smartIds) {
        this.smartIds = smartIds;
    }

    public List<Long> getMaterialIds() {
        return materialIds;
    }

    public void setMaterialIds(List<Long> materialIds) {
        this.materialIds = materialIds;
    }
}
