/*
 * Maps one row of ejc_change_negotiation_plan_extend1 through MyBatis-Plus. The row holds a
 * change_id link plus six text fields and one date under the business_ column prefix: risk,
 * suggestion, bottom goal, strive goal, strategy goal, recommender and date. The extend2, extend3
 * and extend4 entities repeat this eight-field layout under other prefixes. Accessors only store
 * and return values, so any rule between fields is left to callers.
 */
package com.lorlalio.foundation.plan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_change_negotiation_plan_extend1")
public class ChangeNegotiationPlanExtend1Entity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 沟通方案ID
     */
    @TableField("change_id")
    private Long changeId ;

    /**
     * 合约部业务风险
     */
    @TableField("business_risk")
    private String businessRisk ;

    /**
     * 合约部业务合约谈判建议
     */
    @TableField("business_contract_negotiation_suggestion")
    private String businessContractNegotiationSuggestion ;

    /**
     * 合约部业务合约谈判目标(底线)
     */
    @TableField("business_bottom_goal")
    private String businessBottomGoal ;

    /**
     * 合约部业务合约谈判目标(争取)
     */
    @TableField("business_strive_goal")
    private String businessStriveGoal ;

    /**
     * 经营分析策划业务合约谈判目标
     */
    @TableField("business_strategy_goal")
    private String businessStrategyGoal;

    /**
     * 合约部业务推荐人
     */
    @TableField("business_recommender")
    private String businessRecommender ;

    /**
     * 合约部业务日期
     */
    @TableField("business_date")
    private Date businessDate ;

    /**
     * change_id is the same column that the effective-record entity fills from setPid. This class
     * has no setPid, so only setChangeId writes the field.
     */
    public Long getChangeId() {
        return changeId;
    }

    public void setChangeId(Long changeId) {
        this.changeId = changeId;
    }

    public String getBusinessRisk() {
        return businessRisk;
    }

    public void setBusinessRisk(String businessRisk) {
        this.businessRisk = businessRisk;
    }

    public String getBusinessContractNegotiationSuggestion() {
        return businessContractNegotiationSuggestion;
    }

    public void setBusinessContractNegotiationSuggestion(String businessContractNegotiationSuggestion) {
        this.businessContractNegotiationSuggestion = businessContractNegotiationSuggestion;
    }

    /**
     * The bottom and strive goals are separate free-text columns, and no ordering or comparison
     * between them is checked here.
     */
    public String getBusinessBottomGoal() {
        return businessBottomGoal;
    }

    public void setBusinessBottomGoal(String businessBottomGoal) {
        this.businessBottomGoal = businessBottomGoal;
    }

    public String getBusinessStriveGoal() {
        return businessStriveGoal;
    }

    public void setBusinessStriveGoal(String businessStriveGoal) {
        this.businessStriveGoal = businessStriveGoal;
    }

    public String getBusinessStrategyGoal() {
        return businessStrategyGoal;
    }

    public void setBusinessStrategyGoal(String businessStrategyGoal) {
        this.businessStrategyGoal = businessStrategyGoal;
    }

    public String getBusinessRecommender() {
        return businessRecommender;
    }

    /**
     * The recommender is kept as plain text, with no id column beside it.
     */
    public void setBusinessRecommender(String businessRecommender) {
        this.businessRecommender = businessRecommender;
    }

    /**
     * Returns the stored Date reference, not a copy.
     */
    public Date getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(Date businessDate) {
        this.businessDate = businessDate;
    }
}
