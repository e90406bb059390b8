/*
 * Drives the supplier invitation routes of ejc-support-web over HTTP: the public submission sent
 * without an authority header, the internal save, and the list, detail, ignore, delete and refer
 * routes. The invitation and submit helpers are static so InviteHookTest can create invitations
 * with them. Tax ids end in System.nanoTime(), so each run submits ids not already stored, which
 * matters because both the public and internal saves refuse a tax id that already exists.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Supplier invitations of ejc-support-web (/invite/): the public submission without a caller, its
 * duplicate check on the tax id, and the internal routes that list, show, ignore and refer to them.
 */
class InviteTest extends ProgramTest {

    /** An invitation of tenant 999999 as the public page sends it: a sub-contracting company with one past project. */
    static JSONObject invitation(String name, String taxIdCode) {
        // The tenant is given in the body, as the public request carries no authority header to
        // supply it; the single history row is checked again on the detail.
        JSONObject vo = JSONObject.parseObject("{\"personal\":\"e\",\"supplierType\":\"sub\",\"connectName\":\"张工\","
                + "\"connectPhone\":\"13800000000\",\"mainBusiness\":\"钢结构\",\"tenantId\":999999,"
                + "\"inviteHistoryList\":[{\"projectName\":\"一号楼\",\"buildingUnit\":\"建设单位甲\",\"satrtDate\":\"2024-03-01\"}]}");
        vo.put("name", name);
        vo.put("taxIdCode", taxIdCode);
        return vo;
    }

    /** Posts to the public route without an authority header. */
    static JSONObject submit(JSONObject vo) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // The response body is parsed as JSON; the error message of a refused submission is read
        // from its msg field.
        return JSON.parseObject(new RestTemplate().exchange("http://127.0.0.1:" + PORT + "/ejc-support-web/invite/noAuth/saveOrUpdate",
                HttpMethod.POST, new HttpEntity<>(vo.toJSONString(), headers), String.class).getBody());
    }

    /** The invitations the refer offers for a kind (condition {"type":...}). */
    private JSONArray refer(String type) {
        // The condition JSON goes in a query parameter, and build().encode() percent-encodes its
        // braces and quotes so the URI is valid.
        URI uri = UriComponentsBuilder.fromHttpUrl("http://127.0.0.1:" + PORT + "/ejc-support-web/invite/refInviteData")
                .queryParam("pageNumber", 1).queryParam("pageSize", 100).queryParam("condition", "{\"type\":\"" + type + "\"}")
                .build().encode().toUri();
        HttpHeaders headers = new HttpHeaders();
        headers.set("authority", PLATFORM);
        return JSON.parseObject(new RestTemplate().exchange(uri, HttpMethod.GET, new HttpEntity<>(headers), String.class).getBody())
                .getJSONObject("data").getJSONArray("records");
    }

    @Test
    void publicInvitationIsTakenOnceAndFoundInside() {
        // A fresh tax id keeps the first submission from meeting the duplicate check.
        String taxIdCode = "91110000" + System.nanoTime();
        JSONObject first = submit(invitation("张氏劳务", taxIdCode));
        assertEquals("提交成功！", first.getString("msg"), first.toJSONString());
        assertTrue(first.getJSONObject("data").getString("code").startsWith("INVITE-"));
        assertEquals(0, first.getJSONObject("data").getIntValue("state"));
        // The duplicate check goes by tax id, so a second submission with another name but the
        // same tax id is refused.
        assertEquals("该供应商邀请信息已存在，无需重复提交!", submit(invitation("张氏劳务二", taxIdCode)).getString("msg"));

        // The value is put separately so the tax id is stored as a JSON string rather than spliced
        // into the text.
        JSONObject query = JSONObject.parseObject("{\"params\":{\"taxIdCode\":{\"type\":\"eq\"}}}");
        query.getJSONObject("params").getJSONObject("taxIdCode").put("value", taxIdCode);
        JSONArray found = post("/ejc-support-web/invite/queryList", query, PLATFORM).getJSONObject("data").getJSONArray("records");
        assertEquals(1, found.size(), found.toJSONString());
        Long id = found.getJSONObject(0).getLong("id");
        // The same query from another tenant finds nothing.
        assertEquals(0, post("/ejc-support-web/invite/queryList", query, OTHER_TENANT).getJSONObject("data").getJSONArray("records").size());
        // the list's own search text finds an invitation by its name or its tax id, and not another one
        String otherTaxIdCode = "91120000" + System.nanoTime();
        assertEquals("提交成功！", submit(invitation("李氏建材", otherTaxIdCode)).getString("msg"));
        // A second invitation exists now, so each search must return exactly the first one's id
        // and not the other's.
        for (String text : List.of("张氏劳务", taxIdCode)) {
            JSONArray searched = post("/ejc-support-web/invite/queryList", JSONObject.parseObject("{\"searchText\":\"" + text + "\"}"), PLATFORM)
                    .getJSONObject("data").getJSONArray("records");
            assertEquals(List.of(id), searched.stream().map(r -> ((JSONObject) r).getLong("id")).toList(), text);
        }

        JSONObject detail = get("/ejc-support-web/invite/queryDetail?id=" + id, PLATFORM).getJSONObject("data");
        assertEquals("张氏劳务", detail.getString("name"));
        JSONArray history = detail.getJSONArray("inviteHistoryList");
        assertEquals(1, history.size(), detail.toJSONString());
        // The history row keeps its fields and gets pid set to the invitation's id.
        assertEquals(List.of("一号楼", "2024-03-01", id), List.of(history.getJSONObject(0).getString("projectName"),
                history.getJSONObject(0).getString("satrtDate"), history.getJSONObject(0).getLong("pid")));

        // the refer lists untreated and ignored invitations of the asked kind: SE sub-contracting companies
        assertTrue(refer("SE").stream().anyMatch(r -> id.equals(((JSONObject) r).getLong("id"))));
        assertTrue(refer("ME").stream().noneMatch(r -> id.equals(((JSONObject) r).getLong("id"))));
        // Ignoring moves the invitation to state 2, and the refer still lists it afterwards.
        JSONObject ignored = get("/ejc-support-web/invite/ignoreData?id=" + id, PLATFORM);
        assertEquals("忽略成功！", ignored.getString("msg"));
        assertEquals(2, ignored.getJSONObject("data").getIntValue("state"));
        assertTrue(refer("SE").stream().anyMatch(r -> id.equals(((JSONObject) r).getLong("id"))));

        // Delete takes a list of objects holding ids; afterwards the tax id query finds no
        // invitation.
        assertEquals("删除成功！", post("/ejc-support-web/invite/delete", List.of(JSONObject.parseObject("{\"id\":" + id + "}")), PLATFORM).getString("msg"));
        assertEquals(0, post("/ejc-support-web/invite/queryList", query, PLATFORM).getJSONObject("data").getJSONArray("records").size());
    }

    @Test
    void publicInvitationNeedsItsTaxIdOrIdNumber() {
        // Which number is required depends on personal: a company needs its tax id, and with
        // personal "p" the same missing value is reported as the ID number.
        JSONObject company = invitation("无税号公司", null);
        assertEquals("纳税人识别号不能为空", submit(company).getString("msg"));
        company.put("personal", "p");
        assertEquals("身份证号不能为空", submit(company).getString("msg"));
    }

    @Test
    void internalSaveTakesACodeFromTheRuleAndRefusesATakenTaxId() {
        String taxIdCode = "91120000" + System.nanoTime();
        JSONObject saved = post("/ejc-support-web/invite/saveOrUpdate", invitation("内部邀请", taxIdCode), PLATFORM);
        assertEquals("保存或修改单据成功！", saved.getString("msg"), saved.toJSONString());
        // The internal save also draws a code from the code rule, checked here only for its
        // "INVITE" prefix.
        assertTrue(saved.getJSONObject("data").getString("code").startsWith("INVITE"), saved.toJSONString());

        JSONObject again = invitation("内部邀请二", taxIdCode);
        assertEquals("纳税人识别号已存在！", post("/ejc-support-web/invite/saveOrUpdate", again, PLATFORM).getString("msg"));
        // Only personal changes, so the same taxIdCode value is now refused under the ID-number
        // message.
        again.put("personal", "p");
        assertEquals("身份证号已存在！", post("/ejc-support-web/invite/saveOrUpdate", again, PLATFORM).getString("msg"));
    }
}
