/*
 * Maps one row of ejc_metadata_custom_field through MyBatis-Plus, with each field bound by
 * @TableField to a named column. CustomObjEntity gathers such rows in its customFieldList.
 */
package com.lorlalio.foundation.metadata.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * One custom field of a custom object.
 */
@TableName("ejc_metadata_custom_field")
public class CustomFieldEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "obj_id")
    private Long objId;

    @TableField(value = "attribute_name")
    private String attributeName;

    @TableField(value = "display_name")
    private String displayName;

    /**
     * dataType is free text here; no allowed values are checked.
     */
    @TableField(value = "data_type")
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
