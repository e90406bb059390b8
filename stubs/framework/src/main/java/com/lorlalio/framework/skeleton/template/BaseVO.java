/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.skeleton.template;

import java.io.Serializable;
import java.util.Date;

/**
 * The fields every view object carries besides its own: those of {@link BaseEntity} and rowState.
 */
public class BaseVO implements Serializable {

    /**
     * A plain serializable holder whose every field has a getter and setter that store or return
     * it unchanged, with no checks; it carries BaseEntity's fields except syncEsFlag, without
     * their table annotations.
     */
    private static final long serialVersionUID = 1L;

    /** dr of a row that is not deleted. */
    public static final Integer DR_UNDELETE = 0;

    private Long id;
    private Long tenantId;
    private Integer dr;
    private Date createTime;
    private String createUserCode;
    private Date updateTime;
    private String updateUserCode;
    private Integer version;
    private String rowState;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Integer getDr() {
        return dr;
    }

    public void setDr(Integer dr) {
        this.dr = dr;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserCode() {
        return createUserCode;
    }

    public void setCreateUserCode(String createUserCode) {
        this.createUserCode = createUserCode;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUserCode() {
        return updateUserCode;
    }

    public void setUpdateUserCode(String updateUserCode) {
        this.updateUserCode = updateUserCode;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getRowState() {
        return rowState;
    }

    public void setRowState(String rowState) {
        this.rowState = rowState;
    }
}
