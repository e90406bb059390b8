/*
 * Maps one row of ejc_negotiation_plan_extend7 for MyBatis-Plus and holds the "other" assessment
 * of a negotiation plan. That covers the risk, the contract negotiation suggestion, the bottom,
 * strive and strategy goals, the recommender and a date. Every column uses the other_ prefix and
 * is named explicitly in @TableField. negotiationPlanId ties the row to its plan. The accessors
 * only assign and return fields, so no trimming, defaulting or copying happens here.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * @ClassName NegotiationPlanExtend7Entity
 * @Desc  项目运营 Entity
 */
@TableName("ejc_negotiation_plan_extend7")
public class NegotiationPlanExtend7Entity extends BaseEntity {

	/**
	 * Used only by Java serialization; changing it invalidates objects serialized under the
	 * previous value.
	 */
	private static final long serialVersionUID = 1L;

	//谈判计划表id
	@TableField(value = "negotiation_plan_id")
	private Long negotiationPlanId;
	//其它风险评估
	@TableField(value = "other_risk")
	private String otherRisk;

	//其它合同谈判建议
	@TableField(value = "other_contract_negotiation_suggestion")
	private String otherContractNegotiationSuggestion;

	//其它底线目标
	@TableField(value = "other_bottom_goal")
	private String otherBottomGoal;

	//其它奋力目标
	@TableField(value = "other_strive_goal")
	private String otherStriveGoal;

	//其它战略目标
	@TableField(value = "other_strategy_goal")
	private String otherStrategyGoal;

	//其它风险评估建议人
	@TableField(value = "other_recommender")
	private String otherRecommender;

	/**
	 * Maps other_date. The getter returns the stored Date object itself, so mutating it alters the
	 * entity.
	 */
	@TableField(value = "other_date")
	private Date otherDate;

	public Long getNegotiationPlanId() {
		return negotiationPlanId;
	}

	/**
	 * No validation happens here. A null or unknown id still gets stored, leaving the row without
	 * a matching negotiation plan.
	 */
	public void setNegotiationPlanId(Long negotiationPlanId) {
		this.negotiationPlanId = negotiationPlanId;
	}

	public String getOtherRisk() {
		return otherRisk;
	}

	public void setOtherRisk(String otherRisk) {
		this.otherRisk = otherRisk;
	}

	public String getOtherContractNegotiationSuggestion() {
		return otherContractNegotiationSuggestion;
	}

	public void setOtherContractNegotiationSuggestion(String otherContractNegotiationSuggestion) {
		this.otherContractNegotiationSuggestion = otherContractNegotiationSuggestion;
	}

	public String getOtherBottomGoal() {
		return otherBottomGoal;
	}

	public void setOtherBottomGoal(String otherBottomGoal) {
		this.otherBottomGoal = otherBottomGoal;
	}

	public String getOtherStriveGoal() {
		return otherStriveGoal;
	}

	public void setOtherStriveGoal(String otherStriveGoal) {
		this.otherStriveGoal = otherStriveGoal;
	}

	public String getOtherStrategyGoal() {
		return otherStrategyGoal;
	}

	public void setOtherStrategyGoal(String otherStrategyGoal) {
		this.otherStrategyGoal = otherStrategyGoal;
	}

	public String getOtherRecommender() {
		return otherRecommender;
	}

	public void setOtherRecommender(String otherRecommender) {
		this.otherRecommender = otherRecommender;
	}

	public Date getOtherDate() {
		return otherDate;
	}

	public void setOtherDate(Date otherDate) {
		this.otherDate = otherDate;
	}
}
