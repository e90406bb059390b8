/*
 * Maps a supplier evaluation row in ejc_supplier_estimate to the supplier it rates. The old-grade
 * fields have the same types as SupplierEntity's gradeId and gradeName (a Long id and a String
 * name). A supplier's current grade therefore fits into them without conversion.
 */
package com.lorlalio.foundation.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 供应商评价单：审批通过时把评价等级写到供应商上，弃审时恢复原等级
 */
@TableName(value = "ejc_supplier_estimate")
public class EstimateEntity extends BaseEntity {
    /**
     * Explicit serialization version, kept fixed when fields change.
     */
    private static final long serialVersionUID = 1L;

    /** 供应商id（共享供应商档案） */
    @TableField(value = "supplier_id")
    private Long supplierId;

    /** 评价等级（自定义档案id） */
    @TableField(value = "estimate_grade")
    private Long estimateGrade;

    /** 原等级id */
    @TableField(value = "old_grade_id")
    private Long oldGradeId;

    /** 原等级名称 */
    @TableField(value = "old_grade")
    private String oldGrade;

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * estimateGrade carries only an id and this class has no name field for it, so the grade's
     * display name has to be looked up from that id.
     */
    public Long getEstimateGrade() {
        return estimateGrade;
    }

    public void setEstimateGrade(Long estimateGrade) {
        this.estimateGrade = estimateGrade;
    }

    /**
     * Keep oldGradeId and oldGrade consistent, because this class does not check that the name
     * belongs to the id.
     */
    public Long getOldGradeId() {
        return oldGradeId;
    }

    public void setOldGradeId(Long oldGradeId) {
        this.oldGradeId = oldGradeId;
    }

    public String getOldGrade() {
        return oldGrade;
    }

    public void setOldGrade(String oldGrade) {
        this.oldGrade = oldGrade;
    }
}
