/*
 * Maps one row of ejc_change_negotiation_plan through MyBatis-Plus annotations. The row holds a
 * link to a negotiation plan; project, organisation and handler data; a bill code and state;
 * free-text negotiation notes; and signing figures. Accessors only read and write fields, and
 * nothing is derived or checked, so any rule between fields, such as a name matching its id or the
 * order of dates, must be kept by callers. Several ids are stored next to their display names in
 * separate columns that are set independently.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_change_negotiation_plan")
public class ChangeNegotiationPlanEntity extends BaseEntity {

    /**
     * An explicit id keeps Java serialization's version check from depending on the field list.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 谈判方案ID
     */
    @TableField("negotiation_plan_id")
    private Long negotiationPlanId ;

    /**
     * 变更事由
     */
    @TableField("change_reason")
    private String changeReason ;

    /**
     * 生效日期
     */
    @TableField("effect_date")
    private Date effectDate ;

    /**
     * 流程状态
     */
    @TableField("bill_state")
    private Integer billState ;

    /**
     * 项目ID
     */
    @TableField("project_id")
    private Long projectId ;

    /**
     * This is stored apart from projectId, and setting one never updates the other, so both must
     * be set together to stay consistent.
     */
    @TableField("project_name")
    private String projectName ;

    /**
     * This follows the same id-and-name pairing as the project fields, with orgName as an
     * independent column.
     */
    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    /**
     * Unlike project and org, this id has no paired name column.
     */
    @TableField("project_department_id")
    private Long projectDepartmentId;

    /**
     * This is a free-form String, and nothing in this class generates it or checks its format or
     * uniqueness.
     */
    @TableField("bill_code")
    private String billCode;

    /**
     * 项目基本信息
     */
    @TableField("project_basic_information")
    private String projectBasicInformation;

    /**
     * 谈判依据
     */
    @TableField("negotiation_basis")
    private String negotiationBasis;

    /**
     * 谈判对象
     */
    @TableField("negotiation_object")
    private String negotiationObject;

    /**
     * 谈判阶段
     */
    @TableField("negotiation_stage")
    private String negotiationStage;

    /**
     * 谈判方式
     */
    @TableField("negotiation_mode")
    private String negotiationMode;

    /**
     * 谈判核心事项
     */
    @TableField("negotiation_core_focus")
    private String negotiationCoreFocus;

    /**
     * 累计计划事项
     */
    @TableField("cumulative_plan_item")
    private String cumulativePlanItem;

    /**
     * 累计计划金额
     */
    @TableField("cumulative_plan_amount")
    private BigDecimal cumulativePlanAmount;

    /**
     * 合约谈判条款优化（流程说明）
     */
    @TableField("process_explain_item")
    private String processExplainItem;

    /**
     * 合约谈判条款优化（合约谈判建议）
     */
    @TableField("process_contract_negotiation_suggestion")
    private String processContractNegotiationSuggestion;

    /**
     * 合约谈判条款优化（推荐人）
     */
    @TableField("process_recommender")
    private String processRecommender;

    /**
     * 合约谈判条款优化（日期）
     */
    @TableField("process_date")
    private Date processDate;

    /**
     * 备注
     */
    @TableField("remark")
    private String remark;

    /**
     * The handler is stored as a Long id with agentName in its own column, unlike the String
     * recommender fields of the extend entities.
     */
    @TableField("agent")
    private Long agent;

    @TableField("agent_name")
    private String agentName;

    /**
     * 签约日期
     */
    @TableField("sign_date")
    private Date signDate;

    /**
     * 签约金额
     */
    @TableField("contract_amount")
    private BigDecimal contractAmount;

    /**
     * This is a Long wrapper that stays null until set, and nothing here checks that it refers to
     * an existing row.
     */
    public Long getNegotiationPlanId() {
        return negotiationPlanId;
    }

    public void setNegotiationPlanId(Long negotiationPlanId) {
        this.negotiationPlanId = negotiationPlanId;
    }

    public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    /**
     * Returns the stored Date itself, so a caller that mutates it alters this entity as well.
     */
    public Date getEffectDate() {
        return effectDate;
    }

    public void setEffectDate(Date effectDate) {
        this.effectDate = effectDate;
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

    public Long getProjectDepartmentId() {
        return projectDepartmentId;
    }

    public void setProjectDepartmentId(Long projectDepartmentId) {
        this.projectDepartmentId = projectDepartmentId;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getProjectBasicInformation() {
        return projectBasicInformation;
    }

    public void setProjectBasicInformation(String projectBasicInformation) {
        this.projectBasicInformation = projectBasicInformation;
    }

    public String getNegotiationBasis() {
        return negotiationBasis;
    }

    public void setNegotiationBasis(String negotiationBasis) {
        this.negotiationBasis = negotiationBasis;
    }

    public String getNegotiationObject() {
        return negotiationObject;
    }

    public void setNegotiationObject(String negotiationObject) {
        this.negotiationObject = negotiationObject;
    }

    public String getNegotiationStage() {
        return negotiationStage;
    }

    public void setNegotiationStage(String negotiationStage) {
        this.negotiationStage = negotiationStage;
    }

    public String getNegotiationMode() {
        return negotiationMode;
    }

    public void setNegotiationMode(String negotiationMode) {
        this.negotiationMode = negotiationMode;
    }

    public String getNegotiationCoreFocus() {
        return negotiationCoreFocus;
    }

    public void setNegotiationCoreFocus(String negotiationCoreFocus) {
        this.negotiationCoreFocus = negotiationCoreFocus;
    }

    public String getCumulativePlanItem() {
        return cumulativePlanItem;
    }

    public void setCumulativePlanItem(String cumulativePlanItem) {
        this.cumulativePlanItem = cumulativePlanItem;
    }

    /**
     * This is a BigDecimal amount, so use compareTo for comparisons, since equals treats 5.0 and
     * 5.00 as different.
     */
    public BigDecimal getCumulativePlanAmount() {
        return cumulativePlanAmount;
    }

    public void setCumulativePlanAmount(BigDecimal cumulativePlanAmount) {
        this.cumulativePlanAmount = cumulativePlanAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * This is an Integer rather than an int, so null means no state has been set and must be
     * checked before unboxing. The meaning of each code is not defined in this class.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public Long getAgent() {
        return agent;
    }

    public void setAgent(Long agent) {
        this.agent = agent;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getProcessExplainItem() {
        return processExplainItem;
    }

    public void setProcessExplainItem(String processExplainItem) {
        this.processExplainItem = processExplainItem;
    }

    /**
     * The four process* fields form one group of columns (explanation, suggestion, recommender,
     * date), and each is written on its own.
     */
    public String getProcessContractNegotiationSuggestion() {
        return processContractNegotiationSuggestion;
    }

    public void setProcessContractNegotiationSuggestion(String processContractNegotiationSuggestion) {
        this.processContractNegotiationSuggestion = processContractNegotiationSuggestion;
    }

    public String getProcessRecommender() {
        return processRecommender;
    }

    public void setProcessRecommender(String processRecommender) {
        this.processRecommender = processRecommender;
    }

    public Date getProcessDate() {
        return processDate;
    }

    public void setProcessDate(Date processDate) {
        this.processDate = processDate;
    }

    /**
     * Like the other date getters, this hands out the shared Date reference. setSignDate likewise
     * keeps the caller's object, so later changes to that object show up here.
     */
    public Date getSignDate() {
        return signDate;
    }

    public void setSignDate(Date signDate) {
        this.signDate = signDate;
    }

    /**
     * No relation to cumulativePlanAmount is enforced here, and each amount is read and written
     * separately.
     */
    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }
}
