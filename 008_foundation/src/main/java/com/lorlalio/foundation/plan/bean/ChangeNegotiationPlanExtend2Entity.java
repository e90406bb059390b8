/*
 * Maps one row of ejc_change_negotiation_plan_extend2 through MyBatis-Plus, using the same
 * eight-field layout as extend1 under the capital_ column prefix. The fields are a change_id link,
 * risk, suggestion, bottom and strive goals, strategy goal, recommender and date. Accessors only
 * store and return values, so every rule between these fields is left to callers.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_change_negotiation_plan_extend2")
public class ChangeNegotiationPlanExtend2Entity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 沟通方案ID
     */
    @TableField("change_id")
    private Long changeId ;

    /**
     * 经营计划风险
     */
    @TableField("capital_risk")
    private String capitalRisk ;

    /**
     * 经营计划合约谈判建议
     */
    @TableField("capital_contract_negotiation_suggestion")
    private String capitalContractNegotiationSuggestion ;

    /**
     * 经营计划合约谈判目标(底线)
     */
    @TableField("capital_bottom_goal")
    private String capitalBottomGoal ;

    /**
     * 经营计划合约谈判目标(争取)
     */
    @TableField("capital_strive_goal")
    private String capitalStriveGoal ;

    /**
     * 经营计划策略目标
     */
    @TableField("capital_strategy_goal")
    private String capitalStrategyGoal;

    /**
     * 经营计划推荐人
     */
    @TableField("capital_recommender")
    private String capitalRecommender ;

    /**
     * 经营计划日期
     */
    @TableField("capital_date")
    private Date capitalDate ;

    /**
     * There is no setPid alias on this class, so only setChangeId writes this field.
     */
    public Long getChangeId() {
        return changeId;
    }

    public void setChangeId(Long changeId) {
        this.changeId = changeId;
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

    /**
     * The strategy goal is a third, separate text column beside the bottom and strive goals and is
     * not derived from them.
     */
    public String getCapitalStrategyGoal() {
        return capitalStrategyGoal;
    }

    public void setCapitalStrategyGoal(String capitalStrategyGoal) {
        this.capitalStrategyGoal = capitalStrategyGoal;
    }

    /**
     * This is plain text, not an id like the parent entity's agent field.
     */
    public String getCapitalRecommender() {
        return capitalRecommender;
    }

    public void setCapitalRecommender(String capitalRecommender) {
        this.capitalRecommender = capitalRecommender;
    }

    /**
     * Returns the stored Date reference itself, so mutating it changes this entity.
     */
    public Date getCapitalDate() {
        return capitalDate;
    }

    public void setCapitalDate(Date capitalDate) {
        this.capitalDate = capitalDate;
    }
}
