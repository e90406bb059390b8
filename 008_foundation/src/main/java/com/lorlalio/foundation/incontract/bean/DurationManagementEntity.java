/*
 * Holds one row of the ejc_honouragreement_duration_management table: a project contract's
 * schedule dates, delay day counts, delay cost amounts and progress figures, along with bill
 * state, code and effective time. MyBatis-Plus maps each field to the column named in its
 * @TableField annotation, and the table comes from @TableName, on top of whatever BaseEntity
 * declares. The class only stores and returns values. None of its methods computes, checks or
 * links one field to another, so keeping related fields consistent is up to the code that fills
 * the entity.
 */
package com.lorlalio.foundation.incontract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 合同-工期管理
 *
 */
@TableName("ejc_honouragreement_duration_management")
public class DurationManagementEntity extends BaseEntity {
    /**
     * Fixed version id for Java serialization, used if the class is serializable through its
     * parent; changing it makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    // 单据状态
    @TableField("bill_state")
    private Integer billState;

    // 编码
    @TableField("bill_code")
    private String billCode;

    // 项目
    @TableField("project_id")
    private Long projectId;

    // 项目名称
    @TableField("project_name")
    private String projectName;

    // 项目属性
    @TableField("project_nature")
    private String projectNature;

    // 项目状态
    @TableField("project_status")
    private String projectStatus;

    // 项目分部
    @TableField("project_department_id")
    private Long projectDepartmentId;

    // 核算主体
    @TableField("org_id")
    private Long orgId;

    // 核算主体
    @TableField("org_name")
    private String orgName;

    // 合同ID
    @TableField("contract_id")
    private Long contractId;

    // 合同名称
    @TableField("contract_name")
    private String contractName;

    // 合同金额
    @TableField("contract_amount")
    private BigDecimal contractAmount;

    // 合同开工日期
    @TableField("contract_commencement_date")
    private Date contractCommencementDate;

    // 合同竣工日期
    @TableField("contract_completion_date")
    private Date contractCompletionDate;

    // 合同工期
    @TableField("duration_of_contract")
    private Integer durationOfContract;

    // 实际开工日期
    @TableField("actual_commencement_date")
    private Date actualCommencementDate;

    // 预计完工日期
    @TableField("estimated_completion_date")
    private Date estimatedCompletionDate;

    // 预计历时（天）
    @TableField("expected_period_days")
    private Integer expectedPeriodDays;

    // 外键员工id
    @TableField("employee_id")
    private Long employeeId;

    // 员工名称
    @TableField("employee_name")
    private String employeeName;

    // 竣工日期
    @TableField("completion_date")
    private Date completionDate;

    // 完工验收日期
    @TableField("completion_check_date")
    private Date completionCheckDate;

    // 备注
    @TableField("memo")
    private String memo;

    // 统计日期
    @TableField("statistics_date")
    private Date statisticsDate;

    // 累计关键节点延误天数
    @TableField("key_node_work_delay_days")
    private Integer keyNodeWorkDelayDays;

    // 累计竣工工作延误天数
    @TableField("completion_work_delay_days")
    private Integer completionWorkDelayDays;

    // 工作延误负责认定(按月更新)
    @TableField("work_delay_principal")
    private String workDelayPrincipal;

    // 延误说明(按月更新)
    @TableField("delay_reason")
    private String delayReason;

    // 业主审核天数（按月更新）
    @TableField("owner_check_days")
    private Integer ownerCheckDays;

    // 业主审核形式（按月更新）
    @TableField("owner_check_form")
    private String ownerCheckForm;

    // 累计工作延误成本（台账取数）
    @TableField("work_delay_cost")
    private BigDecimal workDelayCost;

    // 累计延误总成本（按月更新）
    @TableField("delay_total_cost")
    private BigDecimal delayTotalCost;

    // 负担延误成本预期上限（按月更新）
    @TableField("dedit_expect_limit")
    private BigDecimal deditExpectLimit;

    // 工作延误成本占合同金额比例(台账取数)
    @TableField("work_delay_cost_contract_amount_proportion")
    private BigDecimal workDelayCostContractAmountProportion;

    // 产值（按月更新）
    @TableField("production_value")
    private BigDecimal productionValue;

    // 合同转化效率（按月更新）
    @TableField("contract_conversion_efficiency")
    private BigDecimal contractConversionEfficiency;

    // 分类预警
    @TableField("classification_warning")
    private String classificationWarning;

    // 工期完成百分比（按月更新）
    @TableField("duration_progress_percentage")
    private BigDecimal durationProgressPercentage;

    // 生效日期
    @TableField("bill_effective_time")
    private Date billEffectiveTime;

    /**
     * Returns the stored Date object itself, not a copy, so calling setTime on the result changes
     * this entity's value too.
     */
    public Date getBillEffectiveTime() {
        return billEffectiveTime;
    }

    /**
     * Keeps the caller's Date reference as given, with no copy, so later changes to that object
     * show up here; null is accepted.
     */
    public void setBillEffectiveTime(Date billEffectiveTime) {
        this.billEffectiveTime = billEffectiveTime;
    }

    /**
     * Free text; no set of allowed warning values is checked or enforced in this class.
     */
    public String getClassificationWarning() {
        return classificationWarning;
    }

    public void setClassificationWarning(String classificationWarning) {
        this.classificationWarning = classificationWarning;
    }

    /**
     * Returns the wrapper type, so the value can be null; unboxing it straight into an int throws
     * NullPointerException.
     */
    public Integer getBillState() {
        return billState;
    }

    /**
     * Accepts any Integer, including null and negative numbers; no range or state transition is
     * checked here.
     */
    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * The code is neither generated nor validated here; null, empty and duplicate values are all
     * stored as given.
     */
    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * Long ids should be compared with equals, not ==; for example, two Long objects holding 1000
     * are usually different objects, so == is false even though equals is true.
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

    public String getProjectNature() {
        return projectNature;
    }

    public void setProjectNature(String projectNature) {
        this.projectNature = projectNature;
    }

    public String getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    /**
     * Nothing here ties this department id to projectId; either can be set without the other.
     */
    public Long getProjectDepartmentId() {
        return projectDepartmentId;
    }

    public void setProjectDepartmentId(Long projectDepartmentId) {
        this.projectDepartmentId = projectDepartmentId;
    }

    /**
     * The id and orgName are separate columns, and setting one never updates the other.
     */
    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * contractId and contractName are stored independently; changing the id leaves the old name in
     * place.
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

    /**
     * Compare amounts with compareTo rather than equals, because BigDecimal.equals also compares
     * scale: 1.0 and 1.00 are not equal under equals, but compareTo returns 0.
     */
    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    /**
     * No ordering is checked between this date and the contract completion date, so a completion
     * date earlier than commencement is stored without complaint.
     */
    public Date getContractCommencementDate() {
        return contractCommencementDate;
    }

    public void setContractCommencementDate(Date contractCommencementDate) {
        this.contractCommencementDate = contractCommencementDate;
    }

    public Date getContractCompletionDate() {
        return contractCompletionDate;
    }

    public void setContractCompletionDate(Date contractCompletionDate) {
        this.contractCompletionDate = contractCompletionDate;
    }

    /**
     * Stored on its own, not derived from the contract commencement and completion dates; changing
     * either date leaves this count unchanged.
     */
    public Integer getDurationOfContract() {
        return durationOfContract;
    }

    public void setDurationOfContract(Integer durationOfContract) {
        this.durationOfContract = durationOfContract;
    }

    public Date getActualCommencementDate() {
        return actualCommencementDate;
    }

    public void setActualCommencementDate(Date actualCommencementDate) {
        this.actualCommencementDate = actualCommencementDate;
    }

    /**
     * The estimated completion date and expectedPeriodDays are not recalculated from each other or
     * from actualCommencementDate.
     */
    public Date getEstimatedCompletionDate() {
        return estimatedCompletionDate;
    }

    public void setEstimatedCompletionDate(Date estimatedCompletionDate) {
        this.estimatedCompletionDate = estimatedCompletionDate;
    }

    public Integer getExpectedPeriodDays() {
        return expectedPeriodDays;
    }

    public void setExpectedPeriodDays(Integer expectedPeriodDays) {
        this.expectedPeriodDays = expectedPeriodDays;
    }

    /**
     * The employee id and employeeName are kept in separate columns with no link enforced between
     * them.
     */
    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    /**
     * Kept apart from completionCheckDate; no order between the two dates is required here.
     */
    public Date getCompletionDate() {
        return completionDate;
    }

    public void setCompletionDate(Date completionDate) {
        this.completionDate = completionDate;
    }

    public Date getCompletionCheckDate() {
        return completionCheckDate;
    }

    public void setCompletionCheckDate(Date completionCheckDate) {
        this.completionCheckDate = completionCheckDate;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Plain stored value; nothing in this class updates it when the monthly figures change.
     */
    public Date getStatisticsDate() {
        return statisticsDate;
    }

    public void setStatisticsDate(Date statisticsDate) {
        this.statisticsDate = statisticsDate;
    }

    /**
     * The cumulative day counts are nullable Integers with no non-negative check, so callers doing
     * arithmetic must handle null.
     */
    public Integer getKeyNodeWorkDelayDays() {
        return keyNodeWorkDelayDays;
    }

    public void setKeyNodeWorkDelayDays(Integer keyNodeWorkDelayDays) {
        this.keyNodeWorkDelayDays = keyNodeWorkDelayDays;
    }

    /**
     * Independent of keyNodeWorkDelayDays; neither count is summed into or limited by the other.
     */
    public Integer getCompletionWorkDelayDays() {
        return completionWorkDelayDays;
    }

    public void setCompletionWorkDelayDays(Integer completionWorkDelayDays) {
        this.completionWorkDelayDays = completionWorkDelayDays;
    }

    public String getWorkDelayPrincipal() {
        return workDelayPrincipal;
    }

    public void setWorkDelayPrincipal(String workDelayPrincipal) {
        this.workDelayPrincipal = workDelayPrincipal;
    }

    public String getDelayReason() {
        return delayReason;
    }

    public void setDelayReason(String delayReason) {
        this.delayReason = delayReason;
    }

    public Integer getOwnerCheckDays() {
        return ownerCheckDays;
    }

    public void setOwnerCheckDays(Integer ownerCheckDays) {
        this.ownerCheckDays = ownerCheckDays;
    }

    public String getOwnerCheckForm() {
        return ownerCheckForm;
    }

    public void setOwnerCheckForm(String ownerCheckForm) {
        this.ownerCheckForm = ownerCheckForm;
    }

    /**
     * Holds the amount as set; it is not added up from any ledger inside this class, and
     * delayTotalCost is not kept at or above it.
     */
    public BigDecimal getWorkDelayCost() {
        return workDelayCost;
    }

    public void setWorkDelayCost(BigDecimal workDelayCost) {
        this.workDelayCost = workDelayCost;
    }

    public BigDecimal getDelayTotalCost() {
        return delayTotalCost;
    }

    public void setDelayTotalCost(BigDecimal delayTotalCost) {
        this.delayTotalCost = delayTotalCost;
    }

    /**
     * Nothing here compares this limit with delayTotalCost; any check against the limit has to
     * happen where the entity is used.
     */
    public BigDecimal getDeditExpectLimit() {
        return deditExpectLimit;
    }

    public void setDeditExpectLimit(BigDecimal deditExpectLimit) {
        this.deditExpectLimit = deditExpectLimit;
    }

    /**
     * Not computed as workDelayCost divided by contractAmount here, so the stored ratio can drift
     * from those two fields; its scale is whatever the caller supplied.
     */
    public BigDecimal getWorkDelayCostContractAmountProportion() {
        return workDelayCostContractAmountProportion;
    }

    public void setWorkDelayCostContractAmountProportion(BigDecimal workDelayCostContractAmountProportion) {
        this.workDelayCostContractAmountProportion = workDelayCostContractAmountProportion;
    }

    public BigDecimal getProductionValue() {
        return productionValue;
    }

    public void setProductionValue(BigDecimal productionValue) {
        this.productionValue = productionValue;
    }

    /**
     * Stored as given with no rounding or range check, like the other BigDecimal figures in this
     * entity.
     */
    public BigDecimal getContractConversionEfficiency() {
        return contractConversionEfficiency;
    }

    public void setContractConversionEfficiency(BigDecimal contractConversionEfficiency) {
        this.contractConversionEfficiency = contractConversionEfficiency;
    }

    /**
     * No bound is enforced, so values below zero or above a full percentage are accepted as they
     * are.
     */
    public BigDecimal getDurationProgressPercentage() {
        return durationProgressPercentage;
    }

    public void setDurationProgressPercentage(BigDecimal durationProgressPercentage) {
        this.durationProgressPercentage = durationProgressPercentage;
    }

}
