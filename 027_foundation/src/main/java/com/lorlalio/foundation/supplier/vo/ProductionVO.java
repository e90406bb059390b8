/*
 * Describes one product that a supplier makes, linked to the supplier by supplierId. The supply
 * mode and price range are free strings, so a range is kept exactly as written rather than as two
 * numbers.
 */
package com.lorlalio.foundation.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A product a supplier makes.
 */
public class ProductionVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Long supplierId;  //供应商id
    private String productName;  //产品名称
    private String supplyMode;  //供货方式
    /**
     * The range is never parsed or checked here.
     */
    private String priceRange;  //价格区间

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSupplyMode() {
        return supplyMode;
    }

    public void setSupplyMode(String supplyMode) {
        this.supplyMode = supplyMode;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }
}
