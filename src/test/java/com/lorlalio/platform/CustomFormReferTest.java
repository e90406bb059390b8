/*
 * Drives the reference picker and bill-state routes of custom apps end to end. Each test makes a
 * fresh app code from the nanosecond clock, then publishes the app and saves records with
 * CustomFormTest's static helpers. The records are read back through the picker routes, the
 * ICustomTableApi bean and MongoDB directly. The picker scopes records by the org in the authority
 * header: referList sends the org of IN_ORG, while one test sends an org outside the tree and
 * expects an empty page. The MongoDB route test works on fixed collections and a fixed id, so it
 * compares row counts before and after rather than absolute numbers.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.cfs.api.ICustomTableApi;
import com.lorlalio.foundation.cfs.bean.CustomAppEntity;
import com.lorlalio.foundation.cfs.bean.CustomAppGroupEntity;
import com.lorlalio.foundation.cfs.bean.CustomListEntity;
import com.lorlalio.foundation.cfs.service.ICustomAppGroupService;
import com.lorlalio.foundation.cfs.service.ICustomAppService;
import com.lorlalio.foundation.cfs.service.ICustomListService;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.mongodb.template.MongodbCrudTemplate;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestTemplate;

/**
 * The custom-app reference picker (refer/) and bill states (no_auth/api/customtable/updateBillState),
 * which read an app's records in its MongoDB collection, where the record service (custom/esTable/) keeps
 * them; and the MongoDB test routes (no_auth/mongotest/).
 */
class CustomFormReferTest extends ProgramTest {

    @Autowired
    private ICustomAppService appService;
    @Autowired
    private ICustomAppGroupService groupService;
    @Autowired
    private ICustomListService listService;
    @Autowired
    private StringRedisTemplate redis;
    @Autowired
    private MongodbCrudTemplate mongo;
    @Autowired
    private ICustomTableApi customTableApi;

    /**
     * Saves one list column for the app in tenant 999999. bpmShow is set to the same value as
     * codeCol, so only a code column is marked for workflow display, and K1 is what
     * queryColumnsForBpm returns first.
     */
    private void listColumn(Long appId, String property, String name, boolean code, boolean nameCol, int sequence) {
        CustomListEntity column = new CustomListEntity();
        column.setTenantId(999999L);
        column.setAppId(appId);
        column.setColumnProperty(property);
        column.setColumnName(name);
        column.setCodeCol(code);
        column.setNameCol(nameCol);
        column.setBpmShow(code);
        column.setSequence(sequence);
        listService.saveOrUpdate(column);
    }

    /** The picker's page of the app's records, the condition {"pageCode":code} filled in as a URI variable. */
    private JSONObject referList(String code, String searchText) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("authority", CustomFormTest.IN_ORG);
        // The condition holds braces and quotes, so it is passed as a URI template variable that
        // RestTemplate expands and encodes. A null searchText is sent as an empty value.
        return JSON.parseObject(new RestTemplate().exchange("http://127.0.0.1:" + PORT
                + "/ejc-cfs-web/refer/referCfsDataList?pageNumber=1&pageSize=10&condition={c}&searchText={s}", HttpMethod.GET,
                new HttpEntity<>(headers), String.class, "{\"pageCode\":\"" + code + "\"}", searchText == null ? "" : searchText).getBody());
    }

    @Test
    void referPickerReadsTheAppsRecords() {
        // The base-36 nanosecond suffix keeps app codes, group codes and collection names apart
        // between tests and between runs.
        String code = "cfr" + Long.toString(System.nanoTime(), 36);
        CustomAppGroupEntity group = new CustomAppGroupEntity();
        group.setTenantId(999999L);
        group.setCode("G" + code);
        group.setName("人事" + code);
        groupService.saveOrUpdate(group);
        // publish saves the app before the group is linked, so the group id is set afterwards and
        // the app is saved again.
        CustomAppEntity app = CustomFormTest.publish(this, appService, redis, code);
        app.setAppGroupId(group.getId());
        appService.saveOrUpdate(app);
        listColumn(app.getId(), "K1", "单号", true, false, 1);
        listColumn(app.getId(), "K2", "事由", false, true, 2);
        // The second record has the later createTime, so the picker lists it first, and the
        // assertions on row 0 rely on that.
        JSONObject first = CustomFormTest.saveRecord(this, code, "qj201", "2024-03-08 09:00:00", "北京").getJSONObject("data");
        JSONObject second = CustomFormTest.saveRecord(this, code, "qj202", "2024-03-09 09:00:00", "上海").getJSONObject("data");

        JSONObject page = referList(code, null).getJSONObject("data");
        assertEquals(2, page.getIntValue("total"));
        JSONObject newest = page.getJSONArray("records").getJSONObject(0);
        assertEquals("qj202", newest.getString("code"));
        // The picker flattens K4 to the user's name, while the MongoDB document keeps it as an
        // object, as billStateIsSetOnTheRecord reads.
        assertEquals("探亲", newest.getString("name"));
        assertEquals("张三", newest.getString("K4"));
        // searchText narrows the page to the one record carrying that code.
        assertEquals(1, referList(code, "qj201").getJSONObject("data").getJSONArray("records").size());
        // Without a condition the route refuses the request before any lookup.
        assertEquals("condition不能为空！", get("/ejc-cfs-web/refer/referCfsDataList?pageNumber=1&pageSize=10", PLATFORM).getString("msg"));

        // findByCode describes the picker from the list columns saved above: K1 as the code field,
        // K2 as the name field, and one grid header per column.
        JSONObject refer = get("/ejc-cfs-web/refer/findByCode?refCode=" + code, PLATFORM).getJSONObject("data");
        assertEquals("K1", refer.getString("codeField"));
        assertEquals("K2", refer.getString("nameField"));
        assertEquals("/ejc-cfs-web/refer/referCfsDataList", refer.getString("dataurl"));
        assertEquals(2, refer.getJSONArray("gridheaders").size());
        // Ids are joined with a comma, and one row comes back for each of the two records.
        assertEquals(2, get("/ejc-cfs-web/refer/queryCfsReferData?pageCode=" + code + "&id=" + first.getLong("id") + "," + second.getLong("id"),
                PLATFORM).getJSONArray("data").size());
        assertEquals("K1", customTableApi.queryColumnsForBpm(code).getData().get(0).getColumnProperty());
        // Deleting through the record route removes the record from what the picker reads, so the
        // total drops from 2 to 1.
        assertEquals("删除成功", post("/ejc-cfs-web/custom/esTable/" + code + "/delete", List.of(first.getLong("id")), CustomFormTest.IN_ORG).getString("msg"));
        assertEquals(1, referList(code, null).getJSONObject("data").getIntValue("total"));

        // relyCondition filters the app list by group id and searchText by the unique code, so
        // exactly one app matches.
        JSONArray apps = get("/ejc-cfs-web/refer/referAppList?pageNumber=1&pageSize=10&searchText=" + code
                + "&relyCondition=appGroupId=" + group.getId(), PLATFORM).getJSONObject("data").getJSONArray("records");
        assertEquals(1, apps.size());
        assertEquals(app.getAppName(), apps.getJSONObject(0).getString("name"));
        // The group tree answers a bare JSON array rather than the usual wrapper, so it is fetched
        // raw with call and parsed as an array.
        JSONArray groups = JSON.parseArray(call(HttpMethod.GET, "/ejc-cfs-web/refer/referGroupTree", null, PLATFORM));
        assertTrue(groups.stream().anyMatch(g -> group.getName().equals(((JSONObject) g).getString("name"))));
    }

    @Test
    void aUserWhoseOrgIsNotInTheTreeGetsAnEmptyPickerPage() {
        String code = "cfo" + Long.toString(System.nanoTime(), 36);
        CustomFormTest.publish(this, appService, redis, code);
        HttpHeaders headers = new HttpHeaders();
        // org 1 is not in the org tree, so the request succeeds but the page holds no records.
        headers.set("authority", PLATFORM + ";orgId=1");
        JSONObject answer = JSON.parseObject(new RestTemplate().exchange("http://127.0.0.1:" + PORT
                + "/ejc-cfs-web/refer/referCfsDataList?pageNumber=1&pageSize=10&condition={c}", HttpMethod.GET,
                new HttpEntity<>(headers), String.class, "{\"pageCode\":\"" + code + "\"}").getBody());
        assertTrue(answer.getBooleanValue("success"), answer.toJSONString());
        assertEquals(0, answer.getJSONObject("data").getIntValue("total"));
    }

    @Test
    void billStateIsSetOnTheRecord() {
        String code = "cfb" + Long.toString(System.nanoTime(), 36);
        CustomFormTest.publish(this, appService, redis, code);
        JSONObject record = CustomFormTest.saveRecord(this, code, "qj301", "2024-03-08 09:00:00", "北京").getJSONObject("data");

        // State 3 is written into the record's document in the MongoDB collection
        // formwidget_{code}.
        assertTrue(customTableApi.updateBillState(code, record.getLong("id"), 3).getData());
        assertEquals(3, mongo.selectById(record.getLong("id"), "formwidget_" + code).getIntValue("billState"));
        // The same document is found by the id as a Long and as a String, and its K4 field keeps
        // its object form with a name.
        assertEquals("张三", mongo.selectById(record.getString("id"), "formwidget_" + code).getJSONObject("K4").getString("name"));
        // id 1 matches no record in this app, so the route reports that the data does not exist.
        assertEquals("更新失败,数据不存在！", get("/ejc-cfs-web/no_auth/api/customtable/updateBillState?appCode=" + code
                + "&id=1&billState=3", PLATFORM).getString("msg"));
        // The code with an extra x is not a registered app, so the column query fails with that
        // message.
        assertEquals("应用不存在！", customTableApi.queryColumnsForBpm(code + "x").getMsg());
    }

    @Test
    void mongoTestRoutesWorkOnTheirCollections() {
        QueryParam leave = new QueryParam();
        leave.getParams().put("K1672898813051", new Parameter("eq", "12322333"));
        // The count is taken before the call, because ejc_leave may already hold rows from earlier
        // runs; the create route must add exactly one row that matches this filter.
        int before = mongo.selectList(leave, "ejc_leave").size();
        assertEquals(0, get("/ejc-cfs-web/no_auth/mongotest/create", PLATFORM).getIntValue("code"));
        assertEquals(before + 1, mongo.selectList(leave, "ejc_leave").size());

        JSONObject employee = new JSONObject().fluentPut("id", 1764906894298112002L).fluentPut("name", "admin1");
        // The update and delete routes work on this fixed id, so the document is seeded first.
        // update is then expected to rename it to admin2 and give it two children.
        mongo.insertOrUpdate(employee, "ejc_employee");
        assertEquals(0, get("/ejc-cfs-web/no_auth/mongotest/update", PLATFORM).getIntValue("code"));
        JSONObject updated = mongo.selectById(1764906894298112002L, "ejc_employee");
        assertEquals("admin2", updated.getString("name"));
        assertEquals(2, updated.getJSONArray("children").size());
        // page is only required to return some rows, while query and queryObject are only required
        // to answer code 0.
        assertTrue(get("/ejc-cfs-web/no_auth/mongotest/page", PLATFORM).getJSONObject("data").getIntValue("total") > 0);
        assertEquals(0, get("/ejc-cfs-web/no_auth/mongotest/query", PLATFORM).getIntValue("code"));
        assertEquals(0, get("/ejc-cfs-web/no_auth/mongotest/queryObject", PLATFORM).getIntValue("code"));
        assertEquals(0, get("/ejc-cfs-web/no_auth/mongotest/delete", PLATFORM).getIntValue("code"));
        // After the delete route, selectById returns null for the seeded id.
        assertNull(mongo.selectById(1764906894298112002L, "ejc_employee"));
    }
}
