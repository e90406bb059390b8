/*
 * Maps one row of ejc_record_negotiation_plan through MyBatis-Plus: @TableName picks the table,
 * and each field's @TableField picks its column. Each row is one version of a negotiation plan.
 * negotiationPlanId points at the plan, while billCodeVersion, changeReason and effectDate
 * describe the version. The other fields carry the plan's project, organisation, negotiation,
 * process and contract data. The extend entities and the effective record contract entity hold a
 * recordId that names the owning version row here. Every method is a plain accessor, with no
 * validation or derived values.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_record_negotiation_plan")
public class RecordNegotiationPlanEntity extends BaseEntity {

	/**
	 * Fixes the serialization version id, so serialized instances stay compatible while fields are
	 * only added.
	 */
	private static final long serialVersionUID = 1L;

	//商务策划ID
	@TableField(value = "negotiation_plan_id")
	private Long negotiationPlanId;

	//单据版本号
	@TableField(value = "bill_code_version")
	private String billCodeVersion;

	//变更原因
	@TableField(value = "change_reason")
	private String changeReason;

	//生效日期
	@TableField(value = "effect_date")
	private Date effectDate;

	//单据状态
	@TableField(value = "bill_state")
	private Integer billState;

	//项目ID
	@TableField(value = "project_id")
	private Long projectId;
	
	//项目名称
	@TableField(value = "project_name")
	private String projectName;
	
	//项目所属公司ID
	@TableField(value = "org_id")
	private Long orgId;
	
	//项目所属公司名称
	@TableField(value = "org_name")
	private String orgName;
	
	//项目所属部门ID
	@TableField(value = "project_department_id")
	private Long projectDepartmentId;
	
	//单据编号
	@TableField(value = "bill_code")
	private String billCode;
		
	//项目基本介绍
	@TableField(value = "project_basic_information")
	private String projectBasicInformation;
	
	//谈判依据
	@TableField(value = "negotiation_basis")
	private String negotiationBasis;
	
	//谈判对象
	@TableField(value = "negotiation_object")
	private String negotiationObject;
	
	//谈判阶段
	@TableField(value = "negotiation_stage")
	private String negotiationStage;
			
	//谈判方式
	@TableField(value = "negotiation_mode")
	private String negotiationMode;
			
	//谈判核心关注点
	@TableField(value = "negotiation_core_focus")
	private String negotiationCoreFocus;
			
	//累计计划事项
	@TableField(value = "cumulative_plan_item")
	private String cumulativePlanItem;
	
	//累计计划金额
	@TableField(value = "cumulative_plan_amount")
	private BigDecimal cumulativePlanAmount;
	
	//备注
	@TableField(value = "remark")
	private String remark;

	//流程事项说明
	@TableField(value = "process_explain_item")
	private String processExplainItem;
	
	//合同谈判建议
	@TableField(value = "process_contract_negotiation_suggestion")
	private String processContractNegotiationSuggestion;
	
	//推荐人（流程）
	@TableField(value = "process_recommender")
	private String processRecommender;
	
	//日期（流程）
	@TableField(value = "process_date")
	private Date processDate;

	//经办人
	@TableField(value = "agent")
	private Long agent;

	//经办人名称
	@TableField(value = "agent_name")
	private String agentName;

	//签订日期
	@TableField(value = "sign_date")
	private Date signDate;

	//合同金额
	@TableField(value = "contract_amount")
	private BigDecimal contractAmount;

	/**
	 * projectId and projectName are set separately. Nothing here keeps the name in step with the
	 * id, so a caller changing one must change the other.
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
	 * orgId and orgName form the same kind of pair as the project id and name, and are likewise
	 * never synchronised in this class.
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
	 * projectDepartmentId has no companion name field in this entity, unlike the project and
	 * organisation ids.
	 */
	public Long getProjectDepartmentId() {
		return projectDepartmentId;
	}

	public void setProjectDepartmentId(Long projectDepartmentId) {
		this.projectDepartmentId = projectDepartmentId;
	}

	/**
	 * billCode and billCodeVersion are separate strings. This class never combines them, so a full
	 * versioned code must be built by the caller.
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
	 * cumulativePlanAmount is a BigDecimal stored independently of the free-text
	 * cumulativePlanItem. No total is computed from detail rows here.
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
	 * billState is an Integer, so an unset state reads back as null. Comparing it directly with an
	 * int literal unboxes it and throws NullPointerException in that case.
	 */
	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	/**
	 * agent holds the handler's id as a Long, and agentName holds the display text. The two are
	 * set independently.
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

	/**
	 * The process-prefixed fields (explanation, suggestion, recommender, processDate) map to
	 * process_ columns. They are separate from the four topic groups held in the extend entities.
	 */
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

	public void setProcessDate(Date processDate) {
		this.processDate = processDate;
	}

	public Date getSignDate() {
		return signDate;
	}

	public void setSignDate(Date signDate) {
		this.signDate = signDate;
	}

	/**
	 * contractAmount accepts any BigDecimal without scale or sign checks.
	 */
	public BigDecimal getContractAmount() {
		return contractAmount;
	}

	public void setContractAmount(BigDecimal contractAmount) {
		this.contractAmount = contractAmount;
	}

	/**
	 * negotiationPlanId is the link from this version row back to its plan. It is declared first,
	 * but its accessors come last, which does not affect mapping.
	 */
	public Long getNegotiationPlanId() {
		return negotiationPlanId;
	}

	public void setNegotiationPlanId(Long negotiationPlanId) {
		this.negotiationPlanId = negotiationPlanId;
	}

	public String getBillCodeVersion() {
		return billCodeVersion;
	}

	public void setBillCodeVersion(String billCodeVersion) {
		this.billCodeVersion = billCodeVersion;
	}

	public String getChangeReason() {
		return changeReason;
	}

	public void setChangeReason(String changeReason) {
		this.changeReason = changeReason;
	}

	/**
	 * The getter returns the held java.util.Date reference itself, so mutating the returned object
	 * changes effectDate on this entity.
	 */
	public Date getEffectDate() {
		return effectDate;
	}

	public void setEffectDate(Date effectDate) {
		this.effectDate = effectDate;
	}
}
