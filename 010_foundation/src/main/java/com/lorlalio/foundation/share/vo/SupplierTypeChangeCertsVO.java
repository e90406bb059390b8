/*
 * Holds one certificate attached to a supplier type change bill: the bill id in pid, the
 * certificate id, and its name. The name is stored beside the id, and nothing here keeps the two
 * in step.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 供应商类别变更单的劳务/专业分包资质证件
 */
public class SupplierTypeChangeCertsVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /** 类别变更单id */
    private Long pid;

    /** 证件id */
    private Long certId;

    /** 证件名称 */
    private String certName;

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Long getCertId() {
        return certId;
    }

    public void setCertId(Long certId) {
        this.certId = certId;
    }

    public String getCertName() {
        return certName;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }
}
