/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.skeleton.template;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;

import java.io.Serializable;
import java.util.Date;

/**
 * The columns every table has: id, tenant, audit fields, the delete flag dr (0 kept, 1 deleted),
 * the search-index sync flag and a version. Ids come from IdWorker; audit fields are filled on save.
 */
public class BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.ASSIGN_ID)
    @TableField(value = "id")
    private Long id;

    @TableField(value = "tenant_id", fill = FieldFill.INSERT)
    private Long tenantId;

    @TableLogic(value = "0", delval = "1")
    @TableField(value = "dr", fill = FieldFill.INSERT)
    private Integer dr;

    @TableField(value = "create_time", fill = FieldFill.INSERT)
    private Date createTime;

    @TableField(value = "create_user_code", fill = FieldFill.INSERT)
    private String createUserCode;

    @TableField(value = "update_time", fill = FieldFill.UPDATE)
    private Date updateTime;

    @TableField(value = "update_user_code", fill = FieldFill.UPDATE)
    private String updateUserCode;

    @TableField("sync_es_flag")
    private Integer syncEsFlag;

    @TableField("version")
    private Integer version;

    /** add, edit or del: what a save does with this row when it is a child of another. */
    @TableField(exist = false)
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

    public Integer getSyncEsFlag() {
        return syncEsFlag;
    }

    public void setSyncEsFlag(Integer syncEsFlag) {
        this.syncEsFlag = syncEsFlag;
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
