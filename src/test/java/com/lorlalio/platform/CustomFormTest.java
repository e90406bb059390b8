/*
 * Exercises custom apps end to end. publish registers an app, stores a session for user 1001 in
 * Redis, and posts PAGE_META to the parse route; this must happen before any record route is used
 * for that code. saveRecord posts records, which the tests then find in the search index
 * formwidget_{code} and as database copies through ICustomDataService. The search host shows
 * writes only after a delay, so list reads go through eventually and waitForList, which poll up to
 * 40 times at 250 ms before failing. The helpers are static and take the test object, so
 * CustomFormReferTest reuses them.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.cfs.api.ICustomTableApi;
import com.lorlalio.foundation.cfs.bean.CustomAppEntity;
import com.lorlalio.foundation.cfs.service.ICustomAppService;
import com.lorlalio.foundation.cfs.service.ICustomDataService;
import com.lorlalio.foundation.cfs.vo.ColumnVO;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.stubs.front.FrontPageController;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.elasticsearch.action.delete.DeleteRequest;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;

/**
 * Custom apps of ejc-cfs-web: publishing a designed page (no_auth/api/customtable/), and the records
 * kept on the search host (custom/esTable/).
 */
class CustomFormTest extends ProgramTest {

    /** The caller of the record routes, in org 110000 of the ejc-idm-web stand-in. */
    static final String IN_ORG = PLATFORM + ";orgId=110000";

    /** A designer page: a form of five fields (单号 unique) and an editable table "trip" of two columns. */
    static final String PAGE_META = "{\"uitype\":\"Page\",\"children\":[{\"uitype\":\"FormWidget\",\"uititle\":\"基本信息\",\"children\":["
            + "{\"uititle\":\"单号\",\"uikey\":\"K1\",\"uisubtype\":\"input\",\"unique\":true},"
            + "{\"uititle\":\"事由\",\"uikey\":\"K2\",\"uisubtype\":\"input\"},"
            + "{\"uititle\":\"开始日期\",\"uikey\":\"K3\",\"uisubtype\":\"date\",\"format\":\"yyyy-MM-dd\"},"
            + "{\"uititle\":\"请假人\",\"uikey\":\"K4\",\"uisubtype\":\"inputrefer\",\"refinfokey\":\"user\"},"
            + "{\"uititle\":\"加急\",\"uikey\":\"K5\",\"uisubtype\":\"switch\",\"checkedChildren\":\"加急\",\"unCheckedChildren\":\"普通\"}]},"
            + "{\"uitype\":\"EditTableWidget\",\"uititle\":\"行程\",\"uikey\":\"trip\",\"children\":["
            + "{\"uititle\":\"地点\",\"uikey\":\"C1\",\"uisubtype\":\"input\"},{\"uititle\":\"天数\",\"uikey\":\"C2\",\"uisubtype\":\"number\"}]}]}";

    @Autowired
    private ICustomAppService appService;
    @Autowired
    private ICustomDataService dataService;
    @Autowired
    private StringRedisTemplate redis;
    @Autowired
    private FrontPageController front;
    @Autowired
    private ICustomTableApi customTableApi;
    @Autowired
    private RestHighLevelClient client;

    /** Registers app {code} of tenant 999999 (org-limited lists) and publishes PAGE_META for it as user 1001. */
    static CustomAppEntity publish(ProgramTest test, ICustomAppService apps, StringRedisTemplate redis, String code) {
        CustomAppEntity app = new CustomAppEntity();
        app.setAppCode(code);
        app.setAppName("请假" + code);
        app.setTenantId(999999L);
        app.setQueryRange(0);
        app.setAppState(1);
        app.setPublishState("1");
        apps.saveOrUpdate(app);
        // The parse route looks the user up in hash ICOP_SESSION_USER:{userId} under the token
        // field, so this entry must exist before posting. A token missing from the hash gets the
        // not-logged-in answer checked in the first test.
        redis.opsForHash().put("ICOP_SESSION_USER:1001", "t1", "{\"tenantid\":999999,\"userCode\":\"zhangsan\"}");
        JSONObject parsed = test.post("/ejc-cfs-web/no_auth/api/customtable/parse", pageData(code, "t1"), PLATFORM);
        // The whole answer is the assertion message, so a failed parse shows why it failed.
        assertEquals("保存成功", parsed.getString("msg"), parsed.toJSONString());
        return app;
    }

    static JSONObject pageData(String code, String token) {
        // pageMeta is added as a String, not as parsed JSON, so it is sent as a string value
        // holding the page.
        return JSONObject.parseObject("{\"userId\":1001,\"token\":\"" + token + "\",\"appCode\":\"" + code + "\"}").fluentPut("pageMeta", PAGE_META);
    }

    /** Saves a record of app {code} with the given 单号, start time and trip rows; returns what save answers. */
    static JSONObject saveRecord(ProgramTest test, String code, String no, String createTime, String... places) {
        // Every record has the same reason and start date, K4 as a user object with an id and a
        // name, and no attachments.
        JSONObject record = JSONObject.parseObject("{\"K2\":\"探亲\",\"K3\":\"2024-03-08\",\"K4\":{\"id\":\"1001\",\"name\":\"张三\"},\"attachIds\":[]}");
        // K5 is the switch: it is 1 when more than one place is given and 0 otherwise, so the
        // two-place record prints and exports as 加急. createTime comes from the caller and decides
        // the list order.
        record.fluentPut("K1", no).fluentPut("K5", places.length > 1 ? "1" : "0").fluentPut("createTime", createTime);
        JSONArray trip = new JSONArray();
        // Each place becomes one trip row of 2 days, and no places gives an empty trip.
        for (String place : places) {
            trip.add(new JSONObject().fluentPut("C1", place).fluentPut("C2", "2"));
        }
        return test.post("/ejc-cfs-web/custom/esTable/" + code + "/save", record.fluentPut("trip", trip), IN_ORG);
    }

    /** What read gives once it is as expected: the search host shows new documents within a second or so. */
    static <T> T eventually(Supplier<T> read, Predicate<T> expected) throws InterruptedException {
        T value = null;
        // Returns the first value that passes. After 40 tries 250 ms apart, about ten seconds, it
        // fails and shows the last value read.
        for (int i = 0; i < 40; i++) {
            value = read.get();
            if (expected.test(value)) {
                return value;
            }
            Thread.sleep(250);
        }
        throw new AssertionError("not as expected: " + value);
    }

    /** The app's records in the list, once the search host shows the expected ones. */
    static JSONArray waitForList(ProgramTest test, String code, Predicate<JSONArray> expected) throws InterruptedException {
        // An empty QueryParam asks for the default first page, and the records are taken from
        // data.records.
        return eventually(() -> test.post("/ejc-cfs-web/custom/esTable/" + code + "/pageList", new QueryParam(), IN_ORG)
                .getJSONObject("data").getJSONArray("records"), expected);
    }

    @Test
    void publishingMakesTablesColumnsAndMobilePages() {
        String code = "cfs" + Long.toString(System.nanoTime(), 36);
        publish(this, appService, redis, code);

        // The children view lists the sub-table trip under the name edittablewidget_{code}_trip,
        // and its columns point back to it through mainAttributeField.
        List<ColumnVO> columns = customTableApi.queryColumnList(code, "children").getData();
        assertTrue(columns.stream().anyMatch(c -> "K1".equals(c.getCode()) && "单号".equals(c.getDisplayName())));
        assertTrue(columns.stream().anyMatch(c -> "trip".equals(c.getCode()) && ("edittablewidget_" + code + "_trip").equals(c.getName())));
        assertTrue(columns.stream().anyMatch(c -> "C2".equals(c.getCode()) && "trip".equals(c.getMainAttributeField())));
        // The main view leaves out sub-table columns such as C1.
        assertTrue(customTableApi.queryColumnList(code, "main").getData().stream().noneMatch(c -> "C1".equals(c.getCode())));

        // Publishing also generates the mobile pages {code}card and {code}list, read here through
        // the front page controller bean.
        JSONObject card = front.page(code + "card");
        assertEquals("mobile", front.page(code + "list").getString("clientType"));
        assertTrue(card.getString("data").contains("EJCCFSSubTable") && card.getString("data").contains("\"K4\""), card.getString("data"));

        // The token wrong is not in the session hash, and the code with an extra x is not a
        // registered app.
        assertEquals("用户上下文为空，请先登录！", post("/ejc-cfs-web/no_auth/api/customtable/parse", pageData(code, "wrong"), PLATFORM).getString("msg"));
        assertEquals("应用编码查询失败。", post("/ejc-cfs-web/no_auth/api/customtable/parse", pageData(code + "x", "t1"), PLATFORM).getString("msg"));
    }

    @Test
    void recordsAreSavedListedExportedAndDeleted() throws Exception {
        String code = "cfs" + Long.toString(System.nanoTime(), 36);
        CustomAppEntity app = publish(this, appService, redis, code);
        // Two places make this record urgent and give it two trip rows.
        JSONObject first = saveRecord(this, code, "QJ-001", "2024-03-08 09:00:00", "北京", "上海");
        assertEquals("保存成功", first.getString("msg"), first.toJSONString());
        Long firstId = first.getJSONObject("data").getLong("id");
        // A new record starts in bill state 0, which the by-app list shows as 自由态.
        assertEquals(0, first.getJSONObject("data").getIntValue("billState"));
        // Each trip row carries its parent record's id, as a string, in pid.
        assertEquals(String.valueOf(firstId), first.getJSONObject("data").getJSONArray("trip").getJSONObject(1).getString("pid"));
        Long secondId = saveRecord(this, code, "qj002", "2024-03-09 09:00:00", "广州").getJSONObject("data").getLong("id");

        // Newest createTime comes first, so qj002 is row 0 and QJ-001 is row 1.
        JSONArray records = waitForList(this, code, r -> r.size() == 2);
        assertEquals("qj002", records.getJSONObject(0).getString("K1"));
        // K1 is marked unique in PAGE_META, so a third record reusing QJ-001 is refused.
        assertEquals("单号重复，请重新输入！", saveRecord(this, code, "QJ-001", "2024-03-10 09:00:00").getString("msg"));
        JSONObject edit = records.getJSONObject(1).fluentPut("K2", "年假");
        // The listed record is posted back with its id, so it is edited rather than added; the
        // count of 2 below depends on that.
        assertEquals("保存成功", post("/ejc-cfs-web/custom/esTable/" + code + "/save", edit, IN_ORG).getString("msg"));

        // The by-app list keys its answer by app code and gives count and list, with K4 flattened
        // to the name and billState to its label.
        JSONObject byApp = post("/ejc-cfs-web/custom/esTable/pageList/" + app.getId(), new QueryParam(), IN_ORG).getJSONObject("data").getJSONObject(code);
        assertEquals(2, byApp.getIntValue("count"));
        assertEquals("张三", byApp.getJSONArray("list").getJSONObject(0).getString("K4"));
        assertEquals("自由态", byApp.getJSONArray("list").getJSONObject(0).getString("billState"));

        // Polls until the second record's detail shows its one trip row, so the search host has
        // caught up before the first record's detail is read.
        eventually(() -> get("/ejc-cfs-web/custom/esTable/" + code + "/queryDetail?id=" + secondId, IN_ORG), d -> d.getJSONObject("data").getJSONArray("trip").size() == 1);
        JSONObject detail = get("/ejc-cfs-web/custom/esTable/" + code + "/queryDetail?id=" + firstId, IN_ORG).getJSONObject("data");
        assertEquals("张三", detail.getJSONObject("K4").getString("name"));
        assertEquals(List.of("北京", "上海"), detail.getJSONArray("trip").stream().map(r -> ((JSONObject) r).getString("C1")).collect(Collectors.toList()));
        // The print detail flattens K4 to the name and shows the switch K5 by its checked label.
        JSONObject print = customTableApi.queryPrintDetail(code, firstId).getData();
        assertEquals("张三", print.getString("K4"));
        assertEquals("加急", print.getString("K5"));

        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(export(code)))) {
            Sheet main = book.getSheetAt(0);
            // Row 1 is the header and rows 2 and 3 hold the two records, newest first, so QJ-001
            // is on row 3; the org id column is not exported.
            assertEquals(4, main.getPhysicalNumberOfRows());
            String head = cells(main, 1);
            assertTrue(head.contains("单号") && head.contains("加急") && !head.contains("组织id"), head);
            assertTrue(cells(main, 3).contains("QJ-001") && cells(main, 3).contains("加急") && cells(main, 3).contains("张三"), cells(main, 3));
            // The sub-table sheet has two rows above its data, which leaves three trip rows: two
            // from QJ-001 and one from qj002.
            assertEquals(3, book.getSheet("子表1").getPhysicalNumberOfRows() - 2);
        }

        assertEquals("删除成功", post("/ejc-cfs-web/custom/esTable/" + code + "/delete", List.of(firstId), IN_ORG).getString("msg"));
        // After the delete, only the second record's id remains in the list.
        assertEquals(List.of(secondId), waitForList(this, code, r -> r.size() == 1).stream().map(r -> ((JSONObject) r).getLong("id")).collect(Collectors.toList()));
        assertEquals("查询失败,数据不存在！", get("/ejc-cfs-web/custom/esTable/" + code + "/queryDetail?id=" + firstId, IN_ORG).getString("msg"));
        QueryParam copies = new QueryParam();
        copies.getParams().put("appCode", new Parameter("eq", code));
        // The database copy of the deleted record is gone too, so one copy with this appCode
        // remains.
        assertEquals(1, dataService.queryList(copies, false).size());
    }

    @Test
    void recordsAreCopiedBetweenSearchHostAndDatabase() throws Exception {
        String code = "cfs" + Long.toString(System.nanoTime(), 36);
        publish(this, appService, redis, code);
        Long id = saveRecord(this, code, "qj101", "2024-03-08 09:00:00", "杭州").getJSONObject("data").getLong("id");
        waitForList(this, code, r -> r.size() == 1);

        // Deleting the document straight from the index leaves the database copy, and syncToEs
        // then writes it back to the index.
        client.delete(new DeleteRequest("formwidget_" + code, id.toString()), RequestOptions.DEFAULT);
        waitForList(this, code, JSONArray::isEmpty);
        assertEquals(0, get("/ejc-cfs-web/custom/esTable/syncToEs?pageCode=" + code, IN_ORG).getIntValue("code"));
        assertEquals("qj101", waitForList(this, code, r -> r.size() == 1).getJSONObject(0).getString("K1"));

        QueryParam copies = new QueryParam();
        copies.getParams().put("mainId", new Parameter("eq", id));
        // The database copy is removed by mainId, and syncEsToDb rebuilds it from the index
        // document with trip and K4 intact.
        dataService.removeById(dataService.queryList(copies, false).get(0).getId(), false);
        assertEquals("同步完成，请查看日志！", get("/ejc-cfs-web/custom/esTable/syncEsToDb?tenantId=999999&appCode=" + code, IN_ORG).getString("msg"));
        JSONObject copy = JSONObject.parseObject(dataService.queryList(copies, false).get(0).getData());
        assertEquals("杭州", copy.getJSONArray("trip").getJSONObject(0).getString("C1"));
        assertEquals("张三", copy.getJSONObject("K4").getString("name"));
    }

    /**
     * Joins a row's cells with '|' so that assertions can look for text anywhere in the row; every
     * cell is read as a string.
     */
    private static String cells(Sheet sheet, int row) {
        StringBuilder text = new StringBuilder();
        sheet.getRow(row).forEach(cell -> text.append(cell.getStringCellValue()).append('|'));
        return text.toString();
    }

    /**
     * Posted directly with RestTemplate so that the workbook arrives as raw bytes rather than
     * JSON; the body asks for the first page of ten.
     */
    private byte[] export(String code) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        headers.set("authority", IN_ORG);
        return new RestTemplate().exchange("http://127.0.0.1:" + PORT + "/ejc-cfs-web/custom/esTable/" + code + "/export",
                HttpMethod.POST, new HttpEntity<>("{\"pageIndex\":1,\"pageSize\":10}", headers), byte[].class).getBody();
    }
}
