/*
 * Maps one row of ejc_metadata_custom_obj, whose only column declared here is entity_id. It can
 * also carry that object's field rows in memory.
 */
package com.lorlalio.foundation.metadata.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.List;

/**
 * The custom fields added to one entity.
 */
@TableName("ejc_metadata_custom_obj")
public class CustomObjEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "entity_id")
    private Long entityId;

    /**
     * exist = false tells MyBatis-Plus this is not a column, so its generated queries never fill
     * or save the list; it stays null until set separately.
     */
    @TableField(exist = false)
    private List<CustomFieldEntity> customFieldList;

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public List<CustomFieldEntity> getCustomFieldList() {
        return customFieldList;
    }

    public void setCustomFieldList(List<CustomFieldEntity> customFieldList) {
        this.customFieldList = customFieldList;
    }
}
