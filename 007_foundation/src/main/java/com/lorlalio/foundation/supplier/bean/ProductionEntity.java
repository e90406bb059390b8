/*
 * Maps one product a supplier produces, stored as a row of ejc_support_supplier_production and
 * linked by supplierId. Unlike the bank and brand rows, it uses a supplier_id column rather than
 * pid. SupplierEntity has no list for these rows.
 */
package com.lorlalio.foundation.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 供应商的生产产品
 */
@TableName(value = "ejc_support_supplier_production")
public class ProductionEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 供应商id */
    @TableField(value = "supplier_id")
    private Long supplierId;

    /** 产品名称 */
    @TableField(value = "product_name")
    private String productName;

    /** 供货方式 */
    @TableField(value = "supply_mode")
    private String supplyMode;

    /** 价格区间 */
    @TableField(value = "price_range")
    private String priceRange;

    /**
     * supplierId is the row's only link to its supplier; left null, the row belongs to no
     * supplier.
     */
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

    /**
     * supplyMode is free text, and no allowed values are defined in this class.
     */
    public String getSupplyMode() {
        return supplyMode;
    }

    public void setSupplyMode(String supplyMode) {
        this.supplyMode = supplyMode;
    }

    /**
     * priceRange is stored as text, so a range must be parsed before any numeric comparison; as
     * text, "90-100" sorts after "100-200".
     */
    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }
}
