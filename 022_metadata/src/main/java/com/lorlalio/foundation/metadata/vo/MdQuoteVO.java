/*
 * Describes one attribute together with what locates it: its project (id, name, display name,
 * database), its entity (full name, short name, display name, table) and the attribute's own id,
 * code and name. sourceColumn and sourceAttributeCode are a separate column name and code kept
 * beside the attribute's own. relationQuoteList holds MdRelationQuoteVO rows, the same element
 * type MdRelationVO holds. Unlike the BaseVO-based classes it implements Serializable directly, so
 * it carries only the fields declared here.
 */
package com.lorlalio.foundation.metadata.vo;

import java.io.Serializable;
import java.util.List;

public class MdQuoteVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Long wrapper rather than long, so a missing project id stays null instead of reading as 0.
     */
    private Long projectId;

    private String projectName;

    private String projectDisplayName;

    private String databaseName;

    /**
     * Kept beside entityName; the class does not derive one from the other, so callers must set
     * both.
     */
    private String entityFullName;

    private String entityName;

    private String entityDisplayName;

    private String tableName;

    /**
     * Wrapper type, so it is null until an attribute id is set.
     */
    private Long attributeId;

    private String attributeCode;

    private String attributeName;

    private String sourceColumn;

    private String sourceAttributeCode;

    /**
     * Stored by reference: the getter returns the same list the setter received, and it stays null
     * until set.
     */
    private List<MdRelationQuoteVO> relationQuoteList;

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

    public String getDatabaseName() {
        return databaseName;
    }

    public void setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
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

    public Long getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(Long attributeId) {
        this.attributeId = attributeId;
    }

    public String getAttributeCode() {
        return attributeCode;
    }

    public void setAttributeCode(String attributeCode) {
        this.attributeCode = attributeCode;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getSourceColumn() {
        return sourceColumn;
    }

    public void setSourceColumn(String sourceColumn) {
        this.sourceColumn = sourceColumn;
    }

    public String getSourceAttributeCode() {
        return sourceAttributeCode;
    }

    public void setSourceAttributeCode(String sourceAttributeCode) {
        this.sourceAttributeCode = sourceAttributeCode;
    }

    public List<MdRelationQuoteVO> getRelationQuoteList() {
        return relationQuoteList;
    }

    public void setRelationQuoteList(List<MdRelationQuoteVO> relationQuoteList) {
        this.relationQuoteList = relationQuoteList;
    }
}
