/*
 * Plain holder for one certificate from a company lookup, filled by subclasses such as
 * TYCCertificateVO from JSON.
 */
package com.lorlalio.foundation.supplierChange.util.vo;

import java.util.Date;

/**
 * 企业资质证书（各企业信息查询实现的通用结果）
 */
public class BaseCertificateVO {

    /** 证书名称，多个以逗号分隔 */
    private String name;

    /** 证书编号 */
    private String code;

    /** 有效期至 */
    private Date endDate;

    /** 发证机关 */
    private String issuingUnitName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * A Date here, while BaseCompanyInfoVO keeps its register time as text; it is null when the
     * source gave no end date.
     */
    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getIssuingUnitName() {
        return issuingUnitName;
    }

    public void setIssuingUnitName(String issuingUnitName) {
        this.issuingUnitName = issuingUnitName;
    }
}
