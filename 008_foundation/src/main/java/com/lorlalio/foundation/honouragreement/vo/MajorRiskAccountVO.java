/*
 * Carries one risk-ledger header together with its detail rows in riskList, each a
 * MajorRiskAccountDetailVO that may hold further rows of its own. Alongside ids and names for
 * project, department, organisation and responsible person it keeps a resolution rate, a detail
 * count and export strings for dates and state. All methods store or return their field unchanged,
 * so derived values such as the rate, the count and the display strings hold only what the caller
 * computed and put in.
 */
package com.lorlalio.foundation.honouragreement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 重大风险管控台账
 */
public class MajorRiskAccountVO extends BaseVO {
    /**
     * Fixed serialization version id; changing it breaks reading of streams written with the old
     * value.
     */
    private static final long serialVersionUID = 1L;

    /** 单据编码 */
    private String billCode;

    /** 单据状态 */
    private Integer billState;

    /** 生效日期 */
    private Date billEffectiveTime;

    /** 项目id */
    private Long projectId;

    /** 项目名称 */
    private String projectName;

    /** 项目状态：1未开工 2在建 3完工 4停缓建 5竣工未结算 6竣工已结算 */
    private String projectStatus;

    /** 项目部id */
    private Long projectDepartmentId;

    /** 组织id */
    private Long orgId;

    /** 组织名称 */
    private String orgName;

    /** 负责人id */
    private Long employeeId;

    /** 负责人 */
    private String employeeName;

    /** 风险化解率（%）：已完成的风险占全部风险的百分比 */
    private BigDecimal resolutionRate;

    /** 业务日期 */
    private Date businessDate;

    /** 单据状态名称（导出） */
    private String billStateName;

    /** 项目合同的签订日期 */
    private Date signDate;

    /** 签订日期（导出） */
    private String signDateShow;

    /** 创建日期（导出） */
    private String createTimeShow;

    /** 明细条数（按台账统计时） */
    private Long detailCount;

    /** 风险明细 */
    private List<MajorRiskAccountDetailVO> riskList;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * Raw Integer state code; billStateName holds its export text separately and is not updated
     * from it.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public Date getBillEffectiveTime() {
        return billEffectiveTime;
    }

    public void setBillEffectiveTime(Date billEffectiveTime) {
        this.billEffectiveTime = billEffectiveTime;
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

    /**
     * Project status is a String code from 1 to 6 per the field comment, not an Integer, so
     * comparisons need the text "2" rather than the number 2; nothing here checks the range.
     */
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
     * By the field's definition the rate is completed risks over all risks as a percentage, for
     * example 3 done of 4 gives 75; the bean does not compute it from riskList, so it can disagree
     * with the rows it holds.
     */
    public BigDecimal getResolutionRate() {
        return resolutionRate;
    }

    public void setResolutionRate(BigDecimal resolutionRate) {
        this.resolutionRate = resolutionRate;
    }

    public Date getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(Date businessDate) {
        this.businessDate = businessDate;
    }

    public String getBillStateName() {
        return billStateName;
    }

    public void setBillStateName(String billStateName) {
        this.billStateName = billStateName;
    }

    /**
     * Sign date of the project contract as a Date; signDateShow keeps its export text separately
     * and is not refreshed when this changes.
     */
    public Date getSignDate() {
        return signDate;
    }

    public void setSignDate(Date signDate) {
        this.signDate = signDate;
    }

    public String getSignDateShow() {
        return signDateShow;
    }

    public void setSignDateShow(String signDateShow) {
        this.signDateShow = signDateShow;
    }

    /**
     * Creation-time export text; the class declares no creation Date of its own, so whatever fills
     * this string takes the time from elsewhere.
     */
    public String getCreateTimeShow() {
        return createTimeShow;
    }

    public void setCreateTimeShow(String createTimeShow) {
        this.createTimeShow = createTimeShow;
    }

    /**
     * A Long count that the field comment ties to per-ledger statistics; it is independent of
     * riskList, so it can read 5 while riskList is null or holds a different number of rows.
     */
    public Long getDetailCount() {
        return detailCount;
    }

    public void setDetailCount(Long detailCount) {
        this.detailCount = detailCount;
    }

    /**
     * Returns the stored list itself; it is null until set, so callers iterating it need a null
     * check, and changes through it alter this header's rows.
     */
    public List<MajorRiskAccountDetailVO> getRiskList() {
        return riskList;
    }

    public void setRiskList(List<MajorRiskAccountDetailVO> riskList) {
        this.riskList = riskList;
    }
}
