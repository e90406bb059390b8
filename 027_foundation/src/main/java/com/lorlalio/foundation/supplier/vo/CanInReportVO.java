/*
 * Holds one row of a brand's supplier list: the supplier's code, name and unified social credit
 * code, and the brand it supplies, given by id and name. Every member is a plain accessor, and the
 * row's own id comes from BaseVO.
 */
package com.lorlalio.foundation.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A supplier of one brand, a row of the brand report's supplier list.
 */
public class CanInReportVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String supplierCode;  //供应商编码
    private String supplierName;  //供应商名称
    private String socialCreditCode;  //统一社会信用代码
    /**
     * brandId ties the row to its brand, and brandName repeats that brand's name beside it.
     */
    private Long brandId;  //品牌id
    private String brandName;  //品牌名称

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
