/*
 * Extends ModelVO with a TriggerRule, so a model's schedule travels with it. Jackson then formats
 * the rule's dates by the annotations on TriggerRule.
 */
package com.lorlalio.foundation.vo;

import com.lorlalio.foundation.utils.cron.TriggerRule;

public class ModelBackVO extends ModelVO
{
    private static final long serialVersionUID = 1L;

    private TriggerRule triggerRuleObject;

    
    /**
     * @return the triggerRuleObject
     */
    public TriggerRule getTriggerRuleObject()
    {
        return triggerRuleObject;
    }

    
    /**
     * @param triggerRuleObject the triggerRuleObject to set
     */
    public void setTriggerRuleObject(TriggerRule triggerRuleObject)
    {
        this.triggerRuleObject = triggerRuleObject;
    }
    
}
