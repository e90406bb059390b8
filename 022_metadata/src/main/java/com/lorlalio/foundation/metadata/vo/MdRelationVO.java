/*
 * Describes a relation between two entities in one project: a source entity and attribute on one
 * side and a target entity and attribute on the other, each given by id and by a name string, with
 * an integer type and the relation's own name and display name. relationQuoteList holds
 * MdRelationQuoteVO field pairs.
 */
package com.lorlalio.foundation.metadata.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.List;

/**
 * Attribute names come as "name(display name)".
 */
public class MdRelationVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String relationName;

    private String displayName;

    private Long projectId;

    private Long sourceEntityId;

    /**
     * Both an id and a name are stored for each attribute; nothing here checks that they refer to
     * the same attribute, so callers setting one should set the other.
     */
    private Long sourceAttributeId;

    private String sourceAttributeName;

    private Long targetEntityId;

    private Long targetAttributeId;

    private String targetAttributeName;

    /**
     * Integer, not an enum, so any number or null is accepted; the meaning of each value is not
     * defined in this class.
     */
    private Integer type;

    /**
     * Stored and returned as the same list object; null until set.
     */
    private List<MdRelationQuoteVO> relationQuoteList;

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

    public List<MdRelationQuoteVO> getRelationQuoteList() {
        return relationQuoteList;
    }

    public void setRelationQuoteList(List<MdRelationQuoteVO> relationQuoteList) {
        this.relationQuoteList = relationQuoteList;
    }
}
