/*
 * Maps one row of table ejc_supplier_investigate_achieve, binding each field to its column through
 * @TableField. The accessors only read and write the fields, with no checks or conversion.
 * InvestigateEntity keeps a list of these objects in investigateAchieveList, and pid holds the key
 * of the parent row.
 */
package com.lorlalio.foundation.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@SuppressWarnings("serial")
@TableName("ejc_supplier_investigate_achieve")
public class InvestigateAchieveEntity extends BaseEntity {

    /**
     * Fixed at 1L so that, if instances are serialized, the id stays the same when fields change
     * instead of being computed by the JVM from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主表id
     */
    @TableField(value = "pid")
    private Long pid;

    /**
     * 业绩名称
     */
    @TableField(value = "achi_name")
    private String achiName;

    /**
     * 项目名称
     */
    @TableField(value = "project_name")
    private String projectName;


    /**
     * 合同金额
     */
    @TableField(value = "contract_mny")
    private BigDecimal contractMny;

    /**
     * 竣工时间
     */
    @TableField(value = "finish_date")
    private Date finishDate;

    /**
     * 项目地址
     */
    @TableField(value = "project_adress")
    private String projectAdress;


    /**
     * Long, so it is null until set; unboxing a fresh entity's pid into a long throws
     * NullPointerException.
     */
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getAchiName() {
        return achiName;
    }

    public void setAchiName(String achiName) {
        this.achiName = achiName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * BigDecimal equals also compares scale, so 100 and 100.00 differ by equals, while compareTo
     * returns 0 for them.
     */
    public BigDecimal getContractMny() {
        return contractMny;
    }

    public void setContractMny(BigDecimal contractMny) {
        this.contractMny = contractMny;
    }

    /**
     * Returns the held Date instance itself, so calling setTime on the result also changes this
     * entity's finish date.
     */
    public Date getFinishDate() {
        return finishDate;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that Date show up here.
     */
    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }

    public String getProjectAdress() {
        return projectAdress;
    }

    public void setProjectAdress(String projectAdress) {
        this.projectAdress = projectAdress;
    }
}
