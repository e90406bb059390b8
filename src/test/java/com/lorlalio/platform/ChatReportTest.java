/*
 * Exercises the chat-with-report service directly, with a mock HTTP request carrying the CALLER
 * authority. report() defines a table with two columns, creates the physical table from the
 * generated SQL and inserts three rows: two for tenant 999999 and one for 888888. Questions go
 * through sendChatExcel or sendChatText, which save the answer on another thread. For this reason
 * answer() polls the message table for the row whose parent is the question. The base-36 run
 * suffix keeps table codes, table names and question texts apart between tests and runs, so each
 * poll finds only its own question.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.chat.controller.param.ChatExcelParam;
import com.lorlalio.foundation.chat.service.IChatExcelMsgService;
import com.lorlalio.foundation.report.bean.ColumnEntity;
import com.lorlalio.foundation.report.bean.TableEntity;
import com.lorlalio.foundation.report.service.IColumnService;
import com.lorlalio.foundation.report.service.ITableService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Chat with a report (ChatExcelMsgServiceImpl, no route): the agent platform writes a query over the
 * report's table, the caller's tenant is added to it, and the rows come back as the answer message.
 */
class ChatReportTest extends ProgramTest {

    /** The caller as the chat reads it: u_usercode holds the user id. */
    private static final String CALLER = "tenantid=999999;userId=1001;userCode=zhangsan;u_usercode=1001;token=t1";

    @Autowired
    private IChatExcelMsgService chatService;
    @Autowired
    private ITableService tableService;
    @Autowired
    private IColumnService columnService;
    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Base 36 of nanoTime gives a short suffix of digits and lowercase letters, usable in table
     * names; JUnit makes a new instance, and so a new run, for each test by default.
     */
    private final String run = Long.toString(System.nanoTime(), 36);
    /**
     * The same request is bound in setup and handed to each chat call.
     */
    private final MockHttpServletRequest request = new MockHttpServletRequest();

    @BeforeEach
    void caller() {
        // The authority goes into both the invocation context and the request header, and the
        // request is bound to the thread, so either way of reading the caller gives CALLER.
        InvocationInfoProxy.fromAuthority(CALLER);
        request.addHeader("authority", CALLER);
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
    }

    @AfterEach
    void reset() {
        // Unbinding keeps this test's mock request from reaching the next test on the same thread.
        RequestContextHolder.resetRequestAttributes();
    }

    /** Report CH{run} on report_chat_{run}: 华东一号 80 and 华南一号 150 of tenant 999999, 华东二号 60 of 888888. */
    private TableEntity report() {
        TableEntity table = new TableEntity();
        table.setCode("CH" + run);
        table.setTableName("合同台账");
        table.setIndexName("chat_" + run);
        tableService.save(table);
        // Each triple is property, type and column name, in that order.
        String[][] columns = {{"projectName", "string", "项目名称"}, {"amount", "decimal", "合同金额"}};
        for (String[] c : columns) {
            ColumnEntity column = new ColumnEntity();
            column.setTableId(table.getId());
            column.setProperty(c[0]);
            column.setType(c[1]);
            column.setColumnName(c[2]);
            columnService.save(column);
        }
        // The insert below assumes the table created from these definitions is named
        // report_chat_{run}.
        tableService.executeSql(columnService.getCurrentTableCreateSql(table.getId()));
        // Values are positional: uuid, tenant, a sequence, then the two defined columns; the Excel
        // test later updates uuid 3 through creator_space and data_sequence.
        jdbcTemplate.update("insert into report_chat_" + run + " values (1, 999999, 1, '华东一号项目', 80), (2, 999999, 2, '华南一号项目', 150),"
                + " (3, 888888, 1, '华东二号项目', 60)");
        return table;
    }

    private ChatExcelParam question(String chatExcelId, String content) {
        ChatExcelParam param = new ChatExcelParam();
        param.setChatExcelId(chatExcelId);
        param.setContent(content);
        return param;
    }

    /** The answer saved for the question (once the chat's thread has saved it). */
    private Map<String, Object> answer(Long tableId, String question) throws InterruptedException {
        // 100 tries at 200 ms give the answer about 20 seconds before the test fails.
        for (int i = 0; i < 100; i++) {
            // Table a is the answer whose parent_id is question q; when tableId is null,
            // q.chatexcel_id = null is never true in SQL, so only the "is null" branch can match.
            List<Map<String, Object>> rows = jdbcTemplate.queryForList("select a.* from ejc_ai_chatexcel_msg a join ejc_ai_chatexcel_msg q on a.parent_id = q.id"
                    + " where q.content = ? and (q.chatexcel_id = ? or q.chatexcel_id is null) and a.dr = 0", question, tableId);
            if (!rows.isEmpty()) {
                return rows.get(0);
            }
            Thread.sleep(200);
        }
        throw new AssertionError("no answer to " + question);
    }

    private int messages(Long tableId) {
        // Counts question and answer rows alike for user 1001 in this report.
        return jdbcTemplate.queryForObject("select count(*) from ejc_ai_chatexcel_msg where user_id = 1001 and chatexcel_id = ? and dr = 0",
                Integer.class, tableId);
    }

    @Test
    void aQuestionIsAnsweredWithTheRowsOfTheCallersTenantAndCanBeCleared() throws Exception {
        TableEntity table = report();
        String content = "项目名称包含“华东”的合同金额 " + run;
        chatService.sendChatExcel(question(table.getCode(), content), request);
        Map<String, Object> answer = answer(table.getId(), content);
        // On a wrong type the answer's own content is shown, which usually explains the failure.
        assertEquals("single", answer.get("data_type"), String.valueOf(answer.get("content")));
        List<JSONObject> rows = JSONObject.parseArray(String.valueOf(answer.get("data_content")), JSONObject.class);
        // Only the 80 row comes back: the other matching project belongs to tenant 888888 and is
        // dropped by the tenant filter.
        assertEquals(1, rows.size());
        assertEquals("华东一号项目", rows.get(0).getString("projectName"));
        assertEquals(0, rows.get(0).getBigDecimal("amount").compareTo(new BigDecimal("80")));
        // Two messages: the question and its answer.
        assertEquals(2, messages(table.getId()));

        String all = "列出所有合同的项目名称和合同金额 " + run;
        chatService.sendChatExcel(question(table.getCode(), all), request);
        Map<String, Object> bar = answer(table.getId(), all);
        // A listing of all rows comes back as a bar dataset; its two source rows are tenant
        // 999999's, and tenant 888888's project name appears nowhere in it.
        assertEquals("bar", bar.get("data_type"));
        JSONObject dataset = JSONObject.parseObject(String.valueOf(bar.get("data_content")));
        assertEquals(List.of("projectName", "amount"), dataset.getJSONArray("dimensions").toJavaList(String.class));
        assertEquals(2, dataset.getJSONArray("source").size());
        assertFalse(bar.get("data_content").toString().contains("华东二号项目"));

        // Messages are cleared by user id and the report's table id as a string, after which the
        // count is 0.
        chatService.clearCurrentUserMessages(1001L, table.getId().toString());
        assertEquals(0, messages(table.getId()));
    }

    @Test
    void aMissingReportIsAnsweredAtOnce() throws Exception {
        String content = "合同金额合计 " + run;
        // No report has this code, so the question is saved without a chatexcel_id and
        // answer(null, …) finds it through the "is null" branch.
        chatService.sendChatExcel(question("NONE" + run, content), request);
        assertEquals("找不到对应的报表！", answer(null, content).get("content"));
    }

    @Test
    void aTextQuestionIsAnsweredFromTheQianfanApplication() throws Exception {
        TableEntity table = report();
        String content = "“华东一号项目”的合同额是多少 " + run;
        chatService.sendChatText(question(table.getCode(), content), request);
        // The expected 1200000 is not in the report's rows, which hold 80 for that project, so
        // this answer comes from outside the table.
        Map<String, Object> answer = answer(table.getId(), content);
        assertEquals("table", answer.get("data_type"));
        JSONObject row = JSONObject.parseArray(String.valueOf(answer.get("data_content"))).getJSONObject(0);
        assertEquals("华东一号项目", row.getString("项目名称"));
        assertEquals(1200000, row.getIntValue("合同额"));

        String unknown = "“西北项目”的合同额 " + run;
        chatService.sendChatText(question(table.getCode(), unknown), request);
        // A project that is not known still gets an answer row, whose content carries the
        // display-failure text.
        assertTrue(String.valueOf(answer(table.getId(), unknown).get("content")).contains("数据展示失败"));
    }

    @Test
    void theReportIsWrittenToAnExcelFileWithThePlatformsRows() throws Exception {
        TableEntity table = report();
        // Row 3 is moved to tenant 999999 with sequence 3 before the export.
        jdbcTemplate.update("update report_chat_" + run + " set creator_space = 999999, data_sequence = 3 where uuid = 3");
        File file = new File(chatService.getExcelFile(table.getCode()));
        try (XSSFWorkbook book = new XSSFWorkbook(file)) {
            Sheet sheet = book.getSheetAt(0);
            assertEquals("项目名称", sheet.getRow(1).getCell(0).getStringCellValue());
            // Row 1 holds the headers and the last row index is 4, so rows 2 to 4 carry the three
            // data rows, the moved one last.
            assertEquals(4, sheet.getLastRowNum());
            assertEquals("华东二号项目", sheet.getRow(4).getCell(0).getStringCellValue());
        }
    }
}
