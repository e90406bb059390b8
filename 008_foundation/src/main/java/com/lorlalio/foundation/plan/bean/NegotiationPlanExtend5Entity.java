/*
 * Maps one row of ejc_negotiation_plan_extend5 for MyBatis-Plus and holds the resource side of a
 * negotiation plan. That covers the risk assessment, the contract negotiation suggestion, the
 * bottom, strive and strategy goals, the recommender and a date. negotiationPlanId links the row
 * to its plan, and every other field except the Date is free text. The accessors read and assign
 * fields directly, so null, empty or duplicate values reach the columns unchanged.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * @ClassName NegotiationPlanExtend5Entity
 * @Desc  资源部 Entity
 */
@TableName("ejc_negotiation_plan_extend5")
public class NegotiationPlanExtend5Entity extends BaseEntity {

	/**
	 * Only Java serialization uses this number; changing it makes earlier serialized objects
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;

	//谈判计划表id
	@TableField(value = "negotiation_plan_id")
	private Long negotiationPlanId;
	//资源风险评估
	@TableField(value = "resource_risk")
	private String resourceRisk;

	//资源合同谈判建议
	@TableField(value = "resource_contract_negotiation_suggestion")
	private String resourceContractNegotiationSuggestion;

	//资源底线目标
	@TableField(value = "resource_bottom_goal")
	private String resourceBottomGoal;

	//资源奋力目标
	@TableField(value = "resource_strive_goal")
	private String resourceStriveGoal;

	//资源战略目标
	@TableField(value = "resource_strategy_goal")
	private String resourceStrategyGoal;

	//资源风险评估建议人
	@TableField(value = "resource_recommender")
	private String resourceRecommender;

	/**
	 * Maps resource_date. The getter and setter pass the same Date reference, so mutating it after
	 * setResourceDate changes the entity too.
	 */
	@TableField(value = "resource_date")
	private Date resourceDate;

	public Long getNegotiationPlanId() {
		return negotiationPlanId;
	}

	/**
	 * Stored without validation, so the caller must pass the id of an existing negotiation plan;
	 * null leaves the resource row unlinked.
	 */
	public void setNegotiationPlanId(Long negotiationPlanId) {
		this.negotiationPlanId = negotiationPlanId;
	}

	public String getResourceRisk() {
		return resourceRisk;
	}

	public void setResourceRisk(String resourceRisk) {
		this.resourceRisk = resourceRisk;
	}

	public String getResourceContractNegotiationSuggestion() {
		return resourceContractNegotiationSuggestion;
	}

	public void setResourceContractNegotiationSuggestion(String resourceContractNegotiationSuggestion) {
		this.resourceContractNegotiationSuggestion = resourceContractNegotiationSuggestion;
	}

	public String getResourceBottomGoal() {
		return resourceBottomGoal;
	}

	public void setResourceBottomGoal(String resourceBottomGoal) {
		this.resourceBottomGoal = resourceBottomGoal;
	}

	public String getResourceStriveGoal() {
		return resourceStriveGoal;
	}

	public void setResourceStriveGoal(String resourceStriveGoal) {
		this.resourceStriveGoal = resourceStriveGoal;
	}

	public String getResourceStrategyGoal() {
		return resourceStrategyGoal;
	}

	public void setResourceStrategyGoal(String resourceStrategyGoal) {
		this.resourceStrategyGoal = resourceStrategyGoal;
	}

	public String getResourceRecommender() {
		return resourceRecommender;
	}

	public void setResourceRecommender(String resourceRecommender) {
		this.resourceRecommender = resourceRecommender;
	}

	public Date getResourceDate() {
		return resourceDate;
	}

	public void setResourceDate(Date resourceDate) {
		this.resourceDate = resourceDate;
	}
}
