/*
 * Represents one row of ejc_negotiation_plan_extend3 in MyBatis-Plus: the safety production
 * assessment of a negotiation plan. It holds the risk, the negotiation suggestion, the bottom,
 * strive and strategy goals, the recommender and a date. The fields use the start prefix to match
 * columns such as start_risk and start_date. Because each column is named in @TableField, renaming
 * a field keeps the mapping but changes the accessor names callers depend on. The accessors only
 * pass references in and out.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * @ClassName NegotiationPlanExtend3Entity
 * @Desc  安全生产部 Entity
 */
@TableName("ejc_negotiation_plan_extend3")
public class NegotiationPlanExtend3Entity extends BaseEntity {

	/**
	 * Used only by Java serialization; changing it breaks reading objects serialized with the old
	 * value.
	 */
	private static final long serialVersionUID = 1L;

	//谈判计划表id
	@TableField(value = "negotiation_plan_id")
	private Long negotiationPlanId;
	//安全生产风险评估
	@TableField(value = "start_risk")
	private String startRisk;

	//安全生产合同谈判建议
	@TableField(value = "start_contract_negotiation_suggestion")
	private String startContractNegotiationSuggestion;

	//安全生产底线目标
	@TableField(value = "start_bottom_goal")
	private String startBottomGoal;

	//安全生产奋力目标
	@TableField(value = "start_strive_goal")
	private String startStriveGoal;

	//安全生产战略目标
	@TableField(value = "start_strategy_goal")
	private String startStrategyGoal;

	//安全生产风险评估建议人
	@TableField(value = "start_recommender")
	private String startRecommender;

	/**
	 * Maps start_date. The same mutable Date object is stored and returned, not a copy.
	 */
	@TableField(value = "start_date")
	private Date startDate;

	public Long getNegotiationPlanId() {
		return negotiationPlanId;
	}

	/**
	 * The setter stores whatever it is given, null included, and this id is what ties the row to a
	 * negotiation plan.
	 */
	public void setNegotiationPlanId(Long negotiationPlanId) {
		this.negotiationPlanId = negotiationPlanId;
	}

	public String getStartRisk() {
		return startRisk;
	}

	public void setStartRisk(String startRisk) {
		this.startRisk = startRisk;
	}

	public String getStartContractNegotiationSuggestion() {
		return startContractNegotiationSuggestion;
	}

	public void setStartContractNegotiationSuggestion(String startContractNegotiationSuggestion) {
		this.startContractNegotiationSuggestion = startContractNegotiationSuggestion;
	}

	public String getStartBottomGoal() {
		return startBottomGoal;
	}

	public void setStartBottomGoal(String startBottomGoal) {
		this.startBottomGoal = startBottomGoal;
	}

	public String getStartStriveGoal() {
		return startStriveGoal;
	}

	public void setStartStriveGoal(String startStriveGoal) {
		this.startStriveGoal = startStriveGoal;
	}

	public String getStartStrategyGoal() {
		return startStrategyGoal;
	}

	public void setStartStrategyGoal(String startStrategyGoal) {
		this.startStrategyGoal = startStrategyGoal;
	}

	public String getStartRecommender() {
		return startRecommender;
	}

	public void setStartRecommender(String startRecommender) {
		this.startRecommender = startRecommender;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
}
