/*
 * A qualification certificate row owned by a supplier or supplier change document through pid,
 * with sourceDetailId naming the row it was copied from and isDel marking deletion.
 */
package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 供应商的资质证书：供应商或供应商变更单的子表，pid 为所属单据id
 */
@TableName(value = "ejc_share_supplier_cert")
public class SupplierCertEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 所属供应商或变更单id */
    @TableField(value = "pid")
    private Long pid;

    /** 复制来源子表行id */
    @TableField(value = "source_detail_id")
    private Long sourceDetailId;

    /** 是否删除 */
    @TableField(value = "is_del")
    private Integer isDel;

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Long getSourceDetailId() {
        return sourceDetailId;
    }

    public void setSourceDetailId(Long sourceDetailId) {
        this.sourceDetailId = sourceDetailId;
    }

    public Integer getIsDel() {
        return isDel;
    }

    public void setIsDel(Integer isDel) {
        this.isDel = isDel;
    }
}
