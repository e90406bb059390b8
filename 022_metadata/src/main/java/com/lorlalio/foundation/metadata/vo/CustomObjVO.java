/*
 * Groups custom fields under one entity: entityId names the entity and customFieldList holds its
 * CustomFieldVO entries.
 */
package com.lorlalio.foundation.metadata.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.List;

public class CustomObjVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long entityId;

    private List<CustomFieldVO> customFieldList;

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this object; null
     * until set.
     */
    public List<CustomFieldVO> getCustomFieldList() {
        return customFieldList;
    }

    public void setCustomFieldList(List<CustomFieldVO> customFieldList) {
        this.customFieldList = customFieldList;
    }
}
