/*
 * Adds data about the process and the bill to the ActHiTaskinst it extends, so one object can
 * carry a task record together with the business data shown beside it. The extra values are the
 * starting user, the business key, the bill code and type name, the form and mobile URLs, and the
 * process instance name, title and content. Each is a plain property with a getter and setter that
 * contain no logic or checks. The two ids are boxed Long values, so they stay null until set.
 */
package com.lorlalio.foundation.vo;

public class ActHiTaskinstExtend extends ActHiTaskinst{

	private Long startUserId;
	
	/**
	 * Held as a Long rather than a number in text, so callers must convert any string business key
	 * before setting it.
	 */
	private Long businessKey;

	private String billCode;

	private String billTypeName;
	
	/**
	 * Stored as given, with no URL checks; the same holds for mobileurl.
	 */
	private String formurl;
	
	private String mobileurl;
	
	private String procInstName;
	
	private String procInstTitle;
    
	private String procInstContent;
	
    public String getFormurl()
    {
        return formurl;
    }

    
    public void setFormurl(String formurl)
    {
        this.formurl = formurl;
    }

    
    public String getMobileurl()
    {
        return mobileurl;
    }

    
    public void setMobileurl(String mobileurl)
    {
        this.mobileurl = mobileurl;
    }

    
    /**
     * @return the businessKey
     */
    public Long getBusinessKey()
    {
        return businessKey;
    }

    
    /**
     * @param businessKey the businessKey to set
     */
    public void setBusinessKey(Long businessKey)
    {
        this.businessKey = businessKey;
    }

    
    /**
     * @return the billCode
     */
    public String getBillCode()
    {
        return billCode;
    }

    
    /**
     * @param billCode the billCode to set
     */
    public void setBillCode(String billCode)
    {
        this.billCode = billCode;
    }

    public String getProcInstName()
    {
        return procInstName;
    }

    
    public void setProcInstName(String procInstName)
    {
        this.procInstName = procInstName;
    }

    
    public String getProcInstTitle()
    {
        return procInstTitle;
    }

    
    public void setProcInstTitle(String procInstTitle)
    {
        this.procInstTitle = procInstTitle;
    }

    
    public String getProcInstContent()
    {
        return procInstContent;
    }

    
    public void setProcInstContent(String procInstContent)
    {
        this.procInstContent = procInstContent;
    }


    /**
     * @return the billTypeName
     */
    public String getBillTypeName() {
        return billTypeName;
    }


    /**
     * @param billTypeName the billTypeName to set
     */
    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }


    public Long getStartUserId() {
        return startUserId;
    }


    public void setStartUserId(Long startUserId) {
        this.startUserId = startUserId;
    }
}
