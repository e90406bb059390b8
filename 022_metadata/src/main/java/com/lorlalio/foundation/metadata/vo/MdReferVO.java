/*
 * Flat carrier that ties an entity, identified by metadataId and its three names, to its table,
 * database and owning project, plus a String-to-String map named refMapList. It implements
 * Serializable directly and declares every field itself, with nothing inherited from BaseVO.
 */
package com.lorlalio.foundation.metadata.vo;

import java.io.Serializable;
import java.util.Map;

/**
 * Where an entity's data lives: its table, database and project, and the refer's field map.
 */
public class MdReferVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Wrapper Long, so null means the id was never set rather than 0.
     */
    private Long metadataId;

    private String entityFullName;

    private String entityName;

    private String entityDisplayName;

    private String tableName;

    private String databaseName;

    /**
     * projectId sits beside projectName and projectDisplayName; nothing here keeps the three
     * consistent with each other.
     */
    private Long projectId;

    private String projectName;

    private String projectDisplayName;

    /**
     * Despite its name this is a Map keyed by String, not a list; the getter returns the stored
     * map itself, so a caller's puts change this object.
     */
    private Map<String, String> refMapList;

    public Long getMetadataId() {
        return metadataId;
    }

    public void setMetadataId(Long metadataId) {
        this.metadataId = metadataId;
    }

    public String getEntityFullName() {
        return entityFullName;
    }

    public void setEntityFullName(String entityFullName) {
        this.entityFullName = entityFullName;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getEntityDisplayName() {
        return entityDisplayName;
    }

    public void setEntityDisplayName(String entityDisplayName) {
        this.entityDisplayName = entityDisplayName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public void setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectDisplayName() {
        return projectDisplayName;
    }

    public void setProjectDisplayName(String projectDisplayName) {
        this.projectDisplayName = projectDisplayName;
    }

    public Map<String, String> getRefMapList() {
        return refMapList;
    }

    public void setRefMapList(Map<String, String> refMapList) {
        this.refMapList = refMapList;
    }
}
