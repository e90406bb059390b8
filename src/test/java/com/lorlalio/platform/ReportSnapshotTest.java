/*
 * Seeds contracts and report bills directly in the database, then compares the figures of several
 * contract report services read live with those read from a saved snapshot. saveESData makes a
 * snapshot as the current caller. Its id is then looked up in ejc_incontract_report by tenant and
 * report type, and snapshot() builds the query that reads it back with range es. rows() and
 * signQuality() turn the view objects into short text rows, so whole reports compare as lists,
 * with amounts shown in ten thousands. Most tests call as PortalTest.ownTenant with the org
 * switched to 110000, and InvocationInfoProxy must be set to that caller before each service call.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorlalio.foundation.incontract.service.IIncontractService;
import com.lorlalio.foundation.report.service.HonouragreementRiskMonitorStatementService;
import com.lorlalio.foundation.report.service.IIncontractSignQualityAnalyseService;
import com.lorlalio.foundation.report.service.IIncontractTypeAnalyseService;
import com.lorlalio.foundation.report.service.IMajorRiskAccountReportService;
import com.lorlalio.foundation.report.service.IPlanEfficiencyService;
import com.lorlalio.foundation.report.service.OwnerTypeService;
import com.lorlalio.foundation.report.vo.HonouragreementRiskMonitorStatementVO;
import com.lorlalio.foundation.report.vo.MajorRiskAccountReportVO;
import com.lorlalio.foundation.report.vo.PlanEfficiencyVO;
import com.lorlalio.foundation.report.vo.OwnerTypeVO;
import com.lorlalio.foundation.support.service.IDefdocDetailService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Snapshots of the contract reports (no route): the owner type analysis saved into its index under
 * a report id, and read back from there (range es) or live from the contracts.
 */
class ReportSnapshotTest extends ProgramTest {

    @Autowired
    private OwnerTypeService ownerTypeService;

    @Autowired
    private IIncontractTypeAnalyseService typeAnalyseService;

    @Autowired
    private IIncontractSignQualityAnalyseService signQualityService;

    @Autowired
    private HonouragreementRiskMonitorStatementService riskMonitorStatementService;

    @Autowired
    private IMajorRiskAccountReportService majorRiskAccountReportService;

    @Autowired
    private IPlanEfficiencyService planEfficiencyService;

    @Autowired
    private IIncontractService incontractService;

    @Autowired
    private IDefdocDetailService defdocDetailService;

    @Autowired
    private JdbcTemplate jdbc;

    /** The query of a snapshot: its index (range es) and report id. */
    private static QueryParam snapshot(Long reportId) {
        // Both parameters matter: range es reads the saved index instead of live data, and
        // reportId selects which snapshot.
        QueryParam param = new QueryParam();
        param.getParams().put("range", new Parameter("eq", "es"));
        param.getParams().put("reportId", new Parameter("eq", reportId.toString()));
        return param;
    }

    /** Owner type, amount in ten thousands and contract count of each row, the subtotal last. */
    private List<String> rows(QueryParam param, String caller) {
        // rows() sets the caller itself before querying, so each read runs as the caller passed
        // in.
        InvocationInfoProxy.fromAuthority(caller);
        List<OwnerTypeVO> list = ownerTypeService.queryList(param);
        // The subtotal row has no promoterNature, so its name is used instead; stripTrailingZeros
        // turns an amount such as 300.00 into 300 for exact text comparison.
        return list.stream().map(vo -> (vo.getPromoterNature() == null ? vo.getPromoterNatureName() : vo.getPromoterNature())
                + ":" + vo.getSumAmount().stripTrailingZeros().toPlainString() + ":" + vo.getContractNumber()
                + ":" + vo.getProportion().stripTrailingZeros().toPlainString()).collect(Collectors.toList());
    }

    @Test
    void ownerTypeSnapshotIsReadBackFromItsIndex() {
        // the caller's org 110000 holds 111000 below it; 120000 is another branch
        String caller = PortalTest.ownTenant().replace("orgId=100000", "orgId=110000");
        // Two owner type archive items with unique codes; their ids become the promoter_nature
        // values written below.
        Long gov = PortalTest.archiveItem(this, defdocDetailService, "portal_owner", "gov" + System.nanoTime(), "政府投资");
        Long firm = PortalTest.archiveItem(this, defdocDetailService, "portal_owner", "firm" + System.nanoTime(), "企业投资");
        Date today = new Date();
        Long govHere = PortalTest.contract(incontractService, caller, 110000, 1, "施工类合同", "1000000", today);
        Long govBelow = PortalTest.contract(incontractService, caller, 111000, 2, "施工类合同", "2000000", today);
        Long firmHere = PortalTest.contract(incontractService, caller, 110000, 3, "施工类合同", "1000000", today);
        Long govOtherBranch = PortalTest.contract(incontractService, caller, 120000, 4, "施工类合同", "4000000", today);
        // promoter_nature holds the archive item id as text, so the report rows are keyed by that
        // id.
        jdbc.update("update ejc_incontract set promoter_nature = ? where id in (?, ?, ?)", gov.toString(), govHere, govBelow, govOtherBranch);
        jdbc.update("update ejc_incontract set promoter_nature = ? where id = ?", firm.toString(), firmHere);

        InvocationInfoProxy.fromAuthority(caller);
        assertEquals("生成业主类型分析统计成功", ownerTypeService.saveESData("业主类型").getMsg());
        // The latest snapshot of this tenant and report type.
        Long reportId = reportId(caller, "业主类型分析统计");

        // Gov: 1000000 + 2000000 = 3000000, shown as 300 over 2 contracts; the 4000000 on branch
        // 120000 is outside 110000 and left out. Firm adds 100 over 1 contract, and the subtotal
        // of 400 over 3 gives proportions of 75 and 25.
        List<String> expected = List.of(gov + ":300:2:75", firm + ":100:1:25", "小计:400:3:100");
        assertEquals(expected, rows(snapshot(reportId), caller));

        // the live figures are the same while the contracts stay; the snapshot keeps them after a change
        assertEquals(expected, rows(new QueryParam(), caller));
        jdbc.update("update ejc_incontract set contract_amount = 9000000 where id = ?", firmHere);
        // With firm's amount at 9000000, the live report becomes firm 900 and gov 300 of 1200 (75
        // and 25 per cent), listed largest first, while the snapshot below still returns the
        // earlier figures.
        assertEquals(List.of(firm + ":900:1:75", gov + ":300:2:25", "小计:1200:3:100"), rows(new QueryParam(), caller));
        assertEquals(expected, rows(snapshot(reportId), caller));
    }

    /** The report id of the tenant's latest snapshot of the type. */
    private Long reportId(String caller, String reportType) {
        // Takes the digits after tenantid= up to the first semicolon of the caller string.
        String tenant = caller.replaceAll("tenantid=(\\d+);.*", "$1");
        // Newest by create_time, so a test that saves the same type twice reads back its last
        // snapshot.
        return jdbc.queryForObject("select id from ejc_incontract_report where tenant_id = ? and report_type = ? order by create_time desc limit 1",
                Long.class, Long.valueOf(tenant), reportType);
    }

    @Test
    void typeAndSignQualitySnapshotsMatchTheLiveFigures() {
        String caller = PortalTest.ownTenant().replace("orgId=100000", "orgId=110000");
        Long a = PortalTest.contract(incontractService, caller, 110000, 1, "施工类合同", "1000000", new Date());
        Long b = PortalTest.contract(incontractService, caller, 111000, 2, "投资类合同", "3000000", new Date());
        jdbc.update("update ejc_incontract set price_method = '固定单价', rcj_adjustable = '是', advance_payment_exit = '是',"
                + " monthly_payment_proportion = 85, node_payment_proportion = 75, settlement_time_limit = 3 where id = ?", a);
        jdbc.update("update ejc_incontract set price_method = '固定总价', rcj_adjustable = '否', advance_payment_proportion = 0,"
                + " monthly_payment_proportion = 60 where id = ?", b);
        InvocationInfoProxy.fromAuthority(caller);
        assertEquals("生成承包类型分析成功", typeAnalyseService.saveESData("承包类型").getMsg());
        assertEquals("生成签约质量分析成功", signQualityService.saveESData("签约质量").getMsg());

        List<String> types = typeAnalyseService.queryList(snapshot(reportId(caller, "承包类型分析"))).stream()
                .map(vo -> vo.getNum() + vo.getContractType() + ":" + vo.getContractAmount().stripTrailingZeros().toPlainString()
                        + ":" + vo.getContractNumber()).collect(Collectors.toList());
        // Every contract type appears even with no contracts, as 0:0, numbered 1 to 7, with the
        // subtotal as 8: a's 1000000 and b's 3000000 give 100 and 300, and 400 over 2 contracts.
        assertEquals(List.of("1施工类合同:100:1", "2投资类合同:300:1", "3课题研发:0:0", "4设计咨询:0:0", "5战略协议:0:0",
                "6销售类合同:0:0", "7其它:0:0", "8小计:400:2"), types);
        // The live figures must equal the snapshot row for row.
        assertEquals(types, typeAnalyseService.queryList(new QueryParam()).stream()
                .map(vo -> vo.getNum() + vo.getContractType() + ":" + vo.getContractAmount().stripTrailingZeros().toPlainString()
                        + ":" + vo.getContractNumber()).collect(Collectors.toList()));

        List<String> quality = signQuality(snapshot(reportId(caller, "签约质量分析")));
        assertEquals(quality, signQuality(new QueryParam()));
        // Each contract falls into one bucket per condition: a (100), with 85 monthly and
        // settlement_time_limit 3, counts under ≥ 80% and ≤6个月; b (300), with 60 monthly and no
        // settlement limit set, counts under < 70% and 不明确. containsAll lets rows for empty
        // buckets be present as well.
        assertTrue(quality.containsAll(List.of("计价方式:2:400", "固定单价:1:100", "固定总价:1:300", "可调:1:100", "不可调:1:300",
                "有预付款:1:100", "无预付款:1:300", "月进度付款 ≥ 80%:1:100", "月进度付款 < 70%:1:300", "节点进度付款条件:1:100",
                "≤6个月:1:100", "不明确:1:300")), quality.toString());
    }

    /** Condition, contract count and amount of the sign quality rows, in their report order. */
    private List<String> signQuality(QueryParam param) {
        return signQualityService.queryList(param).stream().map(vo -> vo.getSignCondition() + ":" + vo.getContractNumber()
                + ":" + vo.getContractAmount().stripTrailingZeros().toPlainString()).collect(Collectors.toList());
    }

    @Test
    void riskMonitorStatementJoinsTheLatestDurationBill() {
        String caller = PortalTest.ownTenant().replace("orgId=100000", "orgId=110000");
        long tenant = Long.parseLong(caller.replaceAll("tenantid=(\\d+);.*", "$1"));
        long contractId = System.nanoTime();
        // A risk monitor bill (dr 0, bill_state 3) for a contract of 20000000, plus a duration
        // bill for the same contract_id with 65 delay days, principal 业主 and a production value of
        // 5000000.
        jdbc.update("insert into ejc_honouragreement_risk_monitor (id, tenant_id, dr, bill_state, contract_id, contract_name, org_id,"
                + " contract_amount, cumulative_confirmation_rate, create_time) values (?, ?, 0, 3, ?, '监控合同', 110000, 20000000, 90, now())",
                contractId, tenant, contractId);
        jdbc.update("insert into ejc_honouragreement_duration_management (id, tenant_id, dr, bill_state, contract_id, project_status,"
                + " key_node_work_delay_days, work_delay_principal, production_value, create_time)"
                + " values (?, ?, 0, 3, ?, '在施', 65, '业主', 5000000, now())", contractId + 1, tenant, contractId);
        InvocationInfoProxy.fromAuthority(caller);

        QueryParam param = new QueryParam();
        // The bucket ge60lt90 is expected to include the 65 delay days, and significantRisk 是 must
        // match this bill as well.
        param.getParams().put("delayDays", new Parameter("eq", "ge60lt90"));
        param.getParams().put("significantRisk", new Parameter("eq", "是"));
        List<HonouragreementRiskMonitorStatementVO> rows = riskMonitorStatementService.queryRiskMonitorList(param).getRecords();
        assertEquals(1, rows.size());
        // 20000000 shown in ten thousands is 2000; the conversion efficiency of 25 is 5000000 /
        // 20000000 as a percentage.
        assertEquals(0, new BigDecimal("2000").compareTo(rows.get(0).getContractAmount()));
        assertEquals(0, new BigDecimal("25").compareTo(rows.get(0).getAllContractConversionEfficiency()));
        // queryNumber finds this bill under owner and none under self, given the principal 业主.
        assertEquals(1L, riskMonitorStatementService.queryNumber(new QueryParam(), "owner"));
        assertEquals(0L, riskMonitorStatementService.queryNumber(new QueryParam(), "self"));
    }

    @Test
    void riskLedgerAndPlanEfficiencyRowsAreSnapshotToo() {
        String caller = PortalTest.ownTenant().replace("orgId=100000", "orgId=110000");
        long tenant = Long.parseLong(caller.replaceAll("tenantid=(\\d+);.*", "$1"));
        long id = System.nanoTime();
        PortalTest.contract(incontractService, caller, 110000, 1, "施工类合同", "20000000", new Date());
        jdbc.update("insert into ejc_honouragreement_major_risk_account (id, tenant_id, dr, bill_state, project_id, project_name, org_id,"
                + " project_status, create_time) values (?, ?, 0, 3, 1, '风险项目', 110000, '在施', now())", id, tenant);
        // The detail row is linked through major_risk_account_id; its memo, and its grade 高 that
        // the live query filters on, are read back from the ledger.
        jdbc.update("insert into ejc_honouragreement_major_risk_account_detail (id, tenant_id, dr, major_risk_account_id, risk_memo,"
                + " risk_grade, create_time) values (?, ?, 0, ?, '风险一', '高', now())", id + 1, tenant, id);
        jdbc.update("insert into ejc_negotiation_plan_effective_record (id, tenant_id, dr, bill_state, project_id, org_id, contract_amount,"
                + " sign_date, create_time) values (?, ?, 0, 3, 1, 110000, 20000000, now(), now())", id, tenant);
        jdbc.update("insert into ejc_plan_project_detail (id, tenant_id, dr, strategic_target_amount) values (?, ?, 0, 1000000)", id + 2, tenant);
        // This row links the effective record (id) to the plan project detail (id + 2); it reuses
        // id + 1, which lives in a different table from the risk detail.
        jdbc.update("insert into ejc_negotiation_plan_effective_record_contract (id, tenant_id, dr, effective_record_id,"
                + " completed_target_profit, plan_project_detail_id) values (?, ?, 0, ?, 500000, ?)", id + 1, tenant, id, id + 2);
        InvocationInfoProxy.fromAuthority(caller);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        QueryParam live = new QueryParam();
        live.getParams().put("riskGrade", new Parameter("eq", "高"));
        // The in parameter takes a comma-separated list of statuses.
        live.getParams().put("projectStatus", new Parameter("in", "在施,完工"));
        MajorRiskAccountReportVO risk = majorRiskAccountReportService.queryPage(live).getRecords().get(0);
        assertEquals("风险一:" + today, risk.getRiskMemo() + ":" + risk.getSignDate());
        assertEquals("生成重大风险台账报表统计成功", majorRiskAccountReportService.saveESData("台账").getMsg());
        assertEquals("风险一", majorRiskAccountReportService.queryPage(snapshot(reportId(caller, "重大风险台账"))).getRecords().get(0).getRiskMemo());

        QueryParam profit = new QueryParam();
        // The filter is given in yuan: 500000 ≥ 100000 keeps the row, even though the row shows
        // 50.
        profit.getParams().put("completedTargetProfit", new Parameter("ge", "100000"));
        PlanEfficiencyVO plan = planEfficiencyService.queryPage(profit).getRecords().get(0);
        // Amounts display in ten thousands: 20000000 gives 2000, 1000000 gives 100 and 500000
        // gives 50, and the sign date shows as today's yyyy-MM-dd.
        assertEquals("2000:100:50:" + today, plan.getContractAmount().stripTrailingZeros().toPlainString() + ":"
                + plan.getStrategicTargetAmount().stripTrailingZeros().toPlainString() + ":"
                + plan.getCompletedTargetProfit().stripTrailingZeros().toPlainString() + ":" + plan.getSignDateShow());
        assertEquals("生成合同谈判策划创效成功", planEfficiencyService.saveESData("创效").getMsg());
        PlanEfficiencyVO indexed = planEfficiencyService.queryPage(snapshot(reportId(caller, "合同谈判策划创效"))).getRecords().get(0);
        assertEquals(0, new BigDecimal("50").compareTo(indexed.getCompletedTargetProfit()));
        QueryParam bounded = snapshot(reportId(caller, "合同谈判策划创效"));
        // With the same ge 100000 bound added to the snapshot query, the one snapshot row is still
        // expected to be found.
        bounded.getParams().put("completedTargetProfit", new Parameter("ge", "100000"));
        assertEquals(1, planEfficiencyService.queryPage(bounded).getTotal());
    }

    @Test
    void aTenantWithoutContractsStillGetsItsSnapshots() {
        // The unmodified ownTenant caller, with no contracts seeded by this test, still gets a
        // success message from both saves.
        InvocationInfoProxy.fromAuthority(PortalTest.ownTenant());
        assertEquals("生成业主类型分析统计成功", ownerTypeService.saveESData("业主类型").getMsg());
        assertEquals("生成承包类型分析成功", typeAnalyseService.saveESData("承包类型").getMsg());
    }
}
