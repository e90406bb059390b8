/*
 * Maps one row of ejc_honouragreement_duration_management to a MyBatis-Plus entity, with one
 * private field per column and a plain getter and setter for each. The fields declared here hold
 * project and contract references, planned, actual and estimated dates, delay day counts, delay
 * costs and ratios; any other columns come from BaseEntity. The class only stores values. It
 * computes, validates and cross-checks nothing, so totals, proportions and day counts must already
 * be worked out by whatever code fills the entity.
 */
package com.lorlalio.foundation.honouragreement.bean;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Table name that MyBatis-Plus uses for every query and write on this entity.
 */
@TableName("ejc_honouragreement_duration_management")
public class DurationManagementEntity extends BaseEntity {

    /**
     * Fixed serialization version; changing it makes Java deserialization of instances written
     * with the old value fail.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer, so an unset state is null rather than 0.
     */
    @TableField(value = "bill_state")
    private Integer billState;

    @TableField(value = "bill_code")
    private String billCode;

    /**
     * The project is stored as an id next to copied name, nature and status columns; nothing in
     * this class keeps them consistent with each other.
     */
    @TableField(value = "project_id")
    private Long projectId;

    @TableField(value = "project_name")
    private String projectName;

    @TableField(value = "project_nature")
    private String projectNature;

    @TableField(value = "project_status")
    private String projectStatus;

    /**
     * Stored as a plain Long with no relation mapping, like the other id columns here.
     */
    @TableField(value = "project_department_id")
    private Long projectDepartmentId;
    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "org_name")
    private String orgName;

    /**
     * The contract is stored as an id together with its copied name, amount and planned dates.
     */
    @TableField(value = "contract_id")
    private Long contractId;

    @TableField(value = "contract_name")
    private String contractName;

    /**
     * BigDecimal keeps the amount exact. Compare values with compareTo rather than equals, because
     * equals also checks scale: 1.0 and 1.00 are not equal under equals.
     */
    @TableField(value = "contract_amount")
    private BigDecimal contractAmount;

    @TableField(value = "contract_commencement_date")
    private Date contractCommencementDate;

    @TableField(value = "contract_completion_date")
    private Date contractCompletionDate;

    /**
     * A separate column; this class does not derive it from the two contract dates.
     */
    @TableField(value = "duration_of_contract")
    private Integer durationOfContract;

    @TableField(value = "actual_commencement_date")
    private Date actualCommencementDate;

    /**
     * The estimated date and expectedPeriodDays are stored independently, with no calculation
     * linking them here.
     */
    @TableField(value = "estimated_completion_date")
    private Date estimatedCompletionDate;

    @TableField(value = "expected_period_days")
    private Integer expectedPeriodDays;
    /**
     * Employee stored as id plus copied name, with no link kept between the two.
     */
    @TableField(value = "employee_id")
    private Long employeeId;

    @TableField(value = "employee_name")
    private String employeeName;

    /**
     * These dates carry no JsonFormat, so JSON output follows the application's default Jackson
     * date handling, unlike businessDate.
     */
    @TableField(value = "completion_date")
    private Date completionDate;
    @TableField(value = "completion_check_date")
    private Date completionCheckDate;
    /**
     * Marked for insert fill, so a registered MyBatis-Plus meta-object handler can supply the
     * value when the row is inserted; updates do not refill it. JSON reads and writes it as
     * year-month-day text in GMT+8. The time of day is dropped, and an instant late in the UTC day
     * prints as the next calendar day.
     */
    @TableField(value = "business_date",fill = FieldFill.INSERT)
    @JsonFormat(shape = JsonFormat.Shape.STRING,pattern = "yyyy-MM-dd",timezone = "GMT+8")
    private Date businessDate;
    @TableField(value = "memo")
    private String memo;
    @TableField(value = "statistics_date")
    private Date statisticsDate;
    /**
     * Delay and check counts are Integer, so they hold whole days only and are null when unset.
     */
    @TableField(value = "key_node_work_delay_days")
    private Integer keyNodeWorkDelayDays;
    @TableField(value = "completion_work_delay_days")
    private Integer completionWorkDelayDays;
    /**
     * Free text; no set of allowed values is enforced here.
     */
    @TableField(value = "work_delay_principal")
    private String workDelayPrincipal;
    @TableField(value = "delay_reason")
    private String delayReason;
    @TableField(value = "owner_check_days")
    private Integer ownerCheckDays;
    @TableField(value = "owner_check_form")
    private String ownerCheckForm;
    /**
     * Money fields are BigDecimal with no scale fixed in this class; any rounding happens wherever
     * the value is produced.
     */
    @TableField(value = "work_delay_cost")
    private BigDecimal workDelayCost;
    @TableField(value = "delay_total_cost")
    private BigDecimal delayTotalCost;
    @TableField(value = "dedit_expect_limit")
    private BigDecimal deditExpectLimit;
    /**
     * A stored ratio; it is not recomputed from workDelayCost and contractAmount when either of
     * them changes.
     */
    @TableField(value = "work_delay_cost_contract_amount_proportion")
    private BigDecimal workDelayCostContractAmountProportion;
    @TableField(value = "production_value")
    private BigDecimal productionValue;
    @TableField(value = "contract_conversion_efficiency")
    private BigDecimal contractConversionEfficiency;

    /**
     * Plain String with no enumeration of allowed values.
     */
    @TableField(value = "classification_warning")
    private String classificationWarning;

    /**
     * Stored as given; nothing here keeps it within any range.
     */
    @TableField(value="duration_progress_percentage")
    private BigDecimal durationProgressPercentage;
    /**
     * 单据生效时间
     */
    @TableField(value = "bill_effective_time")
    private Date billEffectiveTime;

    /**
     * Returns null until the effective time is set explicitly, since no fill is declared for this
     * column.
     */
    public Date getBillEffectiveTime() {
        return billEffectiveTime;
    }

    public void setBillEffectiveTime(Date billEffectiveTime) {
        this.billEffectiveTime = billEffectiveTime;
    }

    public String getClassificationWarning() {
        return classificationWarning;
    }

    public void setClassificationWarning(String classificationWarning) {
        this.classificationWarning = classificationWarning;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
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

    public Long getProjectDepartmentId() {
        return projectDepartmentId;
    }

    public void setProjectDepartmentId(Long projectDepartmentId) {
        this.projectDepartmentId = projectDepartmentId;
    }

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

    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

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

    public Date getStatisticsDate() {
        return statisticsDate;
    }

    public void setStatisticsDate(Date statisticsDate) {
        this.statisticsDate = statisticsDate;
    }

    public Integer getKeyNodeWorkDelayDays() {
        return keyNodeWorkDelayDays;
    }

    public void setKeyNodeWorkDelayDays(Integer keyNodeWorkDelayDays) {
        this.keyNodeWorkDelayDays = keyNodeWorkDelayDays;
    }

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

    public BigDecimal getDeditExpectLimit() {
        return deditExpectLimit;
    }

    public void setDeditExpectLimit(BigDecimal deditExpectLimit) {
        this.deditExpectLimit = deditExpectLimit;
    }

    /**
     * Returns the stored value only; setting workDelayCost or contractAmount leaves it unchanged.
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

    public BigDecimal getContractConversionEfficiency() {
        return contractConversionEfficiency;
    }

    public void setContractConversionEfficiency(BigDecimal contractConversionEfficiency) {
        this.contractConversionEfficiency = contractConversionEfficiency;
    }

    /**
     * Returns whatever was last set or loaded; no bounds are applied.
     */
    public BigDecimal getDurationProgressPercentage() {
        return durationProgressPercentage;
    }

    public void setDurationProgressPercentage(BigDecimal durationProgressPercentage) {
        this.durationProgressPercentage = durationProgressPercentage;
    }

    /**
     * May be null on an entity that has not been inserted yet, since the insert fill runs only
     * during insert.
     */
    public Date getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(Date businessDate) {
        this.businessDate = businessDate;
    }
}
