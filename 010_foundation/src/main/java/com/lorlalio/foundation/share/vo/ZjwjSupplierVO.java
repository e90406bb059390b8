/*
 * Carries a supplier-platform supplier by its String key, with an Integer e-signature flag, as a
 * plain bean.
 */
package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 供方平台的供应商
 */
public class ZjwjSupplierVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /** 供方平台的供应商主键 */
    private String pkSupplier;

    /** 是否开通电子签章 */
    private Integer isesign;

    public String getPkSupplier() {
        return pkSupplier;
    }

    public void setPkSupplier(String pkSupplier) {
        this.pkSupplier = pkSupplier;
    }

    public Integer getIsesign() {
        return isesign;
    }

    public void setIsesign(Integer isesign) {
        // Integer, so null (unset) stays distinct from any flag value.
        this.isesign = isesign;
    }
}
