/*
 * Holds one duration management record for a contract as a flat data carrier. It covers the bill
 * header, the project and accounting entity, the contract dates and amount, the planned and actual
 * schedule dates, and the monthly delay, cost and progress figures. Every field is read and
 * written through a getter and setter pair that returns or stores the value unchanged. No figure
 * is computed from another inside the class, so dates, day counts, costs, ratios and display names
 * must be kept consistent by whoever fills it. Unset fields are null.
 */
package com.lorlalio.foundation.incontract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 合同-工期管理
 */
public class DurationManagementVO extends BaseVO {
    /**
     * Fixed at 1 for Java serialization, should BaseVO make this class serializable. Changing it
     * breaks deserialization of data written with the old value.
     */
    private static final long serialVersionUID = 1L;

    /** 单据状态 */
    private Integer billState;

    /** 编码 */
    private String billCode;

    /** 项目 */
    private Long projectId;

    /** 项目名称 */
    private String projectName;

    /** 项目属性 */
    private String projectNature;

    /** 项目状态 */
    private String projectStatus;

    /** 项目分部 */
    private Long projectDepartmentId;

    /** 核算主体 */
    private Long orgId;

    /** 核算主体 */
    private String orgName;

    /** 合同ID */
    private Long contractId;

    /** 合同名称 */
    private String contractName;

    /** 合同金额 */
    private BigDecimal contractAmount;

    /** 合同开工日期 */
    private Date contractCommencementDate;

    /** 合同竣工日期 */
    private Date contractCompletionDate;

    /** 合同工期 */
    private Integer durationOfContract;

    /** 实际开工日期 */
    private Date actualCommencementDate;

    /** 预计完工日期 */
    private Date estimatedCompletionDate;

    /** 预计历时（天） */
    private Integer expectedPeriodDays;

    /** 外键员工id */
    private Long employeeId;

    /** 员工名称 */
    private String employeeName;

    /** 竣工日期 */
    private Date completionDate;

    /** 完工验收日期 */
    private Date completionCheckDate;

    /** 业务日期 */
    private Date businessDate;

    /** 备注 */
    private String memo;

    /** 统计日期 */
    private Date statisticsDate;

    /** 累计关键节点延误天数 */
    private Integer keyNodeWorkDelayDays;

    /** 累计竣工工作延误天数 */
    private Integer completionWorkDelayDays;

    /** 工作延误负责认定(按月更新) */
    private String workDelayPrincipal;

    /** 延误说明(按月更新) */
    private String delayReason;

    /** 业主审核天数（按月更新） */
    private Integer ownerCheckDays;

    /** 业主审核形式（按月更新） */
    private String ownerCheckForm;

    /** 累计工作延误成本（台账取数） */
    private BigDecimal workDelayCost;

    /** 累计延误总成本（按月更新） */
    private BigDecimal delayTotalCost;

    /** 负担延误成本预期上限（按月更新） */
    private BigDecimal deditExpectLimit;

    /** 工作延误成本占合同金额比例(台账取数) */
    private BigDecimal workDelayCostContractAmountProportion;

    /** 产值（按月更新） */
    private BigDecimal productionValue;

    /** 合同转化效率（按月更新） */
    private BigDecimal contractConversionEfficiency;

    /** 分类预警 */
    private String classificationWarning;

    /** 工期完成百分比（按月更新） */
    private BigDecimal durationProgressPercentage;

    /** 生效日期 */
    private Date billEffectiveTime;

    /** 单据状态名称（导出） */
    private String billStateName;

    /**
     * Returns the numeric state only. The readable form lives in billStateName, which this class
     * never derives from it.
     */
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

    /**
     * Holds the project department only as an id; no name field for it exists in this class.
     */
    public Long getProjectDepartmentId() {
        return projectDepartmentId;
    }

    public void setProjectDepartmentId(Long projectDepartmentId) {
        this.projectDepartmentId = projectDepartmentId;
    }

    /**
     * orgId and orgName are both set independently. Nothing checks that the name matches the id.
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

    /**
     * The Date object is returned without copying, so mutating it through setTime alters the value
     * stored here. The same holds for every Date field in this class.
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
     * Not derived from the contract commencement and completion dates. Moving
     * contractCompletionDate 30 days later leaves this day count exactly as it was last set.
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

    public Date getEstimatedCompletionDate() {
        return estimatedCompletionDate;
    }

    public void setEstimatedCompletionDate(Date estimatedCompletionDate) {
        this.estimatedCompletionDate = estimatedCompletionDate;
    }

    /**
     * Not computed from actualCommencementDate and estimatedCompletionDate. The caller supplies
     * the number of days, which may be null.
     */
    public Integer getExpectedPeriodDays() {
        return expectedPeriodDays;
    }

    public void setExpectedPeriodDays(Integer expectedPeriodDays) {
        this.expectedPeriodDays = expectedPeriodDays;
    }

    /**
     * Only the id is held here. employeeName is a separate field that the caller fills.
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

    public Date getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(Date businessDate) {
        this.businessDate = businessDate;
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

    /**
     * This is a boxed Integer that may be null, as are completionWorkDelayDays and ownerCheckDays.
     * Unboxing any of them into an int without a check throws NullPointerException.
     */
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

    /**
     * Stored as set. The class does not sum delay entries or compare this value with
     * delayTotalCost.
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
     * Returned as set, with no comparison against delayTotalCost or workDelayCost inside this
     * class.
     */
    public BigDecimal getDeditExpectLimit() {
        return deditExpectLimit;
    }

    public void setDeditExpectLimit(BigDecimal deditExpectLimit) {
        this.deditExpectLimit = deditExpectLimit;
    }

    /**
     * Not calculated from workDelayCost and contractAmount here. Whatever scale the setter
     * received, fraction or percent, is returned unchanged, so readers must agree on it with the
     * writer.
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
     * Not derived from productionValue and contractAmount. It is stored and returned as the caller
     * set it.
     */
    public BigDecimal getContractConversionEfficiency() {
        return contractConversionEfficiency;
    }

    public void setContractConversionEfficiency(BigDecimal contractConversionEfficiency) {
        this.contractConversionEfficiency = contractConversionEfficiency;
    }

    /**
     * A plain string. No threshold on the delay or cost figures is evaluated in this class to
     * produce it.
     */
    public String getClassificationWarning() {
        return classificationWarning;
    }

    public void setClassificationWarning(String classificationWarning) {
        this.classificationWarning = classificationWarning;
    }

    /**
     * Not computed from the dates or day counts. Scale and range are whatever the setter received;
     * nothing caps the value at 100.
     */
    public BigDecimal getDurationProgressPercentage() {
        return durationProgressPercentage;
    }

    public void setDurationProgressPercentage(BigDecimal durationProgressPercentage) {
        this.durationProgressPercentage = durationProgressPercentage;
    }

    public Date getBillEffectiveTime() {
        return billEffectiveTime;
    }

    public void setBillEffectiveTime(Date billEffectiveTime) {
        this.billEffectiveTime = billEffectiveTime;
    }

    /**
     * Filled separately from billState. A caller that changes billState must set this name too, or
     * the two disagree.
     */
    public String getBillStateName() {
        return billStateName;
    }

    public void setBillStateName(String billStateName) {
        this.billStateName = billStateName;
    }
}
