/*
 * Maps one orgmodel row: a master-data organisation together with the change it carries (1 add, 2
 * modify, 3 delete). OrgMapper returns this type both from its paged read of all organisations and
 * from its read of today's changes. Every accessor is plain field access with no checks, so nulls
 * in the table pass straight through. masterDataId and parentid are both master-data ids, not 筑材网
 * department ids.
 */
package com.lorlalio.foundation.bulidMaterialMdm.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 主数据组织信息：主数据每天写入的组织及其变更类型（1新增 2修改 3删除），同步到筑材网的部门
 */
@TableName(value = "orgmodel")
public class MadOrgEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 主数据id */
    @TableField(value = "_master_data_id")
    private Long masterDataId;

    /** 数据类型 1新增 2修改 3删除 */
    @TableField(value = "_data_type")
    private Integer dataType;

    /** 组织名称 */
    @TableField(value = "name")
    private String name;

    /** 组织类型 */
    @TableField(value = "orgType")
    private String orgtype;

    /** 上级组织的主数据id */
    @TableField(value = "parentId")
    private Long parentid;

    public Long getMasterDataId() {
        return masterDataId;
    }

    public void setMasterDataId(Long masterDataId) {
        this.masterDataId = masterDataId;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgtype() {
        return orgtype;
    }

    public void setOrgtype(String orgtype) {
        this.orgtype = orgtype;
    }

    /**
     * As a master-data id, this value cannot be sent to 筑材网 as a parent department as it stands.
     * It first has to be turned into a department id, for example through
     * OrgMapper.getMaterialIdByMdmId, which gives null while the parent has no mapping.
     */
    public Long getParentid() {
        return parentid;
    }

    public void setParentid(Long parentid) {
        this.parentid = parentid;
    }
}
