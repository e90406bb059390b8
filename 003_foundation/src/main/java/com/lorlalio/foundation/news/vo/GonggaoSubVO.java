/*
 * Holds four plain values (tenantName, taxCode, comboName and pid) with getters and setters over
 * BaseVO, and no logic ties them together.
 */
package com.lorlalio.foundation.news.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class GonggaoSubVO extends BaseVO{

    private static final long serialVersionUID = 1L;
    private String tenantName;
    private String taxCode;
    private String comboName;
    /**
     * A boxed Long, so it stays null until set; no code here checks it against anything.
     */
    private Long pid;

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public String getComboName() {
        return comboName;
    }

    public void setComboName(String comboName) {
        this.comboName = comboName;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }
}
