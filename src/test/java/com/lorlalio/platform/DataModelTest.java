/*
 * Tests the data-model service by calling the bean directly, with a mock request carrying the
 * platform authority bound before each test and cleared after it. mount builds the whole chain in
 * order: a table of three rows, a metadata project, and a dataset whose SQL reads that table. It
 * then adds a model with two columns and a red condition, a bill mapping on a new bill type, the
 * mounting of the model on that type, and a grant to role 3001. query then asks for the mounted
 * models' data for billId. Further tests cover the formula calculator and check that each model
 * bean's workflow hook lets a submit step pass.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.dataModel.bean.DataModelBillEntity;
import com.lorlalio.foundation.dataModel.bean.DataModelColConditionEntity;
import com.lorlalio.foundation.dataModel.bean.DataModelColumnEntity;
import com.lorlalio.foundation.dataModel.bean.DataModelCustomerBillEntity;
import com.lorlalio.foundation.dataModel.bean.DataModelDataSetEntity;
import com.lorlalio.foundation.dataModel.bean.DataModelEntity;
import com.lorlalio.foundation.dataModel.bean.DataModelRoleEntity;
import com.lorlalio.foundation.dataModel.service.IDataModelBillService;
import com.lorlalio.foundation.dataModel.service.IDataModelColConditionService;
import com.lorlalio.foundation.dataModel.service.IDataModelColumnService;
import com.lorlalio.foundation.dataModel.service.IDataModelCustomerBillService;
import com.lorlalio.foundation.dataModel.service.IDataModelDataSetService;
import com.lorlalio.foundation.dataModel.service.IDataModelRoleService;
import com.lorlalio.foundation.dataModel.service.IDataModelService;
import com.lorlalio.foundation.dataModel.vo.DataModelColumnVO;
import com.lorlalio.foundation.util.CalculatorUtils;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Data-model results for a bill, through the service ejc-support-web wires (no route serves it):
 * the models mounted on a bill type and granted to the caller's roles run their datasets on
 * /common/report/parse of the dataset's metadata project, then column formulas and conditions.
 */
class DataModelTest extends ProgramTest {

    @Autowired
    private IDataModelService dataModelService;
    @Autowired
    private IDataModelDataSetService dataSetService;
    @Autowired
    private IDataModelColumnService columnService;
    @Autowired
    private IDataModelColConditionService conditionService;
    @Autowired
    private IDataModelBillService billService;
    @Autowired
    private IDataModelCustomerBillService customerBillService;
    @Autowired
    private IDataModelRoleService roleService;
    @Autowired
    private JdbcTemplate jdbcTemplate;
    @Autowired
    private ApplicationContext context;

    /**
     * JUnit makes a new instance for each test, so every test gets its own suffix for table,
     * project and bill type names, and its own bill id.
     */
    private final String run = Long.toString(System.nanoTime(), 36);
    private final long billId = System.nanoTime();
    private final MockHttpServletRequest request = new MockHttpServletRequest();

    @BeforeEach
    void caller() {
        // The caller is set both in the invocation context and on the request bound to the thread,
        // so code that reads either one finds the platform authority.
        InvocationInfoProxy.fromAuthority(PLATFORM);
        request.addHeader("authority", PLATFORM);
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
    }

    @AfterEach
    void reset() {
        // Unbinds the request so that it does not carry over to the next test on this thread.
        RequestContextHolder.resetRequestAttributes();
    }

    /** Saves metadata project {name} (its service runs dataset SQL) and returns its id. */
    static Long saveProject(ProgramTest test, String name) {
        JSONObject project = new JSONObject();
        project.put("projectName", name);
        project.put("displayName", "数据模型");
        project.put("databaseName", "ejc_dm");
        assertEquals(0, test.post("/ejc-metadata-web/project/save", project, PLATFORM).getIntValue("code"));
        // The save answer is not used for the id; the id is found by searching the project list
        // for the name, which is unique per run.
        return test.get("/ejc-metadata-web/project/refer/list?searchText=" + name, PLATFORM)
                .getJSONObject("data").getJSONArray("records").getJSONObject(0).getLong("id");
    }

    /**
     * A model on table dm_amount_{run} (rows A 80 and B 150 of this bill, C of another) with column
     * total = amount * 2, shown red above 200, mounted with queryType on a new bill type and granted to
     * role 3001 (user 1001). Returns the bill type code.
     */
    private String mount(int queryType, DataModelEntity model) {
        String table = "dm_amount_" + run;
        jdbcTemplate.execute("create table " + table + " (contract_id bigint, code varchar(64), amount decimal(20,2))");
        // A and B belong to this bill and C to billId + 1, so a correct contract filter returns
        // two rows.
        jdbcTemplate.update("insert into " + table + " values (?, 'A', 80), (?, 'B', 150), (?, 'C', 500)", billId, billId, billId + 1);
        DataModelDataSetEntity dataSet = new DataModelDataSetEntity();
        dataSet.setMdprojectId(saveProject(this, "ejc-dm" + run + "-web"));
        // The placeholder name matches the model's billParam, while the bill mapping's billParam
        // id names the bill field that fills it, here billId.
        dataSet.setSqlContent("select code, amount from " + table + " where contract_id = #{contractId}");
        dataSetService.save(dataSet);
        model.setName("合同金额");
        model.setModelType(1);
        model.setDataSetIds(dataSet.getId().toString());
        model.setBillParam("contractId");
        model.setSequence(1);
        dataModelService.save(model);
        column(model, "code", null);
        DataModelColConditionEntity condition = new DataModelColConditionEntity();
        // total is amount * 2, so A gives 160 and B gives 300; only B passes total > 200 and gets
        // the red style.
        condition.setColId(column(model, "total", "amount * 2").getId());
        condition.setCond("total > 200");
        condition.setColor("red");
        condition.setBold(1);
        conditionService.save(condition);

        String billTypeCode = "DM" + run;
        DataModelBillEntity bill = new DataModelBillEntity();
        bill.setBillTypeCode(billTypeCode);
        bill.setQueryType(queryType);
        bill.setDataModelId(model.getId());
        bill.setBillParam("id");
        billService.save(bill);
        DataModelCustomerBillEntity mounted = new DataModelCustomerBillEntity();
        mounted.setBillTypeCode(billTypeCode);
        mounted.setModelBillId(bill.getId());
        mounted.setDataModelId(model.getId());
        customerBillService.save(mounted);
        DataModelRoleEntity grant = new DataModelRoleEntity();
        grant.setRoleId(3001L);
        // The grant stores the model id through setDatasetId.
        grant.setDatasetId(model.getId());
        roleService.save(grant);
        return billTypeCode;
    }

    private DataModelColumnEntity column(DataModelEntity model, String property, String formula) {
        DataModelColumnEntity column = new DataModelColumnEntity();
        column.setDataModelId(model.getId());
        column.setProperty(property);
        column.setFormula(formula);
        // A plain column gets sequence 1 and a formula column 2, so code comes before total in the
        // columns list.
        column.setSequence(formula == null ? 1 : 2);
        columnService.save(column);
        return column;
    }

    private CommonResponse<List<JSONObject>> query(String billTypeCode, int type) {
        JSONObject bill = new JSONObject();
        bill.put("id", String.valueOf(billId));
        JSONObject param = new JSONObject();
        param.put("billTypeCode", billTypeCode);
        // type is passed as is; the snapshot test uses 2 to query the bill again and 1 to read
        // what is stored.
        param.put("type", type);
        param.put("bill", bill);
        return dataModelService.saveOrQueryDataModelDataByBill(param, request);
    }

    /** The model's rows by code. */
    private static List<JSONObject> rows(CommonResponse<List<JSONObject>> answer) {
        // Requires exactly one model in the answer and sorts its rows by code, so A comes before B
        // whatever order the SQL returns.
        assertEquals(1, answer.getData().size(), String.valueOf(answer.getData()));
        List<JSONObject> rows = answer.getData().get(0).getJSONArray("data").toJavaList(JSONObject.class);
        rows.sort(Comparator.comparing(r -> r.getString("code")));
        return rows;
    }

    @Test
    void aMountedModelAnswersTheBillsRowsWithItsColumns() {
        DataModelEntity model = new DataModelEntity();
        String billTypeCode = mount(1, model);

        CommonResponse<List<JSONObject>> answer = query(billTypeCode, 1);
        assertTrue(answer.isSuccess(), answer.getMsg());
        JSONObject result = answer.getData().get(0);
        assertEquals("合同金额", result.getString("name"));
        assertEquals(model.getId(), result.getLong("dataModelId"));
        assertEquals(billId, result.getLongValue("billId"));
        List<JSONObject> rows = rows(answer);
        assertEquals(List.of("A", "B"), List.of(rows.get(0).getString("code"), rows.get(1).getString("code")));
        assertEquals(0, new BigDecimal("160").compareTo(rows.get(0).getBigDecimal("total")));
        // A, at 160, matches no condition, so its style map is empty.
        assertEquals(new JSONObject(), rows.get(0).getJSONObject("colStyles"));
        assertEquals("red", rows.get(1).getJSONObject("colStyles").getJSONObject("total").getString("color"));
        @SuppressWarnings("unchecked")
        List<DataModelColumnVO> columns = (List<DataModelColumnVO>) result.get("columns");
        assertEquals(List.of("code", "total"), List.of(columns.get(0).getProperty(), columns.get(1).getProperty()));
        assertEquals("total > 200", columns.get(1).getConditionEntities().get(0).getCond());

        // queryDataModelExist lists the ids of the models mounted on the bill type.
        assertEquals(List.of(model.getId()), dataModelService.queryDataModelExist(billTypeCode).getData());
    }

    @Test
    void aBillTypeWithNothingMountedHasNoModel() {
        // Nothing is mounted on this code: query succeeds with a message and null data, while
        // queryDataModelExist reports failure with the same message.
        CommonResponse<List<JSONObject>> answer = query("NONE" + run, 1);
        assertTrue(answer.isSuccess());
        assertEquals("该单据类型未挂载任何数据模型！", answer.getMsg());
        assertNull(answer.getData());
        CommonResponse<List<Long>> exist = dataModelService.queryDataModelExist("NONE" + run);
        assertFalse(exist.isSuccess());
        assertEquals("该单据类型未挂载任何数据模型！", exist.getMsg());
    }

    @Test
    void aModelQueriedOnSaveIsShownFromItsSnapshotUntilSavedAgain() {
        String billTypeCode = mount(2, new DataModelEntity());
        // With queryType 2, a type-2 query stores a snapshot. After A changes to 90, a type-1 read
        // still shows 80, a new type-2 query refreshes it to 90, and later reads show 90.
        assertEquals(0, new BigDecimal("80").compareTo(rows(query(billTypeCode, 2)).get(0).getBigDecimal("amount")));

        jdbcTemplate.update("update dm_amount_" + run + " set amount = 90 where code = 'A'");
        assertEquals(0, new BigDecimal("80").compareTo(rows(query(billTypeCode, 1)).get(0).getBigDecimal("amount")));
        assertEquals(0, new BigDecimal("90").compareTo(rows(query(billTypeCode, 2)).get(0).getBigDecimal("amount")));
        assertEquals(0, new BigDecimal("90").compareTo(rows(query(billTypeCode, 1)).get(0).getBigDecimal("amount")));
    }

    @Test
    void formulasCountBlanksAsZeroAndConditionsNameKnownFields() {
        JSONObject row = JSONObject.parseObject("{\"a\":\"10\",\"b\":4,\"c\":\"\",\"state\":\"已完成\"}");
        // The blank c counts as 0: (10 + 0) / 4 = 2.5.
        assertEquals(0, new BigDecimal("2.5").compareTo((BigDecimal) CalculatorUtils.getResult("(a + c) / b", row)));
        // Division keeps eight decimal places, so 1 / 3 gives 0.33333333.
        assertEquals(0, new BigDecimal("0.33333333").compareTo((BigDecimal) CalculatorUtils.getResult("1 / 3", row)));
        // Dividing by the blank, which counts as zero, and an incomplete expression both give null
        // rather than throwing.
        assertNull(CalculatorUtils.getResult("a / c", row));
        assertNull(CalculatorUtils.getResult("a +", row));

        DataModelColumnVO column = new DataModelColumnVO();
        column.setProperty("d");
        List<DataModelColumnVO> columns = List.of(column);
        // Conditions may compare text values and join comparisons with &&.
        assertTrue(CalculatorUtils.getFiled("a >= 10 && state == '已完成'", row, columns, LoggerFactory.getLogger(getClass())));
        // a < 0 is false, so this holds only through d < b, where d is a declared column missing
        // from the row.
        assertTrue(CalculatorUtils.getFiled("d < b || a < 0", row, columns, LoggerFactory.getLogger(getClass())));
        // e is neither a row field nor a declared column, so the condition is false.
        assertFalse(CalculatorUtils.getFiled("e > 0", row, columns, LoggerFactory.getLogger(getClass())));
    }

    @Test
    void theWorkflowHooksLetEveryStepPass() {
        // These are the bean names of the model services; each one must let a submit step pass for
        // this bill id and state 1.
        for (String name : List.of("dataModel", "dataModelBill", "dataModelColumn", "dataModelCus", "dataModelCustomerBill",
                "dataModelData", "dataModelDataSet", "dataModelRole", "dataModelTenantColumn")) {
            assertTrue(context.getBean(name, ICommonBusinessService.class).beforeSubmitProcessor(billId, 1, "提交").isSuccess(), name);
        }
    }
}
