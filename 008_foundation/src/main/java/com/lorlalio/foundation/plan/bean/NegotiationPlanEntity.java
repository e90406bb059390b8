/*
 * Maps the header row of ejc_negotiation_plan through MyBatis-Plus. It holds the bill state and
 * code; the project, organization and department; the negotiation background, counterpart, stage,
 * mode and core focus; a cumulative plan item and amount; process notes with a recommender and
 * date; the negotiating agent; a change link with its state; and the signing date and contract
 * amount. Each setter stores its value as given, with no checks or derived fields. change_id
 * differs from the other columns: entity-based updates write it even when null, because its update
 * strategy skips the null check.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @ClassName 变更管理计划(含委托)
 **/
@TableName("ejc_negotiation_plan")
public class NegotiationPlanEntity extends BaseEntity {

    /**
     * Fixed serialization version id; changing it breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /** 流程状态 */
    @TableField(value = "bill_state")
    private Integer billState;
    /** 项目ID */
    @TableField(value = "project_id")
    private Long projectId;
    /** 项目名称 */
    @TableField(value = "project_name")
    private String projectName;
    /** 项目组织id */
    @TableField(value = "org_id")
    private Long orgId;
    /** 项目组织名称 */
    @TableField(value = "org_name")
    private String orgName;
    /** 项目部门id */
    @TableField(value = "project_department_id")
    private Long projectDepartmentId;
    /** 单据编码 */
    @TableField(value = "bill_code")
    private String billCode;
    /** 项目基本信息 */
    @TableField(value = "project_basic_information")
    private String projectBasicInformation;
    /** 谈判背景及依据 （出现问题及排查方向）*/
    @TableField(value = "negotiation_basis")
    private String negotiationBasis;
    /** 本期谈判主要对象 */
    @TableField(value = "negotiation_object")
    private String negotiationObject;
    /** 本期谈判焦点阶段 */
    @TableField(value = "negotiation_stage")
    private String negotiationStage;
    /** 本期合同谈判形式 */
    @TableField(value = "negotiation_mode")
    private String negotiationMode;
    /** 本期谈判核心关注点 */
    @TableField(value = "negotiation_core_focus")
    private String negotiationCoreFocus;
    /** 合同经济补偿要点 */
    @TableField(value = "cumulative_plan_item")
    private String cumulativePlanItem;
    /** 累计计划金额（万元） */
    @TableField(value = "cumulative_plan_amount")
    private BigDecimal cumulativePlanAmount;
    /** 备注 */
    @TableField(value = "remark")
    private String remark;
    /** 过程阐述事项 */
    @TableField(value = "process_explain_item")
    private String processExplainItem;
    /** 过程合同谈判应对建议 */
    @TableField(value = "process_contract_negotiation_suggestion")
    private String processContractNegotiationSuggestion;
    /** 过程推荐人 */
    @TableField(value = "process_recommender")
    private String processRecommender;
    /** 过程日期 */
    @TableField(value = "process_date")
    private Date processDate;
    /** 谈判代表id */
    @TableField(value = "agent")
    private Long agent;
    /** 谈判代表name */
    @TableField(value = "agent_name")
    private String agentName;
    /** 合同变更谈判计划传递id */
    @TableField(value = "change_id", updateStrategy = FieldStrategy.IGNORED)
    private Long changeId;
    /** 变更谈判计划传递状态 */
    @TableField(value = "change_state")
    private String changeState;
    /** 签约日期 */
    @TableField(value = "sign_date")
    private Date signDate;
    /** 合同金额 */
    @TableField(value = "contract_amount")
    private BigDecimal contractAmount;

    /**
     * projectName is kept beside projectId as its own column. Nothing here reloads it from the id,
     * so both must be set together when the project changes.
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

    /**
     * orgId and orgName follow the same pattern: two independent columns that the caller keeps in
     * step.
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

    public Long getProjectDepartmentId() {
        return projectDepartmentId;
    }

    public void setProjectDepartmentId(Long projectDepartmentId) {
        this.projectDepartmentId = projectDepartmentId;
    }

    /**
     * The bill code is a plain string with no format or uniqueness check in this class; any such
     * rule must come from the caller or the table.
     */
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
     * Kept as BigDecimal so amounts keep exact decimal digits. The value is null when unset, so
     * sums over several plans must skip or replace nulls.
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
     * billState is a boxed Integer, so it can be null. Comparing it with == against another
     * Integer compares references, and unboxing a null throws NullPointerException.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * agent holds the representative's id and agentName holds a copy of the name in a separate
     * column; setting one leaves the other untouched.
     */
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

    /**
     * Stores the caller's Date reference without copying, so later changes to that object change
     * processDate too; signDate behaves the same way.
     */
    public void setProcessDate(Date processDate) {
        this.processDate = processDate;
    }

    public Date getSignDate() {
        return signDate;
    }

    public void setSignDate(Date signDate) {
        this.signDate = signDate;
    }

    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }

    public Long getChangeId() {
        return changeId;
    }

    /**
     * Because change_id uses the ignored update strategy, an update from this entity with changeId
     * null sets the column to NULL. For example, a plan with change_id 12 that is updated after
     * setChangeId(null) loses the link. A null remark, by contrast, is skipped under
     * MyBatis-Plus's default not-null strategy and keeps its stored value.
     */
    public void setChangeId(Long changeId) {
        this.changeId = changeId;
    }

    public String getChangeState() {
        return changeState;
    }

    /**
     * changeState is free text, and this class defines no set of allowed values, so callers must
     * agree on the strings they store.
     */
    public void setChangeState(String changeState) {
        this.changeState = changeState;
    }
}
