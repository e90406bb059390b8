package com.lorlalio.foundation.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

/**
 * A disposal of a supplier: the grade it is set to and until when it stays in exception.
 * sourceType "CG" acts on the tenant's copy of the supplier, others on the library.
 */
public class PunishVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Long supplierId;  //供应商id
    private Long punishGradeId;  //处置等级id
    private String punishGrade;  //处置等级
    private Date punishDate;  //处置日期
    private Date exceptionEndDate;  //异常截止日期
    private String punishType;  //处置类型
    private String sourceType;  //来源

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Long getPunishGradeId() {
        return punishGradeId;
    }

    public void setPunishGradeId(Long punishGradeId) {
        this.punishGradeId = punishGradeId;
    }

    public String getPunishGrade() {
        return punishGrade;
    }

    public void setPunishGrade(String punishGrade) {
        this.punishGrade = punishGrade;
    }

    public Date getPunishDate() {
        return punishDate;
    }

    public void setPunishDate(Date punishDate) {
        this.punishDate = punishDate;
    }

    public Date getExceptionEndDate() {
        return exceptionEndDate;
    }

    public void setExceptionEndDate(Date exceptionEndDate) {
        this.exceptionEndDate = exceptionEndDate;
    }

    public String getPunishType() {
        return punishType;
    }

    public void setPunishType(String punishType) {
        this.punishType = punishType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
