/*
 * Creates a bill table and an entity whose attributes map to its columns. It then runs the bill
 * through the first approval step of a BpmProcess and reads both print endpoints to check the
 * bill's fields, approval rows and comment rows. The detail call is made after the print-data call
 * so that its task ids can be checked against the approvals already read. The values helper
 * flattens one key of a JSON array in array order, so every list assertion below also checks
 * order.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.stream.Collectors;

import org.activiti.engine.ProcessEngine;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Print data of a bill (/ejc-metadata-web/api/queryCommonPrintData): its fields as its entity names them,
 * its approval history from the workflow service and its comments from the comment service (stand-in).
 */
class BpmPrintDataTest extends MetadataTest {

    /** A bill the comment service's stand-in holds two comments of. */
    private static final String BILL = "24001";

    @Autowired
    private ProcessEngine engine;

    /**
     * Each row is cast to JSONObject; a row without the key puts null in the list.
     */
    private static List<String> values(JSONArray rows, String key) {
        return rows.stream().map(r -> ((JSONObject) r).getString(key)).collect(Collectors.toList());
    }

    @Test
    void aBillsPrintDataCarriesItsFieldsApprovalsAndComments() {
        // The run suffix keeps this table apart from tables made by other runs in the same
        // database.
        String table = "bpm_print_" + run;
        jdbcTemplate.execute("create table " + table + " (id bigint not null primary key, dr int default 0,"
                + " bill_code varchar(64), bill_state int)");
        // The row's id is BILL, so the dataId of both queries below finds this row.
        jdbcTemplate.update("insert into " + table + " values (" + BILL + ", 0, 'HT-001', 2)");
        Long projectId = saveProject("ejc-bpmprint" + run + "-web");
        Long entityId = saveEntity(entity(projectId, "Contract" + run, table, attribute("id", "id", "long"),
                attribute("billCode", "bill_code", "string"), attribute("billState", "bill_state", "int")));
        BpmProcess process = new BpmProcess(engine);
        // Starting and then completing one task finishes the dept step and leaves finance open.
        // That is why approveState lists a passed state and then an in-progress one.
        process.complete(process.start(BILL));

        // The data object is keyed by the entity name, which is why the bill is read under
        // "Contract" + run.
        JSONObject data = get(MD + "api/queryCommonPrintData?metaId=" + entityId + "&dataId=" + BILL, PLATFORM).getJSONObject("data");
        JSONObject bill = data.getJSONObject("Contract" + run);
        assertEquals("HT-001", bill.getString("billCode"));
        JSONArray approvals = bill.getJSONArray("ApproveInfo");
        assertEquals(List.of("部门审批", "财务审批"), values(approvals, "taskName"));
        assertEquals(List.of("审批通过", "审批中"), values(approvals, "approveState"));
        assertEquals(List.of("张三", "王五"), values(approvals, "approveUserName"));
        JSONArray comments = bill.getJSONArray("CommentInfo");
        assertEquals(List.of("李四", "张三"), values(comments, "commentUserName"));
        assertEquals(List.of("请尽快审批", "已核对合同金额"), values(comments, "commentContent"));

        JSONObject detail = get(MD + "api/queryCommonPrintDetail?metaId=" + entityId + "&dataId=" + BILL, PLATFORM).getJSONObject("data");
        // The detail answer keeps ApproveInfo at top level. It puts the bill's fields in a list
        // under the entity name, and each row carries its own CommentInfo.
        assertEquals(values(approvals, "taskId"), values(detail.getJSONArray("ApproveInfo"), "taskId"));
        JSONObject row = detail.getJSONObject("Contract" + run).getJSONArray("list").getJSONObject(0);
        assertEquals("HT-001", row.getString("billCode"));
        assertEquals(List.of("李四", "张三"), values(row.getJSONArray("CommentInfo"), "commentUserName"));
    }
}
