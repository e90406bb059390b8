/*
 * Tests the performance-document pages of ejc-incontract-web over HTTP as the GROUP caller. The
 * defdoc helper makes sure the document-type list exists with five items, and groups builds
 * request bodies: three top-level groups of two new documents, with at most one flagged valid. The
 * tree variant's test saves a tree, has a second save for the same project refused, edits and
 * recounts, then lists. The two flat-variant tests save groups as a plain list and read them back
 * by project. Each test uses nanoTime as its project id so that queries return only its own rows.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.support.bean.DefdocDetailEntity;
import com.lorlalio.foundation.support.service.IDefdocDetailService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Performance documents of ejc-incontract-web: a project's documents in three groups
 * (/honouragreementDataManageMain/), counted against the items of the defdoc zikj_honouragreement_data_manage,
 * and the older flat variant (/honouragreementDataManage/).
 */
class HonouragreementDataManageTest extends ProgramTest {

    /**
     * PLATFORM authority with orgId 100000, sent on each request in this class.
     */
    static final String GROUP = PLATFORM + ";orgId=100000";
    static final String DEFDOC = "zikj_honouragreement_data_manage";

    @Autowired
    private IDefdocDetailService defdocDetailService;

    /** The defdoc of the documents: three groups and two documents. */
    private void defdoc() {
        // Code 0 from the lookup means the defdoc already exists from an earlier run, so nothing
        // is created again.
        if (get("/ejc-support-web/api/def_doc/getDefDocByDefCode?defCode=" + DEFDOC, PLATFORM).getIntValue("code") == 0) {
            return;
        }
        // Creates the defdoc, then finds its id through the paged reference search on its code,
        // taking the first record.
        post("/ejc-support-web/defdoc/saveOrUpdate", JSONObject.parseObject("{\"code\":\"" + DEFDOC + "\",\"name\":\"履约资料\"}"), PLATFORM);
        Long id = get("/ejc-support-web/defdoc/list/ref?pageNumber=1&pageSize=10&searchText=" + DEFDOC, PLATFORM)
                .getJSONObject("data").getJSONArray("records").getJSONObject(0).getLong("id");
        // The items are saved through the service directly, so the context is set from PLATFORM
        // before and reset afterwards.
        InvocationInfoProxy.fromAuthority(PLATFORM);
        // Five items, data1 to data5, enabled and in sequence order; the count the list test
        // expects is based on these five.
        for (int i = 1; i <= 5; i++) {
            DefdocDetailEntity item = new DefdocDetailEntity();
            item.setDefdocId(id);
            item.setCode("data" + i);
            item.setName("资料" + i);
            item.setSequence(i);
            item.setEnabled(1);
            defdocDetailService.saveOrUpdate(item, false);
        }
        InvocationInfoProxy.reset();
    }

    /** Three groups of two documents each; the document "valid" alone is flagged valid. */
    private static List<JSONObject> groups(String valid) {
        List<JSONObject> groups = new ArrayList<>();
        for (int g = 1; g <= 3; g++) {
            JSONArray children = new JSONArray();
            for (int d = 1; d <= 2; d++) {
                String name = g + "-" + d;
                // Every document is new (rowState add); only the name matching valid, such as 2-1
                // for the second group's first document, gets validFileFlag 1, and a name that
                // matches none flags nothing.
                children.add(JSONObject.parseObject("{\"rowState\":\"add\",\"validFileFlag\":\"" + (name.equals(valid) ? "1" : "0") + "\"}"));
            }
            // Groups sit at the top level with parentId 0 and carry their documents as children.
            groups.add(JSONObject.parseObject("{\"rowState\":\"add\",\"parentId\":0}").fluentPut("children", children));
        }
        return groups;
    }

    @Test
    void documentsAreCountedOncePerProjectAndListedAgainstTheDefdoc() {
        defdoc();
        // A unique project id means the one-per-project check and the list see only this run's
        // bill.
        long project = System.nanoTime();
        JSONObject main = JSONObject.parseObject("{\"projectId\":" + project + ",\"projectName\":\"履约项目\",\"orgId\":110000}");
        main.put("honouragreementDataManageList", groups("2-1"));
        JSONObject saved = post("/ejc-incontract-web/honouragreementDataManageMain/saveOrUpdate", main, GROUP);
        assertEquals("保存或修改单据成功！", saved.getString("msg"), saved.toJSONString());
        JSONObject data = saved.getJSONObject("data");
        // The single valid document, 2-1, gives validFileNum 1.
        assertEquals(1, data.getIntValue("validFileNum"));
        assertEquals(3, data.getJSONArray("honouragreementDataManageList").size());

        // Sending the same new tree again for this project is refused with the already-exists
        // message.
        JSONObject second = post("/ejc-incontract-web/honouragreementDataManageMain/saveOrUpdate", main, GROUP);
        assertEquals("该项目已存在履约资料，不能保存", second.getString("msg"));

        // the saved tree sent back (groups no longer "add") is updated in place and counted again
        JSONObject detail = get("/ejc-incontract-web/honouragreementDataManageMain/queryDetail?id=" + data.getLong("id"), GROUP).getJSONObject("data");
        JSONArray tree = detail.getJSONArray("honouragreementDataManageList");
        assertEquals(2, tree.getJSONObject(2).getJSONArray("children").size(), tree.toJSONString());
        // Flagging the third group's first document and marking every group as edit turns the save
        // into an update, which raises the valid count from 1 to 2.
        tree.getJSONObject(2).getJSONArray("children").getJSONObject(0).put("validFileFlag", "1");
        tree.forEach(group -> ((JSONObject) group).put("rowState", "edit"));
        JSONObject edited = post("/ejc-incontract-web/honouragreementDataManageMain/saveOrUpdate", detail, GROUP);
        assertEquals(2, edited.getJSONObject("data").getIntValue("validFileNum"), edited.toJSONString());

        JSONObject query = JSONObject.parseObject("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"projectId\":{\"type\":\"eq\",\"value\":" + project + "}}}");
        // Listing with an eq filter on projectId returns only this project's single bill.
        JSONArray listed = post("/ejc-incontract-web/honouragreementDataManageMain/queryList", query, GROUP).getJSONObject("data").getJSONArray("records");
        assertEquals(1, listed.size(), listed.toJSONString());
        assertEquals(0, listed.getJSONObject(0).getIntValue("noValidFileNum"), "5 items of the defdoc, 3 groups, 2 valid");
        // getProjectId returns the bill saved for the project.
        assertEquals(data.getLong("id"), get("/ejc-incontract-web/honouragreementDataManageMain/getProjectId?projectId=" + project, GROUP)
                .getJSONObject("data").getLong("id"));
    }

    @Test
    void theFlatVariantKeepsTheGroupsAndTheirDocumentsOfAProject() {
        long project = System.nanoTime();
        List<JSONObject> groups = groups("1-2");
        groups.forEach(group -> group.fluentPut("projectId", project).put("projectName", "旧版项目"));
        // The flat variant replies with nine rows: 3 groups plus 6 documents.
        JSONObject saved = post("/ejc-incontract-web/honouragreementDataManage/saveOrUpdate", groups, GROUP);
        assertEquals(9, saved.getJSONArray("data").size(), saved.toJSONString());

        JSONObject query = JSONObject.parseObject("{\"params\":{\"projectId\":{\"type\":\"eq\",\"value\":" + project + "}}}");
        JSONArray records = post("/ejc-incontract-web/honouragreementDataManage/queryList", query, GROUP).getJSONObject("data").getJSONArray("records");
        // Listed by project, the nine rows come back as three groups with their documents as
        // children.
        assertEquals(3, records.size(), records.toJSONString());
        JSONArray first = records.getJSONObject(0).getJSONArray("children");
        // A document of the first group reports the projectName that was set only on its group.
        assertEquals("旧版项目", first.getJSONObject(1).getString("projectName"));
        // getProjectId returns all nine rows as a flat list.
        assertEquals(9, get("/ejc-incontract-web/honouragreementDataManage/getProjectId?projectId=" + project, GROUP).getJSONArray("data").size());
        // With no projectId filter, the data object comes back empty, size 0.
        assertEquals(0, post("/ejc-incontract-web/honouragreementDataManage/queryList", JSONObject.parseObject("{\"params\":{}}"), GROUP)
                .getJSONObject("data").size(), "no project, no rows");
    }

    @Test
    void theFlatVariantSavesTwoGroupsAndTheEditedDocumentsOfAGroup() {
        long project = System.nanoTime();
        // Only the first two groups are sent, so 2 + 4 = 6 rows are saved.
        List<JSONObject> groups = groups("1-1").subList(0, 2);
        groups.forEach(group -> group.put("projectId", project));
        assertEquals(6, post("/ejc-incontract-web/honouragreementDataManage/saveOrUpdate", groups, GROUP).getJSONArray("data").size());

        JSONObject query = JSONObject.parseObject("{\"params\":{\"projectId\":{\"type\":\"eq\",\"value\":" + project + "}}}");
        JSONArray records = post("/ejc-incontract-web/honouragreementDataManage/queryList", query, GROUP).getJSONObject("data").getJSONArray("records");
        // Flags the first document of the second listed group, then saves the listed records back
        // as they were read.
        records.getJSONObject(1).getJSONArray("children").getJSONObject(0).put("validFileFlag", "1");
        post("/ejc-incontract-web/honouragreementDataManage/saveOrUpdate", records, GROUP);
        records = post("/ejc-incontract-web/honouragreementDataManage/queryList", query, GROUP).getJSONObject("data").getJSONArray("records");
        // The flag is still set when the records are listed again.
        assertEquals("1", records.getJSONObject(1).getJSONArray("children").getJSONObject(0).getString("validFileFlag"), records.toJSONString());
    }
}
