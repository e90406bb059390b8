/*
 * Serializable carrier for two Long id lists, usedIds and unuseIds, exposed through plain
 * accessors.
 */
package com.lorlalio.foundation.ai.smart.vo;

import java.io.Serializable;
import java.util.List;

public class SmartOpenApiVO implements Serializable {
    private static final long serialVersionUID = 1;

    private List<Long> usedIds;

    private List<Long> unuseIds;

    public List<Long> getUsedIds() {
        return usedIds;
    }

    /**
     * Stores the given list reference, not a copy; later changes to it show through getUsedIds.
     */
    public void setUsedIds(List<Long> usedIds) {
        this.usedIds = usedIds;
    }

    public List<Long> getUnuseIds() {
        return unuseIds;
    }

    public void setUnuseIds(List<Long> unuseIds) {
        this.unuseIds = unuseIds;
    }
}
