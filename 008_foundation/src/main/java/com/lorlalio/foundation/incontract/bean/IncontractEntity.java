/*
 * Maps one row of ejc_incontract, the contract master record, with one field per column and a
 * plain getter and setter for each. Besides the descriptive data (parties, project, amount,
 * dates), two columns track change processing: change_state holds a text code, and change_id
 * points at the change order now open. Only change_id uses an update strategy that writes nulls,
 * so clearing it through an update by entity reaches the database. Every other column keeps the
 * global default strategy.
 */
package com.lorlalio.foundation.incontract.bean;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 合同信息表
 */
@TableName(value = "ejc_incontract")
public class IncontractEntity extends BaseEntity {
    /**
     * This only matters if the class is serializable through BaseEntity. Changing the number makes
     * copies serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** 单据编码 */
    @TableField(value = "bill_code")
    private String billCode;

    /** 单据状态 */
    @TableField(value = "bill_state")
    private Integer billState;

    /** 合同分类 */
    @TableField(value = "type")
    private String type;

    /** 组织id */
    @TableField(value = "org_id")
    private Long orgId;

    /** 合同名称 */
    @TableField(value = "contract_name")
    private String contractName;

    /** 项目id */
    @TableField(value = "project_id")
    private Long projectId;

    /** 项目名称 */
    @TableField(value = "project_name")
    private String projectName;

    /** 质量约定 */
    @TableField(value = "quality_agreement")
    private String qualityAgreement;

    /** 结构类型 */
    @TableField(value = "structure_type")
    private String structureType;

    /** 承包模式 */
    @TableField(value = "contractual_model")
    private String contractualModel;

    /** 承包模式名称 */
    @TableField(value = "contractual_model_name")
    private String contractualModelName;

    /** 工期（天） */
    @TableField(value = "duration")
    private Integer duration;

    /** 项目地点 */
    @TableField(value = "project_location")
    private String projectLocation;

    /** 计价方式 */
    @TableField(value = "price_method")
    private String priceMethod;

    /** 合同金额 */
    @TableField(value = "contract_amount")
    private BigDecimal contractAmount;

    /** 中标利润率 */
    @TableField(value = "project_bid_profit_margin")
    private BigDecimal projectBidProfitMargin;

    /** 建设单位id */
    @TableField(value = "build_unit")
    private Long buildUnit;

    /** 建设单位 */
    @TableField(value = "build_unit_name")
    private String buildUnitName;

    /** 签约单位id */
    @TableField(value = "sign_unit")
    private Long signUnit;

    /** 签约单位 */
    @TableField(value = "sign_unit_name")
    private String signUnitName;

    /** 签订日期 */
    @TableField(value = "sign_date")
    private Date signDate;

    /** 履约状态 */
    @TableField(value = "performance_status")
    private Integer performanceStatus;

    /** 变更状态：1未变更，2变更中，3已变更 */
    @TableField(value = "change_state")
    private String changeState;

    /** 进行中的变更单id，清空时也写入 */
    @TableField(value = "change_id", updateStrategy = FieldStrategy.IGNORED)
    private Long changeId;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * The state is an Integer, so an unset state reads as null, and unboxing it into an int throws
     * NullPointerException.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    /**
     * Project id and project name are separate columns, and neither setter touches the other. A
     * caller who moves a contract to another project must set both, or the row keeps a stale name.
     */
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

    public String getQualityAgreement() {
        return qualityAgreement;
    }

    public void setQualityAgreement(String qualityAgreement) {
        this.qualityAgreement = qualityAgreement;
    }

    public String getStructureType() {
        return structureType;
    }

    public void setStructureType(String structureType) {
        this.structureType = structureType;
    }

    public String getContractualModel() {
        return contractualModel;
    }

    public void setContractualModel(String contractualModel) {
        this.contractualModel = contractualModel;
    }

    /**
     * The name is stored next to the contractualModel code, not looked up from it. Setting the
     * code alone leaves the old name in place.
     */
    public String getContractualModelName() {
        return contractualModelName;
    }

    public void setContractualModelName(String contractualModelName) {
        this.contractualModelName = contractualModelName;
    }

    /**
     * Days held as an Integer, so null means unknown. Unboxing null into an int throws
     * NullPointerException.
     */
    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getProjectLocation() {
        return projectLocation;
    }

    public void setProjectLocation(String projectLocation) {
        this.projectLocation = projectLocation;
    }

    public String getPriceMethod() {
        return priceMethod;
    }

    public void setPriceMethod(String priceMethod) {
        this.priceMethod = priceMethod;
    }

    /**
     * BigDecimal amounts should be compared with compareTo: 100.0 and 100.00 are not equal under
     * equals because their scales differ, but compareTo returns 0.
     */
    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    public BigDecimal getProjectBidProfitMargin() {
        return projectBidProfitMargin;
    }

    public void setProjectBidProfitMargin(BigDecimal projectBidProfitMargin) {
        this.projectBidProfitMargin = projectBidProfitMargin;
    }

    /**
     * The id and the name of the build unit are stored independently. The same holds for the sign
     * unit below, so both halves of each pair must be set together.
     */
    public Long getBuildUnit() {
        return buildUnit;
    }

    public void setBuildUnit(Long buildUnit) {
        this.buildUnit = buildUnit;
    }

    public String getBuildUnitName() {
        return buildUnitName;
    }

    public void setBuildUnitName(String buildUnitName) {
        this.buildUnitName = buildUnitName;
    }

    public Long getSignUnit() {
        return signUnit;
    }

    public void setSignUnit(Long signUnit) {
        this.signUnit = signUnit;
    }

    public String getSignUnitName() {
        return signUnitName;
    }

    public void setSignUnitName(String signUnitName) {
        this.signUnitName = signUnitName;
    }

    /**
     * Date is mutable, and the setter stores the caller's object itself. Changing that Date
     * afterwards, or the one the getter returns, changes this entity too.
     */
    public Date getSignDate() {
        return signDate;
    }

    public void setSignDate(Date signDate) {
        this.signDate = signDate;
    }

    public Integer getPerformanceStatus() {
        return performanceStatus;
    }

    public void setPerformanceStatus(Integer performanceStatus) {
        this.performanceStatus = performanceStatus;
    }

    /**
     * The code is text, so equality checks must use "1", "2" or "3" as strings. Comparing with the
     * Integer 2 through equals is always false, and null means no state was written.
     */
    public String getChangeState() {
        return changeState;
    }

    public void setChangeState(String changeState) {
        this.changeState = changeState;
    }

    /**
     * Because of FieldStrategy.IGNORED, an update by entity writes change_id even when it is null.
     * setChangeId(null) followed by an update clears the column. An update entity that fills only
     * other fields also writes null here, unless changeId is first copied from the loaded row.
     * Inserts are unaffected, since only the update strategy is set.
     */
    public Long getChangeId() {
        return changeId;
    }

    public void setChangeId(Long changeId) {
        this.changeId = changeId;
    }
}
