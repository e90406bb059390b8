/*
 * Lists the three kinds of company-information query, each tied to a fixed type code string.
 */
package com.lorlalio.foundation.supplierChange.util;

/**
 * 企业工商信息的查询类型，typeCode 为查询实现识别的类型标识
 */
public enum CompanyInfoTypeEnum {

    /** 企业基本信息 */
    BASE_INFO("baseInfo"),
    /** 纳税人资质 */
    TAXPAYER_TYPE("taxpayerType"),
    /** 企业资质证书 */
    CERTIFICATION("certification");

    /**
     * Matches the infoType values that TYCEnterpriseInfoVO carries.
     */
    private final String typeCode;

    CompanyInfoTypeEnum(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeCode() {
        return typeCode;
    }
}
