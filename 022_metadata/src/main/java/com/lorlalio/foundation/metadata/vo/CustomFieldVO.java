/*
 * Carries one custom field of a metadata object: an owning object id, the attribute's name, its
 * display name and its data type. CustomObjVO gathers these in a list under one entity id.
 */
package com.lorlalio.foundation.metadata.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class CustomFieldVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long objId;

    private String attributeName;

    private String displayName;

    /**
     * Free text, so no set of allowed data types is checked here and any value, null included, is
     * stored as given.
     */
    private String dataType;

    public Long getObjId() {
        return objId;
    }

    public void setObjId(Long objId) {
        this.objId = objId;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
}
