/*
 * Maps one row of ejc_negotiation_plan_extend8 for MyBatis-Plus and holds the company leadership
 * assessment of a negotiation plan. That covers the risk, the negotiation suggestion, the bottom,
 * strive and strategy goals, the recommender and a date. The fields use the period prefix, and
 * each column is named in @TableField, so field and column names stay tied together.
 * negotiationPlanId links the row to its plan. The accessors read and write fields with no checks.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * @ClassName NegotiationPlanExtend8Entity
 * @Desc  公司领导层 Entity
 */
@TableName("ejc_negotiation_plan_extend8")
public class NegotiationPlanExtend8Entity extends BaseEntity {

	/**
	 * Read only by Java serialization; a different value makes earlier serialized objects fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	//谈判计划表id
	@TableField(value = "negotiation_plan_id")
	private Long negotiationPlanId;
	//公司领导层风险评估
	@TableField(value = "period_risk")
	private String periodRisk;

	//公司领导层合同谈判建议
	@TableField(value = "period_contract_negotiation_suggestion")
	private String periodContractNegotiationSuggestion;

	//公司领导层底线目标
	@TableField(value = "period_bottom_goal")
	private String periodBottomGoal;

	//公司领导层奋力目标
	@TableField(value = "period_strive_goal")
	private String periodStriveGoal;

	//公司领导层战略目标
	@TableField(value = "period_strategy_goal")
	private String periodStrategyGoal;

	//公司领导层风险评估 建议人
	@TableField(value = "period_recommender")
	private String periodRecommender;

	/**
	 * Maps period_date. The same Date reference is stored and returned, so later changes to that
	 * object show up in what is saved.
	 */
	@TableField(value = "period_date")
	private Date periodDate;

	public Long getNegotiationPlanId() {
		return negotiationPlanId;
	}

	/**
	 * Accepts null or any id without checking; this field is the row's only reference to its
	 * negotiation plan.
	 */
	public void setNegotiationPlanId(Long negotiationPlanId) {
		this.negotiationPlanId = negotiationPlanId;
	}

	public String getPeriodRisk() {
		return periodRisk;
	}

	public void setPeriodRisk(String periodRisk) {
		this.periodRisk = periodRisk;
	}

	public String getPeriodContractNegotiationSuggestion() {
		return periodContractNegotiationSuggestion;
	}

	public void setPeriodContractNegotiationSuggestion(String periodContractNegotiationSuggestion) {
		this.periodContractNegotiationSuggestion = periodContractNegotiationSuggestion;
	}

	public String getPeriodBottomGoal() {
		return periodBottomGoal;
	}

	public void setPeriodBottomGoal(String periodBottomGoal) {
		this.periodBottomGoal = periodBottomGoal;
	}

	public String getPeriodStriveGoal() {
		return periodStriveGoal;
	}

	public void setPeriodStriveGoal(String periodStriveGoal) {
		this.periodStriveGoal = periodStriveGoal;
	}

	public String getPeriodStrategyGoal() {
		return periodStrategyGoal;
	}

	public void setPeriodStrategyGoal(String periodStrategyGoal) {
		this.periodStrategyGoal = periodStrategyGoal;
	}

	public String getPeriodRecommender() {
		return periodRecommender;
	}

	public void setPeriodRecommender(String periodRecommender) {
		this.periodRecommender = periodRecommender;
	}

	public Date getPeriodDate() {
		return periodDate;
	}

	public void setPeriodDate(Date periodDate) {
		this.periodDate = periodDate;
	}
}
