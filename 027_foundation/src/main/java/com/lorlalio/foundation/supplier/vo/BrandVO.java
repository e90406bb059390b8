/*
 * Holds one link between a supplier and a brand. pid is the supplier's id and brandId is the
 * brand's id, while the brand's code, name and type, and the supplier's name, are carried
 * alongside as plain values. originFrom records the link's source. The class has no logic beyond
 * plain accessors, and its own id and remaining state come from BaseVO.
 */
package com.lorlalio.foundation.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A brand a supplier supplies, as saved with the supplier and picked in the brand reference.
 */
public class BrandVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /**
     * pid refers to the supplier, not to a parent node.
     */
    private Long pid;  //供应商id
    private Long brandId;  //品牌id
    private String brandCode;  //品牌编码
    private String brandName;  //品牌名称
    /**
     * The type id and type name are stored separately and are not checked against brandId.
     */
    private Long brandTypeId;  //品牌类型id
    private String brandTypeName;  //品牌类型名称
    private String supplierName;  //供应商名称
    /**
     * The source is a free string that is stored as given.
     */
    private String originFrom;  //来源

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

    public String getOriginFrom() {
        return originFrom;
    }

    public void setOriginFrom(String originFrom) {
        this.originFrom = originFrom;
    }
}
