/*
 * One contact person of a customer in ejc_share_customer_linker, tied to its CustomerEntity by
 * customerId; nothing in this class limits how many rows share one customerId.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 客户联系人
 */
@TableName(value = "ejc_share_customer_linker")
public class CustomerLinkerEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 客户id */
    @TableField(value = "customer_id")
    private Long customerId;

    /** 联系人 */
    @TableField(value = "linkman")
    private String linkman;

    /** 手机号码 */
    @TableField(value = "cellphone")
    private String cellphone;

    /** 说明 */
    @TableField(value = "description")
    private String description;

    /** 金蝶联系人内码 */
    @TableField(value = "kingdee_id")
    private String kingdeeId;

    /**
     * Holds the id of the customer row; it is a plain Long, so deleting the customer does not
     * remove its linkers through this class.
     */
    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    /**
     * Stored as a String, so leading zeros and a plus sign survive; no format check is made.
     */
    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Text like CustomerEntity's kingdeeId, but stored per contact.
     */
    public String getKingdeeId() {
        return kingdeeId;
    }

    public void setKingdeeId(String kingdeeId) {
        this.kingdeeId = kingdeeId;
    }
}
