/*
 * Drives the contract review and contract register routes of ejc-incontract-web over HTTP, after
 * seeding contracts directly through the service beans. The static contract helper saves one
 * contract as a given caller and is visible to other tests in the package. The content, workbook
 * and fill helpers build review rows and Excel bodies for the three tests. Each test uses
 * System.nanoTime() as its project id, and its queries filter on that id, so rows left by earlier
 * runs in the same database do not change the counts asserted here.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.incontract.bean.IncontractEntity;
import com.lorlalio.foundation.incontract.bean.RecordIncontractEntity;
import com.lorlalio.foundation.incontract.bean.RecordIncontractReviewContentEntity;
import com.lorlalio.foundation.incontract.service.IIncontractService;
import com.lorlalio.foundation.incontract.service.IRecordIncontractService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * Contracts of ejc-incontract-web: their review (/incontractReview/) and the contract register
 * (/incontractRecord/), whose role ZJKJ-CONTRSCT-SEARCH-USER sees only the caller's own rows.
 */
class IncontractTest extends ProgramTest {

    /** User 1001 at the group's top org, whose orgs below it hold the contracts. */
    static final String GROUP = PLATFORM + ";orgId=100000";
    /** User 1003 of the ejc-idm-web stand-in, who holds the role ZJKJ-CONTRSCT-SEARCH-USER. */
    static final String SEARCH_USER = "tenantid=999999;userId=1003;userCode=wangwu;u_usercode=wangwu;token=t3;orgId=120000";

    /**
     * Used to seed contracts without going through HTTP, so the tests control the org and caller
     * of each contract.
     */
    @Autowired
    private IIncontractService incontractService;

    @Autowired
    private IRecordIncontractService recordIncontractService;

    /**
     * Writes a column directly in the table where the contract entity has no setter for it.
     */
    @Autowired
    private JdbcTemplate jdbcTemplate;

    /** Saves a contract of the project through the bean, as the given caller. */
    static IncontractEntity contract(IIncontractService service, String authority, long projectId, String name, long orgId) {
        // Sets the invocation context from the authority string so the save runs as that caller;
        // the reset after the save clears it, so later calls on this thread do not keep running as
        // this caller.
        InvocationInfoProxy.fromAuthority(authority);
        IncontractEntity contract = new IncontractEntity();
        contract.setProjectId(projectId);
        contract.setProjectName("项目" + projectId);
        contract.setContractName(name);
        contract.setType("施工类合同");
        contract.setOrgId(orgId);
        contract.setContractAmount(new BigDecimal("1000"));
        // Fixed bill and change states; the register test later filters billState "1" together
        // with other filters.
        contract.setBillState(1);
        contract.setChangeState("1");
        // Callers read getId() on the returned object, so they rely on this save filling in the id
        // of this same instance.
        service.saveOrUpdate(contract, false);
        InvocationInfoProxy.reset();
        return contract;
    }

    /**
     * Builds one review-content row as the page posts it: a null parentId makes a root, and a
     * parentId equal to another row's id nests this row under it; rowState "add" marks it as new.
     */
    private static JSONObject content(long id, Long parentId, String num, String text) {
        JSONObject row = new JSONObject();
        row.put("id", id);
        row.put("parentId", parentId);
        row.put("num", num);
        row.put("dept", "合约法务部");
        row.put("reviewContent", text);
        row.put("rowState", "add");
        return row;
    }

    @Test
    void reviewIsKeptUnderItsContractWithItsContentTree() throws IOException {
        // Also seeds the ids of the content rows: project+1 is the root "1" and project+2 is its
        // child "1.1".
        long project = System.nanoTime();
        Long id = contract(incontractService, GROUP, project, "一号合同", 110000L).getId();

        // Before any review exists, the detail is a draft marked "add" and filled from the
        // contract, so it can be posted back as the new review.
        JSONObject detail = get("/ejc-incontract-web/incontractReview/queryDetail?id=" + id, GROUP).getJSONObject("data");
        assertEquals("add", detail.getString("rowState"));
        assertEquals("一号合同", detail.getString("contractName"));

        detail.put("orgId", 110000L);
        detail.put("incontractReviewContentList", List.of(content(project + 1, null, "1", "付款条件"),
                content(project + 2, project + 1, "1.1", "预付款比例")));
        JSONObject saved = post("/ejc-incontract-web/incontractReview/saveOrUpdate", detail, GROUP);
        assertEquals("保存或修改单据成功！", saved.getString("msg"), saved.toJSONString());
        // The saved review takes the contract's own id, so one contract holds at most one review
        // and queryDetail by contract id finds it.
        assertEquals(id, saved.getJSONObject("data").getLong("id"));

        // The same detail call now finds the stored review and reports "edit".
        JSONObject again = get("/ejc-incontract-web/incontractReview/queryDetail?id=" + id, GROUP).getJSONObject("data");
        assertEquals("edit", again.getString("rowState"));
        JSONArray tree = again.getJSONArray("incontractReviewContentList");
        // The flat list of two rows comes back as one root, because the "1.1" row is nested under
        // the root's children.
        assertEquals(1, tree.size(), tree.toJSONString());
        assertEquals("预付款比例", tree.getJSONObject(0).getJSONArray("children").getJSONObject(0).getString("reviewContent"));
        // Exports the review content of this review id; getRow(2).getCell(2) is zero-based, so the
        // child's text is expected in the third row and third column.
        Workbook contents = workbook(HttpMethod.POST, "/ejc-incontract-web/incontractReview/excelExportContent", "{\"reviewId\":" + id + "}");
        assertEquals("预付款比例", contents.getSheetAt(0).getRow(2).getCell(2).getStringCellValue());

        // Lists reviews by their contract id; exactly one is expected, since the save reused the
        // contract id.
        JSONObject query = JSONObject.parseObject("{\"params\":{\"incontractId\":{\"type\":\"eq\",\"value\":" + id + "}}}");
        JSONArray listed = post("/ejc-incontract-web/incontractReview/queryList", query, GROUP)
                .getJSONObject("data").getJSONArray("records");
        assertEquals(1, listed.size(), listed.toJSONString());
    }

    @Test
    void registerListsContractsWithTheirFiledChangesAndTheSearchUserOnlyTheirOwn() {
        // Two contracts share this project: one saved by GROUP at org 110000 and one saved by
        // SEARCH_USER at org 120000.
        long project = System.nanoTime();
        IncontractEntity mine = contract(incontractService, GROUP, project, "甲合同", 110000L);
        contract(incontractService, SEARCH_USER, project, "乙合同", 120000L);

        // The record is saved directly as GROUP, and the context is reset right after so the HTTP
        // calls below rely only on their own authority header.
        InvocationInfoProxy.fromAuthority(GROUP);
        RecordIncontractEntity record = new RecordIncontractEntity();
        record.setIncontractId(mine.getId());
        record.setProjectId(project);
        record.setContractName("甲合同");
        record.setOrgId(110000L);
        record.setPromoterName("某发包人");
        // The register lists this filed record as its own row beside the contracts, with booktype
        // "补充协议".
        record.setSupplementarySignTime(new Date());
        RecordIncontractReviewContentEntity review = new RecordIncontractReviewContentEntity();
        review.setDept("市场与客户管理部");
        review.setReviewContent("客户资信");
        record.setRecordIncontractReviewContentList(List.of(review));
        recordIncontractService.saveOrUpdate(record, false);
        InvocationInfoProxy.reset();

        JSONObject query = JSONObject.parseObject("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"projectId\":{\"type\":\"eq\",\"value\":" + project + "}}}");
        JSONObject page = post("/ejc-incontract-web/incontractRecord/queryList", query, GROUP).getJSONObject("data");
        // Three rows: the two contracts plus the filed record of the first one.
        assertEquals(3, page.getIntValue("total"), page.toJSONString());
        // Joins each row's name with its booktype so order and kind are checked together; the
        // expected order is 乙, then 甲, then 甲's record.
        List<String> rows = page.getJSONArray("records").stream().map(r -> ((JSONObject) r).getString("contractName")
                + ((JSONObject) r).getString("booktype")).collect(Collectors.toList());
        assertEquals(List.of("乙合同合同", "甲合同合同", "甲合同补充协议"), rows);

        // Every filter of the register is sent at once, ordered by createTime descending; the
        // request must succeed and match nothing, since for example the contract amount of 1000
        // lies outside the range "0,100".
        JSONObject every = JSONObject.parseObject("{\"orderMap\":{\"createTime\":\"desc\"},\"params\":{}}");
        String[][] filters = {{"projectId", "" + project}, {"type", "施工类合同"}, {"billState", "1"}, {"materialRiskContract", "是"},
                {"advanceCharge", "有预付款"}, {"progressPaymentTerms", "月度付款,节点付款"}, {"settlementTimeLimit", "<=6个月"},
                {"monthlyPaymentTerms", "月度付款≥80%"}, {"nodalPaymentTerms", "节点付款≥80%"}, {"signDate", "2020-01-01,2099-01-01"},
                {"contractAmount", "0,100"}, {"submitDate", "2020-01-01,2099-01-01"}, {"createTime", "2020-01-01,2099-01-01"},
                {"passedDate", "2020-01-01,2099-01-01"}, {"supplementarySignTime", "2020-01-01,2099-01-01"}, {"priceMethod", "总价"},
                {"contractualModel", "EPC"}, {"promoterNature", "国企"}, {"projectCategory", "房建"}, {"promoter", "某"},
                {"signUnit", "1"}, {"buildUnit", "2"}, {"rcjAdjustable", "是"}, {"supplementary", "1"}};
        // Every filter is wrapped as type "eq", including the comma-separated ranges and lists.
        for (String[] filter : filters) {
            every.getJSONObject("params").put(filter[0], JSONObject.parseObject("{\"type\":\"eq\",\"value\":\"" + filter[1] + "\"}"));
        }
        JSONObject none = post("/ejc-incontract-web/incontractRecord/queryList", every, GROUP);
        assertEquals(0, none.getJSONObject("data").getIntValue("total"), none.toJSONString());

        // The same project query, run as SEARCH_USER, returns only the contract that user saved,
        // not GROUP's contract or record.
        JSONArray own = post("/ejc-incontract-web/incontractRecord/queryList", query, SEARCH_USER)
                .getJSONObject("data").getJSONArray("records");
        assertEquals(1, own.size(), own.toJSONString());
        assertEquals("乙合同", own.getJSONObject(0).getString("contractName"));

        // The record's detail sorts its review content into marketList by department, and each
        // entry points back to the record through reviewId.
        JSONObject filed = get("/ejc-incontract-web/incontractRecord/queryDetail?id=" + record.getId(), GROUP).getJSONObject("data");
        assertEquals("客户资信", filed.getJSONArray("marketList").getJSONObject(0).getString("reviewContent"));
        assertEquals(record.getId(), filed.getJSONArray("marketList").getJSONObject(0).getLong("reviewId"));
        assertEquals("某发包人", filed.getJSONArray("incontractPromoterList").getJSONObject(0).getString("promoterName"));
    }

    /**
     * Sends the request as GROUP with a JSON content type to the local server and parses the raw
     * response bytes as a workbook; the body is null for the GET download.
     */
    private Workbook workbook(HttpMethod method, String path, Object body) throws IOException {
        HttpHeaders headers = new HttpHeaders();
        headers.set("authority", GROUP);
        headers.setContentType(MediaType.APPLICATION_JSON);
        byte[] xlsx = new RestTemplate().exchange("http://127.0.0.1:" + PORT + path, method,
                new HttpEntity<>(body, headers), byte[].class).getBody();
        return WorkbookFactory.create(new ByteArrayInputStream(xlsx));
    }

    /**
     * Writes the values as string cells from column 0 onward, in order.
     */
    private static void fill(Row row, String... values) {
        for (int i = 0; i < values.length; i++) {
            row.createCell(i).setCellValue(values[i]);
        }
    }

    @Test
    void reviewImportChecksItsRowsAndTheRegisterExportsItsRows() throws IOException {
        // The exported contract is saved in this run's project, so the register export below
        // contains only it.
        long project = System.nanoTime();
        IncontractEntity exported = contract(incontractService, GROUP, project, "导出合同", 110000L);
        // the agent, an employee of the ejc-idm-web stand-in, is a column the contract's entity does not hold
        jdbcTemplate.update("update ejc_incontract set agent = 5002 where id = ?", exported.getId());

        // The downloaded template has its column headers in row 1, so imported data starts at row
        // 2.
        Workbook template = workbook(HttpMethod.GET, "/ejc-incontract-web/incontractReview/download", null);
        assertEquals("序号", template.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
        // Row 2 is complete and row 3 lacks the department, so the import is expected to accept
        // one row and report one error.
        fill(template.getSheetAt(0).createRow(2), "1", "合约法务部", "付款条件");
        fill(template.getSheetAt(0).createRow(3), "2", "", "工期");
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        template.write(file);
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // ByteArrayResource gives no filename by default, and Spring's multipart writer sends a
        // part without a filename as a plain field, so the override makes it an uploaded file.
        form.add("file", new ByteArrayResource(file.toByteArray()) {
            @Override
            public String getFilename() {
                return "评审内容.xlsx";
            }
        });
        HttpHeaders headers = new HttpHeaders();
        headers.set("authority", GROUP);
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        // The import answers with parsed rows only, split into successList and errorList with a
        // count of successes.
        JSONObject parsed = JSONObject.parseObject(new RestTemplate().postForObject("http://127.0.0.1:" + PORT
                + "/ejc-incontract-web/incontractReview/excelImport", new HttpEntity<>(form, headers), String.class)).getJSONObject("data");
        assertEquals(1, parsed.getIntValue("successNum"), parsed.toJSONString());
        assertEquals("付款条件", parsed.getJSONArray("successList").getJSONObject(0).getString("reviewContent"));
        assertEquals("部门不能为空！", parsed.getJSONArray("errorList").getJSONObject(0).getString("errorMsg"));

        // The register export uses the same params shape as queryList, limited to this run's
        // project.
        String query = "{\"params\":{\"projectId\":{\"type\":\"eq\",\"value\":" + project + "}}}";
        Workbook export = workbook(HttpMethod.POST, "/ejc-incontract-web/incontractRecord/excelExport", query);
        assertEquals("导出合同", export.getSheetAt(0).getRow(1).getCell(2).getStringCellValue());
        assertEquals("合同", export.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
        // Column 8 holds the agent, expected to show the name found for employee 5002 set by the
        // SQL update above.
        assertEquals("李四", export.getSheetAt(0).getRow(1).getCell(8).getStringCellValue(), "经办人");
    }
}
