/*
 * Maps one row of ejc_honouragreement_summary_extend1: free-text narrative answers attached to an
 * honour agreement summary through summaryId. Every field except summaryId is a String, so no
 * length, format or parsing rules apply here. The getters and setters simply pass values through
 * to MyBatis-Plus column binding and JSON binding.
 */
package com.lorlalio.foundation.honouragreement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_honouragreement_summary_extend1")
public class HonouragreementSummaryExtend1Entity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 荣誉协议总结id
     */
    @TableField("summary_id")
    private Long summaryId;

    /**
     * 荣誉协议揭示后人员情况
     */
    @TableField("after_disclosure_personnel_situation")
    private String afterDisclosurePersonnelSituation;


    /**
     * 方案实际效果对比
     */
    @TableField("scheme_effect_comparison")
    private String schemeEffectComparison;


    /**
     * 合同执行中的突发矛盾
     */
    @TableField("contract_emergency")
    private String contractEmergency;


    /**
     * 合同风险管控工作总结情况
     */
    @TableField("contract_risk_control_summary")
    private String contractRiskControlSummary;


    /**
     * 合同管理组承担的角色、发挥的作用
     */
    @TableField("contract_management_role")
    private String contractManagementRole;



    /**
     * 合同分析的准确率
     */
    @TableField("contract_analysy_accuracy")
    private String contractAnalysyAccuracy;


    /**
     * 与七个小组成员的沟通配合,履行承诺情况
     */
    @TableField("other_dept_coordination")
    private String otherDeptCoordination;


    /**
     * 签证索赔工作的心得与教训
     */
    @TableField("visa_claim_experience_lesson")
    private String visaClaimExperienceLesson;


    /**
     * 针对合同条款进行的比较具体成功的分析案例
     */
    @TableField("contract_term_analysy")
    private String contractTermAnalysy;


    /**
     * Links this extension row to its summary. It is a boxed Long with no check here, so a null
     * value leaves the row unattached.
     */
    public Long getSummaryId() {
        return summaryId;
    }

    public void setSummaryId(Long summaryId) {
        this.summaryId = summaryId;
    }

    /**
     * Narrative fields are stored and returned exactly as given. An empty string and null stay
     * distinct, which matters to any query that tests for one of them.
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
     * Like every other narrative field, this is text. A numeric figure stored here must be parsed
     * before it can be compared or averaged.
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

    public String getContractTermAnalysy() {
        return contractTermAnalysy;
    }

    public void setContractTermAnalysy(String contractTermAnalysy) {
        this.contractTermAnalysy = contractTermAnalysy;
    }
}
