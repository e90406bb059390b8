/*
 * Maps one row of ejc_support_supplier_brand through MyBatis-Plus, linking a brand to the supplier
 * whose id is stored in pid. Besides the brand id, the row keeps its own copies of the brand code,
 * brand name, brand type id and name, and the supplier name. A row can therefore be shown without
 * reading the brand or supplier tables. SupplierEntity holds these rows in its brandList.
 */
package com.lorlalio.foundation.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 供应商的品牌，pid 为供应商id
 */
@TableName(value = "ejc_support_supplier_brand")
public class BrandEntity extends BaseEntity {
    /**
     * Explicit serialization version, so adding or removing a field does not change the id that
     * Java serialization checks.
     */
    private static final long serialVersionUID = 1L;

    /** 供应商id */
    @TableField(value = "pid")
    private Long pid;

    /** 品牌id */
    @TableField(value = "brand_id")
    private Long brandId;

    /** 品牌编码 */
    @TableField(value = "brand_code")
    private String brandCode;

    /** 品牌名称 */
    @TableField(value = "brand_name")
    private String brandName;

    /** 品牌类型id */
    @TableField(value = "brand_type_id")
    private Long brandTypeId;

    /** 品牌类型名称 */
    @TableField(value = "brand_type_name")
    private String brandTypeName;

    /** 供应商名称 */
    @TableField(value = "supplier_name")
    private String supplierName;

    /** 来源 */
    @TableField(value = "origin_from")
    private String originFrom;

    /**
     * pid is a Long wrapper and stays null until it is set; for a row listed in a supplier's
     * brandList it should equal that supplier's id.
     */
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public String getBrandCode() {
        return brandCode;
    }

    /**
     * brandCode and brandName are plain copies stored next to brandId, and nothing in this class
     * updates them when the brand itself changes.
     */
    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public Long getBrandTypeId() {
        return brandTypeId;
    }

    public void setBrandTypeId(Long brandTypeId) {
        this.brandTypeId = brandTypeId;
    }

    /**
     * brandTypeName is stored text paired with brandTypeId; set both together so the id and the
     * name describe the same type.
     */
    public String getBrandTypeName() {
        return brandTypeName;
    }

    public void setBrandTypeName(String brandTypeName) {
        this.brandTypeName = brandTypeName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * originFrom is a free String with no fixed set of values in this class.
     */
    public String getOriginFrom() {
        return originFrom;
    }

    public void setOriginFrom(String originFrom) {
        this.originFrom = originFrom;
    }
}
