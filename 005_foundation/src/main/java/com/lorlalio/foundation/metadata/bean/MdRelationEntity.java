/*
 * Maps one row of ejc_metadata_relation through MyBatis-Plus, with each field bound to a named
 * column. A relation is stored as a source side and a target side. Each side is given by an entity
 * id, an attribute id and that attribute's name text. The row also holds the relation's own names,
 * its project id and a type code. Nothing here derives or checks any of them.
 */
package com.lorlalio.foundation.metadata.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * A relation between two entities through one attribute of each. type: 1 print, 2 approve field,
 * 4 quote, 6 relation value, 7 correlation. Attribute names read "name(display name)".
 */
@TableName("ejc_metadata_relation")
public class MdRelationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "relation_name")
    private String relationName;

    @TableField(value = "display_name")
    private String displayName;

    /**
     * projectId is stored as given, with no check here that a project row has that id.
     */
    @TableField(value = "project_id")
    private Long projectId;

    @TableField(value = "source_entity_id")
    private Long sourceEntityId;

    /**
     * Each attribute id is stored beside its name text, for both source and target. The name is
     * not looked up from the id here, so both must change together. A name in the stated form
     * could read, for example, billCode(Bill code).
     */
    @TableField(value = "source_attribute_id")
    private Long sourceAttributeId;

    @TableField(value = "source_attribute_name")
    private String sourceAttributeName;

    @TableField(value = "target_entity_id")
    private Long targetEntityId;

    @TableField(value = "target_attribute_id")
    private Long targetAttributeId;

    @TableField(value = "target_attribute_name")
    private String targetAttributeName;

    /**
     * type is a boxed Integer, so an unset type is null. The listed codes 1, 2, 4, 6 and 7 skip 3
     * and 5, so a label cannot be picked by indexing an array with the code.
     */
    @TableField(value = "type")
    private Integer type;

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Long getSourceEntityId() {
        return sourceEntityId;
    }

    public void setSourceEntityId(Long sourceEntityId) {
        this.sourceEntityId = sourceEntityId;
    }

    public Long getSourceAttributeId() {
        return sourceAttributeId;
    }

    public void setSourceAttributeId(Long sourceAttributeId) {
        this.sourceAttributeId = sourceAttributeId;
    }

    public String getSourceAttributeName() {
        return sourceAttributeName;
    }

    public void setSourceAttributeName(String sourceAttributeName) {
        this.sourceAttributeName = sourceAttributeName;
    }

    public Long getTargetEntityId() {
        return targetEntityId;
    }

    public void setTargetEntityId(Long targetEntityId) {
        this.targetEntityId = targetEntityId;
    }

    public Long getTargetAttributeId() {
        return targetAttributeId;
    }

    public void setTargetAttributeId(Long targetAttributeId) {
        this.targetAttributeId = targetAttributeId;
    }

    public String getTargetAttributeName() {
        return targetAttributeName;
    }

    public void setTargetAttributeName(String targetAttributeName) {
        this.targetAttributeName = targetAttributeName;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
