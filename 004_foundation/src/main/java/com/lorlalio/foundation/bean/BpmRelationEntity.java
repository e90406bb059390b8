package com.lorlalio.foundation.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * A process instance (cid) started by another (pid) for the bill in billId; innercode is the chain of
 * instance ids from the first one down to cid, joined by '|'.
 */
@TableName("ejc_bpm_relation")
public class BpmRelationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "pid")
    private String pid;
    @TableField(value = "cid")
    private String cid;
    @TableField(value = "bill_id")
    private String billId;
    @TableField(value = "innercode")
    private String innercode;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getInnercode() {
        return innercode;
    }

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }
}
