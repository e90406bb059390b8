/*
 * One line of a material audit, linking the audit bill through pid to one material through
 * materialId; several lines with the same pid make up one bill's list.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 物资审核单明细：审核的物资
 */
@TableName(value = "ejc_share_material_audit_detail")
public class MaterialAuditDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 审核单id */
    @TableField(value = "pid")
    private Long pid;

    /** 物资id */
    @TableField(value = "material_id")
    private Long materialId;

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    /**
     * An id only; this class does not fix which material table it points at.
     */
    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }
}
