/*
 * Carries one summary record between layers as a plain bean: identifying header values (bill code
 * and state, contract id and name, project name, organisation and department ids), two Integer yes
 * flags, nine free-text summary answers and three display strings. Every instance field has a
 * plain getter and setter, so the bean holds whatever it is given and validates nothing. No method
 * reads another field, so an Integer value and its display string are set independently and agree
 * only if the caller sets both.
 */
package com.lorlalio.foundation.honouragreement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 履约总结：主表与扩展表（页面1）的内容
 */
public class HonouragreementSummaryVO extends BaseVO {
    /**
     * Fixed serialization version id; Java serialization compares it when reading a stream, so
     * changing it makes streams written with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** 单据编码 */
    private String billCode;

    /** 单据状态 */
    private Integer billState;

    /** 合同id */
    private Long contractId;

    /** 合同名称 */
    private String contractName;

    /** 项目名称 */
    private String projectName;

    /** 组织id */
    private Long orgId;

    /** 项目部id */
    private Long projectDepartmentId;

    /** 合同总结：1 是 */
    private Integer contractSummary;

    /** 分包合同锁定清单：1 是 */
    private Integer subContractLockInventory;

    /** 荣誉协议揭示后人员情况 */
    private String afterDisclosurePersonnelSituation;

    /** 方案实际效果对比 */
    private String schemeEffectComparison;

    /** 合同执行中的突发矛盾 */
    private String contractEmergency;

    /** 合同风险管控工作总结情况 */
    private String contractRiskControlSummary;

    /** 合同管理组承担的角色、发挥的作用 */
    private String contractManagementRole;

    /** 合同分析的准确率 */
    private String contractAnalysyAccuracy;

    /** 与七个小组成员的沟通配合,履行承诺情况 */
    private String otherDeptCoordination;

    /** 签证索赔工作的心得与教训 */
    private String visaClaimExperienceLesson;

    /** 针对合同条款进行的比较具体成功的分析案例 */
    private String contractTermAnalysy;

    /** 单据状态名称 */
    private String billStateName;

    /** 合同总结：是/否 */
    private String contractSummaryName;

    /** 分包合同锁定清单：是/否 */
    private String subContractLockInventoryName;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * Bill state is a raw Integer code and this class maps no codes to text; billStateName is
     * filled separately, so changing the state here leaves the name stale until the caller updates
     * it too.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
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
     * Per the field comment, 1 means yes; the bean accepts any Integer, null included, and does
     * not interpret it, so code reading the flag has to decide what null or other values mean.
     */
    public Integer getContractSummary() {
        return contractSummary;
    }

    public void setContractSummary(Integer contractSummary) {
        this.contractSummary = contractSummary;
    }

    /**
     * Same convention as contractSummary: 1 is yes, and any other value, including null, passes
     * through unchanged.
     */
    public Integer getSubContractLockInventory() {
        return subContractLockInventory;
    }

    public void setSubContractLockInventory(Integer subContractLockInventory) {
        this.subContractLockInventory = subContractLockInventory;
    }

    /**
     * The nine free-text answers from here on are stored as given, with no length check or
     * trimming at this layer.
     */
    public String getAfterDisclosurePersonnelSituation() {
        return afterDisclosurePersonnelSituation;
    }

    public void setAfterDisclosurePersonnelSituation(String afterDisclosurePersonnelSituation) {
        this.afterDisclosurePersonnelSituation = afterDisclosurePersonnelSituation;
    }

    public String getSchemeEffectComparison() {
        return schemeEffectComparison;
    }

    public void setSchemeEffectComparison(String schemeEffectComparison) {
        this.schemeEffectComparison = schemeEffectComparison;
    }

    public String getContractEmergency() {
        return contractEmergency;
    }

    public void setContractEmergency(String contractEmergency) {
        this.contractEmergency = contractEmergency;
    }

    public String getContractRiskControlSummary() {
        return contractRiskControlSummary;
    }

    public void setContractRiskControlSummary(String contractRiskControlSummary) {
        this.contractRiskControlSummary = contractRiskControlSummary;
    }

    public String getContractManagementRole() {
        return contractManagementRole;
    }

    public void setContractManagementRole(String contractManagementRole) {
        this.contractManagementRole = contractManagementRole;
    }

    /**
     * JavaBeans tools derive the property name contractAnalysyAccuracy from this getter and setter
     * pair, so renaming the pair changes the property name that binding and serialization see.
     */
    public String getContractAnalysyAccuracy() {
        return contractAnalysyAccuracy;
    }

    public void setContractAnalysyAccuracy(String contractAnalysyAccuracy) {
        this.contractAnalysyAccuracy = contractAnalysyAccuracy;
    }

    public String getOtherDeptCoordination() {
        return otherDeptCoordination;
    }

    public void setOtherDeptCoordination(String otherDeptCoordination) {
        this.otherDeptCoordination = otherDeptCoordination;
    }

    public String getVisaClaimExperienceLesson() {
        return visaClaimExperienceLesson;
    }

    public void setVisaClaimExperienceLesson(String visaClaimExperienceLesson) {
        this.visaClaimExperienceLesson = visaClaimExperienceLesson;
    }

    /**
     * As with contractAnalysyAccuracy, the bean-property name contractTermAnalysy comes from this
     * accessor pair exactly as written.
     */
    public String getContractTermAnalysy() {
        return contractTermAnalysy;
    }

    public void setContractTermAnalysy(String contractTermAnalysy) {
        this.contractTermAnalysy = contractTermAnalysy;
    }

    /**
     * Display text for billState; nothing here derives it from the Integer, so it holds only what
     * a caller put in.
     */
    public String getBillStateName() {
        return billStateName;
    }

    public void setBillStateName(String billStateName) {
        this.billStateName = billStateName;
    }

    /**
     * Display text for contractSummary; no code here derives it from the Integer, so setting one
     * leaves the other untouched.
     */
    public String getContractSummaryName() {
        return contractSummaryName;
    }

    public void setContractSummaryName(String contractSummaryName) {
        this.contractSummaryName = contractSummaryName;
    }

    /**
     * Display twin of subContractLockInventory, set independently in the same way as
     * contractSummaryName.
     */
    public String getSubContractLockInventoryName() {
        return subContractLockInventoryName;
    }

    public void setSubContractLockInventoryName(String subContractLockInventoryName) {
        this.subContractLockInventoryName = subContractLockInventoryName;
    }
}
