/*
 * Exercises the support open API end to end: each test writes data directly through the injected
 * services, or over HTTP, under the PLATFORM authority, then reads it back over HTTP through the
 * inherited get and post helpers. Every code and name carries the run suffix, so the name filters
 * and contains checks single out this run's rows among rows left by earlier runs. The tenant
 * checks ask for the same rows once with PLATFORM and once with OTHER_TENANT and expect only the
 * first to see them.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.share.bean.CustomerCategoryEntity;
import com.lorlalio.foundation.share.bean.SupplierCategoryEntity;
import com.lorlalio.foundation.share.service.ICustomerCategoryService;
import com.lorlalio.foundation.share.service.ICustomerService;
import com.lorlalio.foundation.share.service.ISupplierCategoryService;
import com.lorlalio.foundation.share.service.ISupplierService;
import com.lorlalio.foundation.share.vo.CustomerVO;
import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.foundation.support.bean.DefdocDetailEntity;
import com.lorlalio.foundation.support.service.IDefdocDetailService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The support open API of ejc-support-web (/support/): the caller's supplier and customer categories,
 * pages of suppliers and customers of the share service, and the items of a custom archive by its code.
 */
class SupportOpenApiTest extends ProgramTest {

    @Autowired
    private ISupplierCategoryService supplierCategoryService;
    @Autowired
    private ISupplierService supplierService;
    @Autowired
    private ICustomerCategoryService customerCategoryService;
    @Autowired
    private ICustomerService customerService;
    @Autowired
    private IDefdocDetailService defdocDetailService;

    /**
     * Base-36 form of System.nanoTime(), so a value of 1000 gives "rs"; with JUnit's default
     * per-method lifecycle each test method gets a fresh instance and so its own suffix.
     */
    private final String run = Long.toString(System.nanoTime(), 36);

    /**
     * Keeps the rows' order, so the List.of comparisons check the order and the exact number of
     * rows as well as the names; a row without a name gives a null entry.
     */
    private static List<String> names(JSONArray rows) {
        return rows.stream().map(o -> ((JSONObject) o).getString("name")).collect(Collectors.toList());
    }

    /**
     * Asks for page 1 of 10 rows with a "like" filter on name, returning data.records of the
     * reply; a reply without data ends in a NullPointerException here.
     */
    private JSONArray page(String path, String authority) {
        JSONObject query = JSONObject.parseObject("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"name\":{\"type\":\"like\"}}}");
        // The suffix is put into the parsed object rather than spliced into the JSON text, so it
        // always stays one string value.
        query.getJSONObject("params").getJSONObject("name").put("value", run);
        return post(path, query, authority).getJSONObject("data").getJSONArray("records");
    }

    @Test
    void suppliersAndCustomersOfTheCallersTenantAreFound() {
        // The saves below call the services in-process rather than over HTTP, so the PLATFORM
        // caller is set first and cleared with reset() before the HTTP checks.
        InvocationInfoProxy.fromAuthority(PLATFORM);
        SupplierCategoryEntity supplierCategory = new SupplierCategoryEntity();
        supplierCategory.setCode("SC" + run);
        supplierCategory.setName("材料供应商" + run);
        supplierCategory.setSequence(1);
        // The supplier below reads its category id back from this same object, so the save must
        // fill in the id.
        supplierCategoryService.saveOrUpdate(supplierCategory, false);
        SupplierVO supplier = new SupplierVO();
        supplier.setCode("S" + run);
        supplier.setName("华东钢铁" + run);
        supplier.setCategoryId(supplierCategory.getId());
        supplier.setEnabled(1);
        assertEquals("华东钢铁" + run, supplierService.saveOrUpdate(supplier).getData().getName());

        CustomerCategoryEntity customerCategory = new CustomerCategoryEntity();
        customerCategory.setCode("CC" + run);
        customerCategory.setName("政府客户" + run);
        customerCategory.setSequence(1);
        customerCategoryService.saveOrUpdate(customerCategory, false);
        CustomerVO customer = new CustomerVO();
        customer.setCode("K" + run);
        customer.setName("市建设局" + run);
        customer.setCategoryId(customerCategory.getId());
        assertEquals("保存成功", customerService.saveOrUpdate(customer).getMsg());
        InvocationInfoProxy.reset();

        JSONObject categories = get("/ejc-support-web/support/querySupplierCategoryList", PLATFORM);
        assertEquals("查询所有供应商分类数据成功！", categories.getString("msg"));
        assertTrue(names(categories.getJSONArray("data")).contains("材料供应商" + run));
        // The category was saved under PLATFORM, so the other tenant's list must leave it out.
        assertFalse(names(get("/ejc-support-web/support/querySupplierCategoryList", OTHER_TENANT).getJSONArray("data")).contains("材料供应商" + run));
        assertTrue(names(get("/ejc-support-web/support/queryCustomerCategoryList", PLATFORM).getJSONArray("data")).contains("政府客户" + run));

        // Equality with a one-item list proves the filter returns exactly this run's supplier and
        // nothing else.
        assertEquals(List.of("华东钢铁" + run), names(page("/ejc-support-web/support/querySupplierPage", PLATFORM)));
        assertEquals(List.of("市建设局" + run), names(page("/ejc-support-web/support/queryCustomerPage", PLATFORM)));
        // The same filter under OTHER_TENANT must find nothing, although the customer matches by
        // name.
        assertEquals(List.of(), names(page("/ejc-support-web/support/queryCustomerPage", OTHER_TENANT)));
    }

    @Test
    void archiveItemsAreFoundByTheArchiveCode() {
        String code = "open" + run;
        JSONObject archive = JSONObject.parseObject("{\"name\":\"开放档案\",\"sequence\":1}");
        archive.put("code", code);
        assertEquals("保存成功", post("/ejc-support-web/defdoc/saveOrUpdate", archive, PLATFORM).getString("msg"));
        // Takes the first record of the search, so the search must put this archive first; an
        // empty result throws here.
        Long defdocId = get("/ejc-support-web/defdoc/list/ref?pageNumber=1&pageSize=10&searchText=" + code, PLATFORM)
                .getJSONObject("data").getJSONArray("records").getJSONObject(0).getLong("id");
        // The item is saved in-process, so the caller is set again, as the previous test does
        // before its saves.
        InvocationInfoProxy.fromAuthority(PLATFORM);
        DefdocDetailEntity item = new DefdocDetailEntity();
        item.setDefdocId(defdocId);
        item.setCode("i1");
        item.setName("甲");
        item.setSequence(1);
        item.setEnabled(1);
        defdocDetailService.saveOrUpdate(item, false);

        JSONObject found = get("/ejc-support-web/support/queryDefDocByDefCode?defCode=" + code, PLATFORM);
        assertEquals("查询自定义档案项数据成功！", found.getString("msg"));
        assertEquals(List.of("甲"), names(found.getJSONArray("data")));
        // A code that exists for no archive gets the failure message instead of an empty list.
        assertEquals("查询失败,没有该档案编码！", get("/ejc-support-web/support/queryDefDocByDefCode?defCode=no" + code, PLATFORM).getString("msg"));
    }
}
