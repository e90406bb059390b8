/*
 * Maps one row of the ejc_cfs_custform_busiobject table through MyBatis-Plus. It holds a business
 * object's key, name, description, group, persistence settings, layout text and relation JSON as
 * plain String or Long columns, and inherits the shared base fields from BaseEntity. The relation
 * field is left out of the mapping, so reads and writes through the mapper never touch it, and it
 * stays null until some caller sets it. Every accessor is a plain get or set with no checks or
 * conversion.
 */
package com.lorlalio.foundation.cust.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_cfs_custform_busiobject")
public class BusinessObjectEntity extends BaseEntity {

    /**
     * Fixed serial version id, so serialized instances stay compatible while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = -14948639980002862L;

    @TableField("unique_key")
    private String uniqueKey;

    @TableField("name")
    private String name;

    @TableField("description")
    private String description;

    /**
     * Relation data is stored as raw JSON text, and nothing in this class parses it into the
     * relation field below, so the two can hold different content.
     */
    @TableField("relation_json")
    private String relationJson;

    @TableField("group_id")
    private Long groupId;

    @TableField("group_name")
    private String groupName;

    @TableField("persistence_type")
    private String persistenceType;

    @TableField("per_type_config")
    private String perTypeConfig;

    @TableField("overall_arrangement")
    private String overallArrangement;

    /**
     * exist = false tells MyBatis-Plus that there is no such column, so this object is left out of
     * generated inserts, updates and selects.
     */
    @TableField(exist = false)
    private BusinessTableRel relation;

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRelationJson() {
        return relationJson;
    }

    public void setRelationJson(String relationJson) {
        this.relationJson = relationJson;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getPersistenceType() {
        return persistenceType;
    }

    public void setPersistenceType(String persistenceType) {
        this.persistenceType = persistenceType;
    }

    public String getPerTypeConfig() {
        return perTypeConfig;
    }

    public void setPerTypeConfig(String perTypeConfig) {
        this.perTypeConfig = perTypeConfig;
    }

    public String getOverallArrangement() {
        return overallArrangement;
    }

    public void setOverallArrangement(String overallArrangement) {
        this.overallArrangement = overallArrangement;
    }

    public BusinessTableRel getRelation() {
        return relation;
    }

    public void setRelation(BusinessTableRel relation) {
        this.relation = relation;
    }
}
