package com.lorlalio.foundation.vo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
 * renaming fields changes it and breaks older serialized copies.
 */
public class PublishVO implements Serializable
{

    private String target; //发布到的目标

    private Long billTypeId; //要发布的单据类型
    
    
    /**
     * @return the target
     */
    public String getTarget()
    {
        return target;
    }

    
    /**
     * @param target the target to set
     */
    public void setTarget(String target)
    {
        this.target = target;
    }

    
    /**
     * @return the billTypeId
     */
    public Long getBillTypeId()
    {
        return billTypeId;
    }

    
    /**
     * @param billTypeId the billTypeId to set
     */
    public void setBillTypeId(Long billTypeId)
    {
        this.billTypeId = billTypeId;
    }

}
