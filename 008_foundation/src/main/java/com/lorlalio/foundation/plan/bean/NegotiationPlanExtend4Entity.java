/*
 * Maps one row of ejc_negotiation_plan_extend4 for MyBatis-Plus and holds the technology side of a
 * negotiation plan. That covers the strategy goal, recommender, date, risk, negotiation
 * suggestion, bottom goal and strive goal, linked to the plan by negotiationPlanId. The fields are
 * declared in a different order from the sibling extend entities. Each is bound to its column by
 * name through @TableField, so the order does not change the mapping. The accessors are plain
 * reads and writes with no checks.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * @ClassName NegotiationPlanExtend4Entity
 * @Desc  技术部 Entity
 */
@TableName("ejc_negotiation_plan_extend4")
public class NegotiationPlanExtend4Entity extends BaseEntity {

	/**
	 * Read only by Java serialization; altering it makes previously serialized objects fail to
	 * load.
	 */
	private static final long serialVersionUID = 1L;

	//谈判计划表id
	@TableField(value = "negotiation_plan_id")
	private Long negotiationPlanId;
	/**
	 * 技术 战略目标
	 */
	@TableField(value = "technology_strategy_goal")
	private String technologyStrategyGoal;
	/**
	 * Recommender for the technology assessment, kept as text in technology_recommender.
	 */
	@TableField(value = "technology_recommender")
	private String technologyRecommender;
	/**
	 * Maps technology_date. The getter returns the stored Date itself, so changes made to the
	 * returned object show up in the entity.
	 */
	@TableField(value = "technology_date")
	private Date technologyDate;
	/**
	 * The risk, suggestion, bottom and strive fields follow the same column pattern as
	 * technology_strategy_goal: the technology_ prefix plus the aspect name.
	 */
	@TableField(value = "technology_risk")
	private String technologyRisk;
	@TableField(value = "technology_contract_negotiation_suggestion")
	private String technologyContractNegotiationSuggestion;
	@TableField(value = "technology_bottom_goal")
	private String technologyBottomGoal;
	@TableField(value = "technology_strive_goal")
	private String technologyStriveGoal;

	public Long getNegotiationPlanId() {
		return negotiationPlanId;
	}

	/**
	 * Any value, null included, is stored as is; this id is the row's only tie to its negotiation
	 * plan.
	 */
	public void setNegotiationPlanId(Long negotiationPlanId) {
		this.negotiationPlanId = negotiationPlanId;
	}

	public String getTechnologyStrategyGoal() {
		return technologyStrategyGoal;
	}

	public void setTechnologyStrategyGoal(String technologyStrategyGoal) {
		this.technologyStrategyGoal = technologyStrategyGoal;
	}

	public String getTechnologyRecommender() {
		return technologyRecommender;
	}

	public void setTechnologyRecommender(String technologyRecommender) {
		this.technologyRecommender = technologyRecommender;
	}

	public Date getTechnologyDate() {
		return technologyDate;
	}

	public void setTechnologyDate(Date technologyDate) {
		this.technologyDate = technologyDate;
	}

	public String getTechnologyRisk() {
		return technologyRisk;
	}

	public void setTechnologyRisk(String technologyRisk) {
		this.technologyRisk = technologyRisk;
	}

	public String getTechnologyContractNegotiationSuggestion() {
		return technologyContractNegotiationSuggestion;
	}

	public void setTechnologyContractNegotiationSuggestion(String technologyContractNegotiationSuggestion) {
		this.technologyContractNegotiationSuggestion = technologyContractNegotiationSuggestion;
	}

	public String getTechnologyBottomGoal() {
		return technologyBottomGoal;
	}

	public void setTechnologyBottomGoal(String technologyBottomGoal) {
		this.technologyBottomGoal = technologyBottomGoal;
	}

	public String getTechnologyStriveGoal() {
		return technologyStriveGoal;
	}

	public void setTechnologyStriveGoal(String technologyStriveGoal) {
		this.technologyStriveGoal = technologyStriveGoal;
	}
}
