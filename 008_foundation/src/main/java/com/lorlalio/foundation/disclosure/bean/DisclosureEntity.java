/*
 * Maps the disclosure main table shared by first- and second-level disclosures, with one private
 * field per column named in its @TableField and a plain getter and setter for each. It holds only
 * main-table columns; the extension-table fields are carried by DisclosureVO, not here.
 */
package com.lorlalio.foundation.disclosure.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 交底信息实体类（主表）：一级交底、二级交底共用，附加信息存于两张扩展表，扩展表id与主表id相同
 *
 */
@TableName("ejc_disclosure")
public class DisclosureEntity extends BaseEntity {

    /**
     * Fixed so serialized instances keep a stable version id.
     */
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

    /** 项目id */
    @TableField(value = "project_id")
    private Long projectId;

    /** 项目名称 */
    @TableField(value = "project_name")
    private String projectName;

    /** 交底级别：一级交底、二级交底 */
    @TableField(value = "disclosure_level")
    private String disclosureLevel;

    /** 接收人 */
    @TableField(value = "receiver")
    private String receiver;

    /** 接收人id，多个以逗号分隔 */
    @TableField(value = "receiver_id")
    private String receiverId;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * billState is an Integer, so a row without a state reads back as null rather than 0.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * contractId and projectId are stored beside contractName and projectName as separate columns;
     * setting an id does not update its name.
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

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getDisclosureLevel() {
        return disclosureLevel;
    }

    public void setDisclosureLevel(String disclosureLevel) {
        this.disclosureLevel = disclosureLevel;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    /**
     * receiverId is kept as one comma-separated string, exactly as stored; this class neither
     * splits it nor checks it against receiver.
     */
    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }
}
