/*
 * Carries the description of one entity class between layers: its names, backing table and
 * database name, parent, project and tenant ids, correlation details, and the lists of its
 * attributes (MdAttributeVO) and relations (MdRelationVO). All state sits in private fields
 * reached through plain getters and setters with no validation or conversion, so values come back
 * exactly as they were set. The two list fields start as empty ArrayLists, so a freshly built
 * instance can be appended to before any setter is called.
 */
package com.lorlalio.foundation.metadata.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

public class MdClassVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Stays null until set, as do parentId, projectId and tenantId, since all four are boxed Long
     * values.
     */
    private Long id;

    private String entityName;

    private String displayName;

    private String entityFullName;

    private String tableName;

    /**
     * Primitive boolean, so it reads false when never set, unlike the boxed fields here which
     * start as null.
     */
    private boolean mainFlag;

    private String mainAttributeField;

    private Long parentId;

    private String parentName;

    private Long projectId;

    private Long tenantId;

    private String refCode;

    private String correlationName;

    private String correlationCode;

    private String correlationUrl;

    /**
     * Starts empty rather than null; setAttributos replaces the reference, so passing null there
     * makes getAttributos return null.
     */
    private List<MdAttributeVO> attributos = new ArrayList<>();

    private List<MdRelationVO> relations = new ArrayList<>();

    /**
     * Boxed Integer, so it is null until a value is set.
     */
    private Integer dr;

    private String dataBaseName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 获取
     * @return entityName
     */
	public String getEntityName() {
		return entityName;
	}
	
	/**
	 * 设置
	 * @param entityName
	 */
	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}
	
	/**
	 * 获取
	 * @return displayName
	 */
	public String getDisplayName() {
		return displayName;
	}
	
	/**
	 * 设置
	 * @param displayName
	 */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	
	/**
	 * 获取
	 * @return entityFullName
	 */
	public String getEntityFullName() {
		return entityFullName;
	}
	
	/**
	 * 设置
	 * @param entityFullName
	 */
	public void setEntityFullName(String entityFullName) {
		this.entityFullName = entityFullName;
	}
	
	/**
	 * 获取
	 * @return tableName
	 */
	public String getTableName() {
		return tableName;
	}
	
	/**
	 * 设置
	 * @param tableName
	 */
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	
	/**
	 * 获取
	 * @return mainFlag
	 */
	public boolean getMainFlag() {
		return mainFlag;
	}
	
	/**
	 * 设置
	 * @param mainFlag
	 */
	public void setMainFlag(boolean mainFlag) {
		this.mainFlag = mainFlag;
	}
	
	/**
	 * 获取
	 * @return parentId
	 */
	public Long getParentId() {
		return parentId;
	}
	
	/**
	 * 设置
	 * @param parentId
	 */
	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}



    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * Returns the held list itself, not a copy, so entries the caller adds or removes change this
     * object's attributes.
     */
    public List<MdAttributeVO> getAttributos() {
        return attributos;
    }

    /**
     * Keeps the given list reference as it is; later changes the caller makes to that list show
     * through this object.
     */
    public void setAttributos(List<MdAttributeVO> attributos) {
        this.attributos = attributos;
    }

	public String getRefCode() {
		return refCode;
	}

	public void setRefCode(String refCode) {
		this.refCode = refCode;
	}

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public Integer getDr() {
        return dr;
    }

    public void setDr(Integer dr) {
        this.dr = dr;
    }

    /**
     * Like getAttributos, hands out the live list, so edits made through it change this object's
     * relations.
     */
    public List<MdRelationVO> getRelations() {
        return relations;
    }

    /**
     * Replaces the list reference without copying; passing null makes getRelations return null.
     */
    public void setRelations(List<MdRelationVO> relations) {
        this.relations = relations;
    }

	public String getDataBaseName() {
		return dataBaseName;
	}

	public void setDataBaseName(String dataBaseName) {
		this.dataBaseName = dataBaseName;
	}
	public String getMainAttributeField() {
		return mainAttributeField;
	}
	public void setMainAttributeField(String mainAttributeField) {
		this.mainAttributeField = mainAttributeField;
	}

	public String getCorrelationName() {
		return correlationName;
	}

	public void setCorrelationName(String correlationName) {
		this.correlationName = correlationName;
	}

	public String getCorrelationCode() {
		return correlationCode;
	}

	public void setCorrelationCode(String correlationCode) {
		this.correlationCode = correlationCode;
	}

	public String getCorrelationUrl() {
		return correlationUrl;
	}

	public void setCorrelationUrl(String correlationUrl) {
		this.correlationUrl = correlationUrl;
	}
}
