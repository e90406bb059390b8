/*
 * Maps one row of ejc_negotiation_plan_extend2 for MyBatis-Plus and holds the capital side of a
 * negotiation plan. That covers the risk assessment, the contract negotiation suggestion, the
 * bottom, strive and strategy goals, the recommender and a date. negotiationPlanId joins the row
 * to its plan, and the other fields are free text apart from the Date. Getters and setters are
 * plain field access with no validation, trimming or copying.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * @ClassName NegotiationPlanExtend2Entity
 * @Desc  合同管理部 Entity
 */
@TableName("ejc_negotiation_plan_extend2")
public class NegotiationPlanExtend2Entity extends BaseEntity {

	/**
	 * Only read by Java serialization; a new value makes objects written under the old one
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;

	//谈判计划表id
	@TableField(value = "negotiation_plan_id")
	private Long negotiationPlanId;
	//资金风险评估
    @TableField(value = "capital_risk")
	private String capitalRisk;

	//资金合同谈判建议
    @TableField(value = "capital_contract_negotiation_suggestion")
	private String capitalContractNegotiationSuggestion;

	//资金底线目标
    @TableField(value = "capital_bottom_goal")
	private String capitalBottomGoal;

	//资金奋力目标
    @TableField(value = "capital_strive_goal")
	private String capitalStriveGoal;

	//资金战略目标
    @TableField(value = "capital_strategy_goal")
	private String capitalStrategyGoal;

	//资金风险建议人
	@TableField(value = "capital_recommender")
	private String capitalRecommender;
	/**
	 * Maps capital_date. The Date is held by reference, so calling setCapitalDate(d) and then
	 * d.setTime(...) also changes what getCapitalDate returns and what is later written.
	 */
	@TableField(value = "capital_date")
	private Date capitalDate;

	public Long getNegotiationPlanId() {
		return negotiationPlanId;
	}

	/**
	 * No check is made here, so the caller must supply the id of an existing negotiation plan.
	 * With null, the capital row carries no link to any plan.
	 */
	public void setNegotiationPlanId(Long negotiationPlanId) {
		this.negotiationPlanId = negotiationPlanId;
	}

	public String getCapitalRisk() {
		return capitalRisk;
	}

	public void setCapitalRisk(String capitalRisk) {
		this.capitalRisk = capitalRisk;
	}

	public String getCapitalContractNegotiationSuggestion() {
		return capitalContractNegotiationSuggestion;
	}

	public void setCapitalContractNegotiationSuggestion(String capitalContractNegotiationSuggestion) {
		this.capitalContractNegotiationSuggestion = capitalContractNegotiationSuggestion;
	}

	public String getCapitalBottomGoal() {
		return capitalBottomGoal;
	}

	public void setCapitalBottomGoal(String capitalBottomGoal) {
		this.capitalBottomGoal = capitalBottomGoal;
	}

	public String getCapitalStriveGoal() {
		return capitalStriveGoal;
	}

	public void setCapitalStriveGoal(String capitalStriveGoal) {
		this.capitalStriveGoal = capitalStriveGoal;
	}

	public String getCapitalStrategyGoal() {
		return capitalStrategyGoal;
	}

	public void setCapitalStrategyGoal(String capitalStrategyGoal) {
		this.capitalStrategyGoal = capitalStrategyGoal;
	}

	public String getCapitalRecommender() {
		return capitalRecommender;
	}

	public void setCapitalRecommender(String capitalRecommender) {
		this.capitalRecommender = capitalRecommender;
	}

	public Date getCapitalDate() {
		return capitalDate;
	}

	public void setCapitalDate(Date capitalDate) {
		this.capitalDate = capitalDate;
	}
}
