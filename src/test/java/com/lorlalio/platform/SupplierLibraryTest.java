/*
 * Drives the support service's supplier library over HTTP and through ISupplierApi. save creates a
 * supplier with two bank accounts, and the tests read it back by id, detail, credit code and
 * search, run the duplicate checks, set grade and tenant, export it and delete it. save and list
 * are static and take the ProgramTest to call through, so SupplierTenantTest reuses them to create
 * library suppliers and to search lists under any authority. Names and credit codes carry
 * System.nanoTime, so each run finds only its own rows. caller sets the platform invocation
 * context before each test, which the direct ISupplierApi calls rely on.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.supplier.api.ISupplierApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;

/**
 * The supplier library of ejc-support-web (/supplier/): save with bank accounts and a bill code,
 * the default account on the supplier, search, the duplicate check of /api/supplierApi/, export.
 */
class SupplierLibraryTest extends ProgramTest {

    @Autowired
    private ISupplierApi supplierApi;

    @BeforeEach
    void caller() {
        InvocationInfoProxy.fromAuthority(PLATFORM);
    }

    /** Saves a supplier of org 100000 as the platform operator, the second of its two accounts the default. */
    static JSONObject save(ProgramTest test, String name, String creditCode) {
        JSONObject vo = new JSONObject();
        vo.put("name", name);
        vo.put("socialCreditCode", creditCode);
        vo.put("personal", "e");
        vo.put("orgId", 100000L);
        vo.put("legal", "张三");
        // Only the second account has defaultable true, so queryById must show that account's
        // fields on the supplier itself.
        vo.put("banks", JSONArray.parseArray("[{\"bankName\":\"工商银行\",\"bankCode\":\"6222001\",\"bankAccount\":\"甲\",\"address\":\"北京\",\"defaultable\":false},"
                + "{\"bankName\":\"建设银行\",\"bankCode\":\"6227002\",\"bankAccount\":\"乙\",\"address\":\"上海\",\"defaultable\":true}]"));
        JSONObject saved = test.post("/ejc-support-web/supplier/saveOrUpdate", vo, PLATFORM);
        // Fails with the whole answer as the message when the save is refused, so callers can rely
        // on data being present.
        assertEquals("保存或修改单据成功！", saved.getString("msg"), saved.toJSONString());
        return saved.getJSONObject("data");
    }

    static JSONArray list(ProgramTest test, String path, String searchText, String authority) {
        JSONObject query = new JSONObject();
        query.put("searchText", searchText);
        // Returns only the records array; searchText is the only filter sent, so results depend on
        // how each endpoint matches that text.
        return test.post(path, query, authority).getJSONObject("data").getJSONArray("records");
    }

    @Test
    void savedSupplierCarriesItsDefaultAccountAndIsFound() {
        String name = "供应商" + System.nanoTime();
        String creditCode = "91" + System.nanoTime();
        JSONObject saved = save(this, name, creditCode);
        Long id = saved.getLong("id");
        // The supplier code is generated on save and starts with KP; the assertion message prints
        // the code when it does not.
        assertTrue(saved.getString("code").startsWith("KP"), saved.getString("code"));

        JSONObject byId = get("/ejc-support-web/supplier/queryById?id=" + id, PLATFORM).getJSONObject("data");
        // The flat bank fields come from the default account, with the field names shifted:
        // bankAccount holds the account code 6227002 and bankAccountName holds the account field
        // 乙.
        assertEquals(List.of("建设银行", "6227002", "乙", "上海"), List.of(byId.getString("bankName"),
                byId.getString("bankAccount"), byId.getString("bankAccountName"), byId.getString("address")));
        // The detail view keeps both accounts, not just the default.
        assertEquals(2, get("/ejc-support-web/supplier/queryDetail?id=" + id, PLATFORM).getJSONObject("data").getJSONArray("banks").size());
        assertEquals(name, get("/ejc-support-web/supplier/querySupplierBySocialCode?socialCode=" + creditCode, PLATFORM)
                .getJSONObject("data").getString("name"));

        JSONArray found = list(this, "/ejc-support-web/supplier/queryList", name, PLATFORM);
        // Exactly one match is expected because the name carries nanoTime.
        assertEquals(1, found.size(), found.toJSONString());
        assertEquals(id, found.getJSONObject(0).getLong("id"));

        // The match is on the number alone; the personal flag, e or p, only changes which kind of
        // supplier the duplicate message names.
        assertEquals("供应商库已存在统一社会信用代码为【" + creditCode + "】的企业供应商！",
                supplierApi.judgeTaxpayerNumIsRepeat(creditCode, null, "e").getMsg());
        assertEquals("供应商库已存在身份证号为【" + creditCode + "】的个人供应商！",
                supplierApi.judgeTaxpayerNumIsRepeat(creditCode, null, "p").getMsg());
        // Passing the supplier's own id excludes it, so an update does not clash with itself; a
        // number with an X prefix clashes with nothing.
        assertEquals("供应商不重复！", supplierApi.judgeTaxpayerNumIsRepeat(creditCode, id, "e").getMsg());
        assertEquals("供应商不重复！", supplierApi.judgeTaxpayerNumIsRepeat("X" + creditCode, null, "e").getMsg());

        // delete takes a list of objects that carry ids; afterwards the search finds nothing.
        assertEquals("删除成功！", post("/ejc-support-web/supplier/delete", List.of(JSONObject.parseObject("{\"id\":" + id + "}")), PLATFORM).getString("msg"));
        assertEquals(0, list(this, "/ejc-support-web/supplier/queryList", name, PLATFORM).size());
    }

    @Test
    void serviceLookupsAnswerFromTheLibrary() {
        String name = "查询供应商" + System.nanoTime();
        String creditCode = "97" + System.nanoTime();
        Long id = save(this, name, creditCode).getLong("id");
        assertEquals(name, get("/ejc-support-web/api/supplierApi/querySupplierByIds?ids=" + id, PLATFORM)
                .getJSONArray("data").getJSONObject(0).getString("name"));
        // The answer is true when number and name both match the saved supplier, and also when
        // neither matches anything; it is false when only one matches, as in the second and third
        // calls.
        assertEquals(List.of(true, false, false, true), List.of(supplierApi.checkTaxpayerNumOrNameIsSame(creditCode, name).getData(),
                supplierApi.checkTaxpayerNumOrNameIsSame(creditCode, "别名").getData(),
                supplierApi.checkTaxpayerNumOrNameIsSame("X" + creditCode, name).getData(),
                supplierApi.checkTaxpayerNumOrNameIsSame("X" + creditCode, "别名" + creditCode).getData()));
        // Sets grade id 2 named B, which getSupplierInfo then reports.
        assertEquals("供应商评级设置成功！", supplierApi.upgradeSupplier(id, 2L, "B", null).getMsg());
        assertEquals("B", supplierApi.getSupplierInfo(id).getData().getGradeName());
        // A supplier with no tenant yet is reported as not cooperating.
        assertEquals(false, supplierApi.whetherSupplierCoo(id).getData());

        // the users of the supplier's own tenant, once it has one (888888: user 2001 of the idm stand-in)
        assertEquals("供应商未协同租户！", supplierApi.queryUserListBySupplierId(id).getMsg());
        // A save carrying only id and tenant attaches tenant 888888 to the existing supplier; the
        // user list is then read from that tenant.
        post("/ejc-support-web/supplier/saveOrUpdate", JSONObject.parseObject("{\"id\":" + id + ",\"tenant\":888888}"), PLATFORM);
        assertEquals(List.of(2001L), supplierApi.queryUserListBySupplierId(id).getData());
    }

    @Test
    void lookupsForOtherServicesAnswerTheWholeSupplier() {
        String name = "整体供应商" + System.nanoTime();
        String creditCode = "98" + System.nanoTime();
        JSONObject saved = save(this, name, creditCode);
        Long id = saved.getLong("id");
        // A nanoTime tenant id ensures getSupplierBySupplierTenantId matches only this supplier.
        long tenant = System.nanoTime();
        post("/ejc-support-web/supplier/saveOrUpdate", JSONObject.parseObject("{\"id\":" + id + ",\"tenant\":" + tenant + "}"), PLATFORM);
        String api = "/ejc-support-web/api/supplierApi/";
        // The four lookups take their key in different ways: ids in the query string, ids in a
        // JSON body, a list of names, and the tenant id.
        List<JSONObject> answers = List.of(get(api + "querySupplierDTOByIds?ids=" + id, PLATFORM).getJSONArray("data").getJSONObject(0),
                post(api + "queryPostSupplierByIds", JSONObject.parseObject("{\"ids\":[" + id + "]}"), PLATFORM).getJSONArray("data").getJSONObject(0),
                post(api + "querySupplierByNames", List.of(name), PLATFORM).getJSONArray("data").getJSONObject(0),
                get(api + "getSupplierBySupplierTenantId?supplierTenantId=" + tenant, PLATFORM).getJSONObject("data"));
        for (JSONObject supplier : answers) {
            // Each lookup must return the same code, name, credit code, legal person, personal
            // flag and tenant, and a failure prints the whole answer.
            assertEquals(List.of(saved.getString("code"), name, creditCode, "张三", "e", tenant), List.of(supplier.getString("code"),
                    supplier.getString("name"), supplier.getString("socialCreditCode"), supplier.getString("legal"),
                    supplier.getString("personal"), supplier.getLong("tenant")), supplier.toJSONString());
        }
    }

    @Test
    void exportHoldsTheSupplierRow() throws IOException {
        String name = "导出供应商" + System.nanoTime();
        JSONObject saved = save(this, name, "92" + System.nanoTime());
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // The export goes through a plain RestTemplate to get the raw bytes, with orgId 100000
        // (the org that save uses) appended to the authority header.
        headers.set("authority", PLATFORM + ";orgId=100000");
        byte[] xlsx = new RestTemplate().exchange("http://127.0.0.1:" + PORT + "/ejc-support-web/supplier/excelExport", HttpMethod.POST,
                new HttpEntity<>("{\"searchText\":\"" + name + "\"}", headers), byte[].class).getBody();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            // getLastRowNum is zero-based, so 1 means a header row plus exactly one data row.
            assertEquals(1, workbook.getSheetAt(0).getLastRowNum());
            Row row = workbook.getSheetAt(0).getRow(1);
            // Columns 0, 1 and 3 hold code, name and legal person; column 2 is not checked.
            assertEquals(List.of(saved.getString("code"), name, "张三"), List.of(row.getCell(0).getStringCellValue(),
                    row.getCell(1).getStringCellValue(), row.getCell(3).getStringCellValue()));
        }
    }
}
