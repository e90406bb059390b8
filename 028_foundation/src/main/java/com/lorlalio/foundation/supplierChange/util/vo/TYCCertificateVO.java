/*
 * Adds a static mapper that copies one certificate record's JSON fields into the base certificate
 * holder.
 */
package com.lorlalio.foundation.supplierChange.util.vo;

import com.alibaba.fastjson.JSONObject;

/**
 * 天眼查的企业资质证书
 */
public class TYCCertificateVO extends BaseCertificateVO {

    /**
     * 由天眼查资质接口返回的一条记录填充：certificateName 证书名称，certificateNum 证书编号，endDate 有效期至，
     * licenceDepartment 发证机关
     */
    public static void transfer(TYCCertificateVO vo, JSONObject item) {
        vo.setName(item.getString("certificateName"));
        vo.setCode(item.getString("certificateNum"));
        // fastjson converts the value to a Date; a missing key gives null, as getString does for
        // the other fields.
        vo.setEndDate(item.getDate("endDate"));
        vo.setIssuingUnitName(item.getString("licenceDepartment"));
    }
}
