/*
 * Maps one row of ejc_honouragreement_summary: a bill's code and state, the contract and project
 * it covers, and two Integer flags. The accessors store values as given.
 */
package com.lorlalio.foundation.honouragreement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 履约总结：一个合同的履约总结，页面1的内容在扩展表（ejc_honouragreement_summary_extend1）中，与本表同 id
 */
@TableName(value = "ejc_honouragreement_summary")
public class HonouragreementSummaryEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 单据编码 */
    @TableField(value = "bill_code")
    private String billCode;

    /** 单据状态 */
    @TableField(value = "bill_state")
    private Integer billState;

    /** 合同id */
    @TableField(value = "contract_id")
    private Long contractId;

    /** 合同名称 */
    @TableField(value = "contract_name")
    private String contractName;

    /** 项目名称 */
    @TableField(value = "project_name")
    private String projectName;

    /** 组织id */
    @TableField(value = "org_id")
    private Long orgId;

    /** 项目部id */
    @TableField(value = "project_department_id")
    private Long projectDepartmentId;

    /** 合同总结：1 是 */
    @TableField(value = "contract_summary")
    private Integer contractSummary;

    /** 分包合同锁定清单：1 是 */
    @TableField(value = "sub_contract_lock_inventory")
    private Integer subContractLockInventory;

    /**
     * The bill code is stored as given, and nothing here generates it or checks its format.
     */
    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * contractId and contractName are separate columns, and no method keeps the name matching the
     * id.
     */
    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getProjectDepartmentId() {
        return projectDepartmentId;
    }

    public void setProjectDepartmentId(Long projectDepartmentId) {
        this.projectDepartmentId = projectDepartmentId;
    }

    /**
     * This flag is an Integer, so test it with Integer.valueOf(1).equals(getContractSummary())
     * rather than getContractSummary() == 1. The second form unboxes the value and throws
     * NullPointerException when it is null.
     */
    public Integer getContractSummary() {
        return contractSummary;
    }

    public void setContractSummary(Integer contractSummary) {
        this.contractSummary = contractSummary;
    }

    /**
     * This flag has the same form as contractSummary. The two are set independently, so one being
     * 1 says nothing about the other.
     */
    public Integer getSubContractLockInventory() {
        return subContractLockInventory;
    }

    public void setSubContractLockInventory(Integer subContractLockInventory) {
        this.subContractLockInventory = subContractLockInventory;
    }
}
