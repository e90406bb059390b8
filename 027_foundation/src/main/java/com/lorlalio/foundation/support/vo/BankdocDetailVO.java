package com.lorlalio.foundation.support.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A detail row of a bank archive, under the archive and maybe under another detail.
 */
public class BankdocDetailVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Long bankdocId;  //银行档案id
    private Long pid;  //上级明细id
    private Integer enabled;  //启用状态 1启用 0停用

    public Long getBankdocId() {
        return bankdocId;
    }

    public void setBankdocId(Long bankdocId) {
        this.bankdocId = bankdocId;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }
}
