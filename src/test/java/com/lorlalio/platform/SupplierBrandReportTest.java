/*
 * Pushes a supplier with one brand into the library through ISupplierApi, then reads that brand
 * back through the brand report endpoints, as the platform and as another tenant. The run value is
 * reused as the brand id, as the brand code and name suffix, and (plus one) as the brand type id,
 * so each query can narrow to this run's rows. caller sets the invocation context to the platform
 * authority before every test; the direct API and service calls depend on it.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.supplier.api.ISupplierApi;
import com.lorlalio.foundation.supplier.bean.ProductionEntity;
import com.lorlalio.foundation.supplier.service.IProductionService;
import com.lorlalio.foundation.supplier.vo.BrandVO;
import com.lorlalio.foundation.supplier.vo.SupplierVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Suppliers pushed to the library with their brands (/api/supplierApi/pushSupplierToBaseStore), and
 * the brand report over them (/supplier/queryBrandList|querySupplierList|refBrandData|queryProductionList).
 */
class SupplierBrandReportTest extends ProgramTest {

    @Autowired
    private ISupplierApi supplierApi;

    @Autowired
    private IProductionService productionService;

    /**
     * JUnit builds a new instance for each test, so each test gets its own run value and its own
     * brand.
     */
    private final long run = System.nanoTime();

    @BeforeEach
    void caller() {
        InvocationInfoProxy.fromAuthority(PLATFORM);
    }

    private SupplierVO supplier(String name, String creditCode) {
        BrandVO brand = new BrandVO();
        brand.setBrandId(run);
        brand.setBrandCode("PP" + run);
        brand.setBrandName("品牌" + run);
        brand.setBrandTypeId(run + 1);
        brand.setBrandTypeName("品牌类型" + run);
        SupplierVO vo = new SupplierVO();
        vo.setName(name);
        vo.setSocialCreditCode(creditCode);
        vo.setPersonal("e");
        // The supplier carries exactly one brand, so the report queries below expect a single type
        // holding a single child.
        vo.setBrandList(List.of(brand));
        return vo;
    }

    private JSONObject report(String path, String param, Object value, String authority) {
        // Builds a first-page query of ten rows with one eq filter; for param brandName it yields
        // params.brandName = {type: eq, value: value}.
        JSONObject query = JSONObject.parseObject("{\"pageIndex\":1,\"pageSize\":10,\"params\":{}}");
        query.getJSONObject("params").put(param, JSONObject.parseObject("{\"type\":\"eq\"}").fluentPut("value", value));
        // Only the data part of the answer is returned, which holds total and records.
        return post(path, query, authority).getJSONObject("data");
    }

    @Test
    void pushedBrandsMakeTheReport() {
        String name = "品牌供应商" + run;
        assertEquals("保存成功！", supplierApi.pushSupplierToBaseStore(supplier(name, "95" + run)).getMsg());
        // The second push repeats the credit code and is refused on it; the third changes the code
        // to 96+run but keeps the name and is refused on the name, so both keys are unique in the
        // library.
        assertEquals("供应商库已存在统一社会信用代码为【95" + run + "】的供应商！", supplierApi.pushSupplierToBaseStore(supplier(name, "95" + run)).getMsg());
        assertEquals("供应商库已存在名称为【" + name + "】的供应商！", supplierApi.pushSupplierToBaseStore(supplier(name, "96" + run)).getMsg());

        JSONObject brands = report("/ejc-support-web/supplier/queryBrandList", "brandName", "品牌" + run, PLATFORM);
        // Records are brand types, each holding its brands under children, so this run's single
        // type has id run + 1.
        assertEquals(1, brands.getIntValue("total"));
        JSONObject type = brands.getJSONArray("records").getJSONObject(0);
        assertEquals(List.of(run + 1, "品牌类型" + run), List.of(type.getLong("id"), type.getString("brandTypeName")));
        JSONObject brand = type.getJSONArray("children").getJSONObject(0);
        assertEquals("PP" + run, brand.getString("brandCode"));
        // The logo URL points at the file service's preview endpoint; the assertion message prints
        // the URL when it does not.
        assertTrue(brand.getString("logoUrl").contains("ejc-file-web/attachment/filePreview?fileId="), brand.getString("logoUrl"));

        // Filtering by brandId equal to run lists the suppliers that carry this run's brand, and
        // the first is the one pushed above.
        JSONArray suppliers = report("/ejc-support-web/supplier/querySupplierList", "brandId", run, PLATFORM).getJSONArray("records");
        assertEquals(name, suppliers.getJSONObject(0).getString("supplierName"));
        // another tenant sees the brands of the suppliers it took in only
        assertEquals(0, report("/ejc-support-web/supplier/queryBrandList", "brandName", "品牌" + run, OTHER_TENANT).getIntValue("total"));

        // The brand picker searches by brand code and tags each row with its origin, here
        // supplier.
        JSONObject ref = get("/ejc-support-web/supplier/refBrandData?pageNumber=1&pageSize=10&searchText=PP" + run, PLATFORM)
                .getJSONObject("data").getJSONArray("records").getJSONObject(0);
        assertEquals(List.of(name, "supplier"), List.of(ref.getString("supplierName"), ref.getString("originFrom")));
    }

    @Test
    void productionsAreListed() {
        ProductionEntity production = new ProductionEntity();
        production.setProductName("钢筋" + run);
        production.setSupplyMode("直供");
        // The production is saved directly through the service rather than over HTTP, and the list
        // endpoint must then find it by its name.
        productionService.save(production);
        JSONObject query = new JSONObject();
        query.put("searchText", "钢筋" + run);
        JSONArray rows = post("/ejc-support-web/supplier/queryProductionList", query, PLATFORM).getJSONObject("data").getJSONArray("records");
        assertEquals(List.of("直供"), List.of(rows.getJSONObject(0).getString("supplyMode")));
    }
}
