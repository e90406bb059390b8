/*
 * Stores one ejc_buildmaterial_org row linking a master-data organisation (mdmId) to the
 * department id it received on 筑材网 (materialId). The row also holds the parent's 筑材网 id, the name,
 * the last change type and the last sync time. OrgMapper.insertOrgInfo writes a new link and
 * updateOrgInfo rewrites an existing one matched by mdmId. mdmId is therefore the key the sync
 * relies on to find a link.
 */
package com.lorlalio.foundation.bulidMaterialMdm.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 主数据组织与筑材网部门的对照
 */
@TableName(value = "ejc_buildmaterial_org")
public class MaterialOrgEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 主数据id */
    @TableField(value = "mdm_id")
    private Long mdmId;

    /** 最后一次同步时间 */
    @TableField(value = "last_update_time")
    private Date lastUpdateTime;

    /** 筑材网部门id */
    @TableField(value = "material_id")
    private Integer materialId;

    /** 数据类型 1新增 2修改 3删除 */
    @TableField(value = "data_type")
    private Integer dataType;

    /** 组织名称 */
    @TableField(value = "name")
    private String name;

    /** 筑材网上级部门id */
    @TableField(value = "parent_material_id")
    private Integer parentMaterialId;

    /**
     * Needed because declaring the six-argument constructor removes Java's implicit no-argument
     * one, and the mapping layer normally creates instances from result rows through a no-argument
     * constructor before filling them by setters.
     */
    public MaterialOrgEntity() {
    }

    /**
     * 一次同步后的组织对照：主数据id、同步时间、筑材网部门id、数据类型、名称、筑材网上级部门id；id 由数据库生成
     */
    public MaterialOrgEntity(Long mdmId, Date lastUpdateTime, Integer materialId, Integer dataType, String name, Integer parentMaterialId) {
        this.mdmId = mdmId;
        this.lastUpdateTime = lastUpdateTime;
        this.materialId = materialId;
        this.dataType = dataType;
        this.name = name;
        this.parentMaterialId = parentMaterialId;
    }

    public Long getMdmId() {
        return mdmId;
    }

    public void setMdmId(Long mdmId) {
        this.mdmId = mdmId;
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * An Integer, unlike the Long master-data ids, so a 筑材网 department id has to fit in 32 bits.
     * parentMaterialId uses the same type, so the two can be compared with equals.
     */
    public Integer getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Integer materialId) {
        this.materialId = materialId;
    }

    public Integer getDataType() {
        return dataType;
    }

    /**
     * Uses the same 1/2/3 codes as MadOrgEntity.dataType, so a value can be carried across from an
     * orgmodel row unchanged.
     */
    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getParentMaterialId() {
        return parentMaterialId;
    }

    public void setParentMaterialId(Integer parentMaterialId) {
        this.parentMaterialId = parentMaterialId;
    }
}
