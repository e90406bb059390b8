/*
 * Records a deleted material in ejc_share_material_del_log by keeping its id and its code, so the
 * record still names the material after its row is gone.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 物资删除记录
 */
@TableName(value = "ejc_share_material_del_log")
public class MaterialDelLogEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 物资id */
    @TableField(value = "material_id")
    private Long materialId;

    /** 物资编码 */
    @TableField(value = "code")
    private String code;

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    /**
     * A text copy of the code; this class does not look it up from materialId.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
