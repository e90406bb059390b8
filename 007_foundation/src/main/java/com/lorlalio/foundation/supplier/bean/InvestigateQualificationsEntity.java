/*
 * Maps one qualification row in ejc_supplier_investigate_qualifications. Its only added column is
 * pid, which links the row to its parent investigation record.
 */
package com.lorlalio.foundation.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 供应商考察单的资质，pid 为考察单id（InvestigateEntity 的 investigateQualificationsList）
 */
@TableName(value = "ejc_supplier_investigate_qualifications")
public class InvestigateQualificationsEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 考察单id */
    @TableField(value = "pid")
    private Long pid;

    /**
     * pid is a nullable Long, so a newly built row has no parent until it is set.
     */
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }
}
