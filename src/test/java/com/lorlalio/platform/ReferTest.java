/*
 * Drives the refer registry over HTTP as the platform caller. Refers are saved with ordered grid
 * columns, then read back by code, by id, through a paged query, and through the picker endpoints
 * that page refers and their columns. Every refer saved here gets the same module and data URL,
 * which is what lets refdata filter on referModule=7. getWithCondition is needed because refFields
 * and refReferShowfield take a JSON condition in the query string that must be URL-encoded. codes
 * flattens a JSON array to one field per row so that order can be compared.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestTemplate;

/**
 * The refer registry of ejc-support-web (/refer): refers with their grid columns, looked up by
 * code, by module and name, and column by column. The metadata service keeps its own /refer.
 */
class ReferTest extends ProgramTest {

    /**
     * Every refer route here hangs off this prefix; the metadata service's separate /refer is
     * addressed by its full path.
     */
    private static final String REFER = "/ejc-support-web/refer/";

    /**
     * Random server port injected by Spring Boot; getWithCondition needs it because it builds its
     * own URI instead of going through the shared get helper.
     */
    @LocalServerPort
    private int port;

    /** Saves a refer of module 7 whose columns are the given codes, shown in that order. */
    private void saveRefer(Long id, String code, String name, String type, String multiRefCode, String... columns) {
        List<Map<String, Object>> headers = new ArrayList<>();
        // showOrder is 1-based and follows the varargs order, so "code","name" are saved with
        // orders 1 and 2, and findByCode is expected to return them in that order.
        for (int i = 0; i < columns.length; i++) {
            headers.add(Map.of("code", columns[i], "name", "列" + columns[i], "showOrder", i + 1));
        }
        JSONObject refer = new JSONObject();
        refer.put("id", id);
        refer.put("refCode", code);
        refer.put("refName", name);
        refer.put("refType", type);
        refer.put("multiRefCode", multiRefCode);
        refer.put("referModule", 7L);
        refer.put("dataurl", "/ejc-support-web/billtype/pageListRef");
        refer.put("gridheaders", headers);
        assertEquals("保存成功", post(REFER + "save", refer, PLATFORM).getString("msg"));
    }

    private static List<String> codes(JSONArray rows, String key) {
        return rows.stream().map(r -> ((JSONObject) r).getString(key)).collect(Collectors.toList());
    }

    /** A GET whose condition is JSON, sent encoded as it is. */
    private JSONObject getWithCondition(String pathAndQuery, String condition) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("authority", PLATFORM);
        // Passing a java.net.URI to RestTemplate sends the already encoded braces and quotes as
        // they are, without a second round of encoding; pathAndQuery must already hold a query
        // string, because the condition is appended with &.
        URI uri = URI.create("http://127.0.0.1:" + port + pathAndQuery + "&condition=" + URLEncoder.encode(condition, StandardCharsets.UTF_8));
        // The authority header identifies the caller, always PLATFORM in this helper.
        return JSON.parseObject(new RestTemplate().exchange(uri, HttpMethod.GET, new HttpEntity<>(headers), String.class).getBody());
    }

    @Test
    void referIsSavedFoundByCodeChangedAndDeleted() {
        String code = "r" + System.nanoTime();
        // A null id creates a new refer; passing the found id later updates that same refer.
        saveRefer(null, code, "项目", "grid", null, "code", "name");
        JSONObject found = get(REFER + "findByCode?refCode=" + code, PLATFORM).getJSONObject("data");
        assertEquals("项目", found.getString("refName"));
        assertEquals(List.of("code", "name"), codes(found.getJSONArray("gridheaders"), "code"));
        Long id = found.getLong("id");
        assertEquals(code, get(REFER + "queryDetail?id=" + id, PLATFORM).getJSONObject("data").getString("refCode"));
        JSONObject query = JSON.parseObject("{\"params\":{\"refCode\":{\"type\":\"eq\",\"value\":\"" + code + "\"}}}");
        // Paged results nest twice under data; the eq filter on refCode must match exactly the one
        // refer just saved.
        assertEquals(1, post(REFER + "pageList", query, PLATFORM).getJSONObject("data").getJSONObject("data").getIntValue("total"));

        // Saving again with the same id and only "name" replaces the column list, so "code"
        // disappears rather than staying beside the new column.
        saveRefer(id, code, "项目2", "grid", null, "name");
        found = get(REFER + "findByCode?refCode=" + code, PLATFORM).getJSONObject("data");
        assertEquals("项目2", found.getString("refName"));
        assertEquals(List.of("name"), codes(found.getJSONArray("gridheaders"), "code"));

        assertEquals("删除成功", post(REFER + "delete", List.of(id), PLATFORM).getString("msg"));
        JSONObject gone = get(REFER + "findByCode?refCode=" + code, PLATFORM);
        // Looking up a deleted code answers code 1 with a message that names the missing refer,
        // not empty data.
        assertEquals(1, gone.getIntValue("code"));
        assertEquals("参照【" + code + "】不存在！", gone.getString("msg"));
        // the metadata service's own refer route lives beside this one
        assertEquals("实体", get("/ejc-metadata-web/refer/queryDetail?refCode=class", PLATFORM).getJSONObject("data").getString("refName"));
    }

    @Test
    void multiInOneReferCarriesTheRefersItNames() {
        String run = Long.toString(System.nanoTime(), 36);
        saveRefer(null, "a" + run, "甲", "grid", null, "code");
        saveRefer(null, "b" + run, "乙", "tree", null, "name", "code");
        // A multiInOne refer has no columns of its own: multiRefCode lists its parts
        // comma-separated, and findByCode expands them into multiRefInfo in that same order, each
        // part with its own headers, so the tree refer b arrives with its two columns.
        saveRefer(null, "m" + run, "合一", "multiInOne", "a" + run + ",b" + run);
        JSONArray parts = get(REFER + "findByCode?refCode=m" + run, PLATFORM).getJSONObject("data").getJSONArray("multiRefInfo");
        assertEquals(List.of("a" + run, "b" + run), codes(parts, "refCode"));
        assertEquals(2, parts.getJSONObject(1).getJSONArray("gridheaders").size());
    }

    @Test
    void refersAndTheirColumnsArePagedForPickers() {
        String run = "p" + System.nanoTime();
        saveRefer(null, run, "选择" + run, "grid", null, "code", "name", "memo");
        // relyCondition referModule=7 matches the module that saveRefer writes, and the unique
        // searchText narrows the page to this run's single refer.
        JSONObject refdata = get(REFER + "refdata?pageNumber=1&pageSize=10&relyCondition=referModule=7&searchText=" + run, PLATFORM);
        assertEquals(List.of(run), codes(refdata.getJSONObject("data").getJSONArray("records"), "refCode"));

        // The search text "mo" matches only memo among code, name and memo; the condition key for
        // this endpoint is referCode.
        JSONObject fields = getWithCondition(REFER + "refFields?pageNumber=1&pageSize=10&searchText=mo", "{\"referCode\":\"" + run + "\"}");
        assertEquals(List.of("memo"), codes(fields.getJSONObject("data").getJSONArray("records"), "code"));
        // refReferShowfield takes refCode instead; with pageSize 2 it reports all 3 columns as its
        // total but returns only the first two by showOrder.
        JSONObject all = getWithCondition(REFER + "refReferShowfield?pageNumber=1&pageSize=2", "{\"refCode\":\"" + run + "\"}");
        assertEquals(3, all.getJSONObject("data").getIntValue("total"));
        assertEquals(List.of("code", "name"), codes(all.getJSONObject("data").getJSONArray("records"), "code"));

        // The three failures each give their own message: no condition at all, an unknown
        // referCode for refFields, and an unknown refCode for refReferShowfield.
        assertEquals("condition不能为空！", get(REFER + "refFields?pageNumber=1&pageSize=10", PLATFORM).getString("msg"));
        assertEquals("参照不存在！", getWithCondition(REFER + "refFields?pageNumber=1&pageSize=10", "{\"referCode\":\"none\"}").getString("msg"));
        assertEquals("查询参照数据失败！", getWithCondition(REFER + "refReferShowfield?pageNumber=1&pageSize=10", "{\"refCode\":\"none\"}").getString("msg"));
    }
}
