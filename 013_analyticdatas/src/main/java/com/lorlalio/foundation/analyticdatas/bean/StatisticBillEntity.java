/*
 * Maps one row of the bill definition table to a MyBatis-Plus entity. Each row links a bill type
 * id, name and code to metadata entity details and a table name, plus a remark and a sequence
 * value. It carries no behaviour beyond getters and setters.
 */
package com.lorlalio.foundation.analyticdatas.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * The annotations bind this class to its table and each field to a column, so renaming a field is
 * safe but changing an annotation value changes the SQL produced.
 */
@TableName("ejc_analyticdatas_statistic_bill")
public class StatisticBillEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("billtype_id")
    private Long billtypeId;

    @TableField("bill_name")
    private String billName;

    @TableField("bill_code")
    private String billCode;

    /**
     * The metadata entity id, name and project name are stored as separate columns here rather
     * than loaded from another table, so they can drift from their source.
     */
    @TableField("md_entity_id")
    private Long mdEntityId;

    @TableField("md_entity_name")
    private String mdEntityName;

    @TableField("md_project_name")
    private String mdProjectName;

    @TableField("table_name")
    private String tableName;

    @TableField("remark")
    private String remark;

    /**
     * The sequence is held as a String, so sorting by it is lexical: "10" sorts before "9" unless
     * the values are padded.
     */
    @TableField("sequence")
    private String sequence;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Long getBilltypeId() {
        return billtypeId;
    }

    public void setBilltypeId(Long billtypeId) {
        this.billtypeId = billtypeId;
    }

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public Long getMdEntityId() {
        return mdEntityId;
    }

    public void setMdEntityId(Long mdEntityId) {
        this.mdEntityId = mdEntityId;
    }

    public String getMdEntityName() {
        return mdEntityName;
    }

    public void setMdEntityName(String mdEntityName) {
        this.mdEntityName = mdEntityName;
    }

    public String getMdProjectName() {
        return mdProjectName;
    }

    public void setMdProjectName(String mdProjectName) {
        this.mdProjectName = mdProjectName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }
}
