package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 供应商的主要人员信息：供应商或供应商变更单的子表，pid 为所属单据id
 */
@TableName(value = "ejc_share_supplier_core_team")
public class SupplierCoreTeamEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 所属供应商或变更单id */
    @TableField(value = "pid")
    private Long pid;

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }
}
