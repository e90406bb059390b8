/*
 * Maps one row of ejc_negotiation_plan_extend6 for MyBatis-Plus and holds the law side of a
 * negotiation plan. That covers the risk assessment, the negotiation suggestion, the bottom,
 * strive and strategy goals, the recommender and a date, linked by negotiationPlanId. The goal,
 * recommender and date accessors come first, and the risk and suggestion accessors come last.
 * Columns are matched through @TableField names, so this order has no effect on the mapping.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * @ClassName NegotiationPlanExtend6Entity
 * @Desc  经营副经理 Entity
 */
@TableName("ejc_negotiation_plan_extend6")
public class NegotiationPlanExtend6Entity extends BaseEntity {

	/**
	 * Only Java serialization reads this value; a change breaks loading objects written with the
	 * old one.
	 */
	private static final long serialVersionUID = 1L;

	//谈判计划表id
	@TableField(value = "negotiation_plan_id")
	private Long negotiationPlanId;
	//法务风险评估
	@TableField(value = "law_risk")
	private String lawRisk;

	//法务合同谈判建议
	@TableField(value = "law_contract_negotiation_suggestion")
	private String lawContractNegotiationSuggestion;

	//法务底线目标
	@TableField(value = "law_bottom_goal")
	private String lawBottomGoal;

	//法务奋力目标
	@TableField(value = "law_strive_goal")
	private String lawStriveGoal;

	//法务战略目标
	@TableField(value = "law_strategy_goal")
	private String lawStrategyGoal;

	//法务风险评估 建议人
	@TableField(value = "law_recommender")
	private String lawRecommender;

	/**
	 * Maps law_date. The Date is kept by reference, so the object returned by getLawDate is the
	 * one that will be saved.
	 */
	@TableField(value = "law_date")
	private Date lawDate;

	public Long getNegotiationPlanId() {
		return negotiationPlanId;
	}

	/**
	 * Takes any value, null included; this is the link back to the negotiation plan.
	 */
	public void setNegotiationPlanId(Long negotiationPlanId) {
		this.negotiationPlanId = negotiationPlanId;
	}

	public String getLawBottomGoal() {
		return lawBottomGoal;
	}

	public void setLawBottomGoal(String lawBottomGoal) {
		this.lawBottomGoal = lawBottomGoal;
	}

	public String getLawStriveGoal() {
		return lawStriveGoal;
	}

	public void setLawStriveGoal(String lawStriveGoal) {
		this.lawStriveGoal = lawStriveGoal;
	}

	public String getLawStrategyGoal() {
		return lawStrategyGoal;
	}

	public void setLawStrategyGoal(String lawStrategyGoal) {
		this.lawStrategyGoal = lawStrategyGoal;
	}

	public String getLawRecommender() {
		return lawRecommender;
	}

	public void setLawRecommender(String lawRecommender) {
		this.lawRecommender = lawRecommender;
	}

	public Date getLawDate() {
		return lawDate;
	}

	public void setLawDate(Date lawDate) {
		this.lawDate = lawDate;
	}

	public String getLawRisk() {
		return lawRisk;
	}

	public void setLawRisk(String lawRisk) {
		this.lawRisk = lawRisk;
	}

	public String getLawContractNegotiationSuggestion() {
		return lawContractNegotiationSuggestion;
	}

	public void setLawContractNegotiationSuggestion(String lawContractNegotiationSuggestion) {
		this.lawContractNegotiationSuggestion = lawContractNegotiationSuggestion;
	}
}
