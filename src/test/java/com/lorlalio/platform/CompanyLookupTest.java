/*
 * Calls the supplier-change company lookup route as the platform caller and checks the JSON it
 * answers in three cases. The first is a known company with its identity fields, its capital in
 * yuan and one row per certificate. The second is a company with no certificates and no paid-in
 * capital. The third is the refusal for an unknown or an empty name. Every test goes through
 * lookUp, which appends the name to the query string with tempSupplier=0 and then reads the
 * answer's msg and data.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * The supplier change bill's company lookup (ejc-share-web supplierChange/TYCDetail) through the
 * Tianyancha stand-in: capital in 万/亿 turned into yuan, taxpayer qualifications, and certificates named
 * by the certificate-type archive (defdoc 1089618776942485508) that a new database holds.
 */
class CompanyLookupTest extends ProgramTest {

    /**
     * An empty name still sends supplierName= with no value, which is how the empty-name refusal
     * in the last test is reached.
     */
    private JSONObject lookUp(String name) {
        return get("/ejc-share-web/supplierChange/TYCDetail?tempSupplier=0&supplierName=" + name, PLATFORM);
    }

    @Test
    void companyComesWithCapitalInYuanAndNamedCertificates() {
        JSONObject answer = lookUp("北京天成建设工程有限公司");
        assertEquals("查询详情数据成功！", answer.getString("msg"), answer.toJSONString());
        JSONObject company = answer.getJSONObject("data");
        assertEquals(List.of("91110105TC0000001X", "王建国", "存续", "增值税一般纳税人;", "北京市朝阳区建国路1号"),
                List.of(company.getString("socialCreditCode"), company.getString("legalPerson"), company.getString("registerStatus"),
                        company.getString("taxpayerType"), company.getString("areaName")));
        // compareTo is used rather than equals, so the scale of the number in the JSON does not
        // matter; 50000000 is the registered capital after conversion to yuan.
        assertEquals(0, new BigDecimal("50000000").compareTo(company.getBigDecimal("registeredCapital")));
        // actualRegisterMny is read as a string and then parsed, so it is compared as a number
        // whatever its text form.
        assertEquals(0, new BigDecimal("1204509").compareTo(new BigDecimal(company.getString("actualRegisterMny"))));
        // Only the first ten characters, the date part, are checked, so any time part the answer
        // adds is ignored.
        assertEquals("2010-05-18", company.getString("registerTime").substring(0, 10));

        // one record naming two certificates gives two rows
        JSONArray certificates = company.getJSONArray("canInAccessCertificateEntityList");
        // The order of the names is asserted as well, so the rows must come back in this sequence.
        assertEquals(List.of("建筑业企业资质证书", "安全生产许可证", "质量管理体系认证证书"), certificates.stream()
                .map(c -> ((JSONObject) c).getString("certificateTypeName")).collect(Collectors.toList()));
        JSONObject first = certificates.getJSONObject(0);
        // getIntValue gives 0 for a missing key, so the expected 2 also proves that sourceType is
        // present.
        assertEquals(List.of("D211000001", "北京市住房和城乡建设委员会", 2), List.of(first.getString("certificateNumber"),
                first.getString("issuingUnitName"), first.getIntValue("sourceType")));
        assertEquals("ZS01", first.getString("certificateTypeCode"));
    }

    @Test
    void companyWithoutCertificatesOrPaidCapital() {
        JSONObject company = lookUp("上海恒信钢结构有限公司").getJSONObject("data");
        assertEquals(0, new BigDecimal("120000000").compareTo(company.getBigDecimal("registeredCapital")));
        // A company without paid capital leaves this key out or sets it to null, and get returns
        // null in both cases.
        assertNull(company.get("actualRegisterMny"));
        // The list must still be present but empty; a missing list would make getJSONArray return
        // null and size() throw.
        assertEquals(0, company.getJSONArray("canInAccessCertificateEntityList").size());
    }

    @Test
    void unknownOrEmptyNameIsRefused() {
        assertEquals("未查询到企业信息！", lookUp("查无此公司").getString("msg"));
        assertEquals("企业名称不能为空！", lookUp("").getString("msg"));
    }
}
