/*
 * Checks the portal endpoints against contracts that each test creates itself. The contracts go in
 * through the incontract bean under a caller with a fresh tenant, and extra columns are set with
 * plain SQL. Each endpoint is then asked about section 110000, and its answer is compared with
 * sums worked out by hand. Amounts come back in units of ten thousand, so a contract of 1000000 is
 * read as 100. Sections and owner types are items of platform archives, and archiveItem creates an
 * archive through the support endpoints when it is missing.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.incontract.bean.IncontractEntity;
import com.lorlalio.foundation.incontract.service.IIncontractService;
import com.lorlalio.foundation.support.bean.DefdocDetailEntity;
import com.lorlalio.foundation.support.service.IDefdocDetailService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The dashboard of ejc-incontract-web (/portal/): the sections from the archive zzkj_org, and the
 * figures over a section's submitted and approved contracts, in ten thousands.
 */
class PortalTest extends ProgramTest {

    private static final String PORTAL = "/ejc-incontract-web/portal/";

    @Autowired
    private IIncontractService incontractService;

    @Autowired
    private IDefdocDetailService defdocDetailService;

    /**
     * Sets columns that the contract helper doesn't fill, such as promoter_nature, the location
     * and the quality and risk flags.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /** An item of the platform's archive of the code (made when missing); returns the item's id. */
    static Long archiveItem(ProgramTest test, IDefdocDetailService items, String archiveCode, String code, String name) {
        // The archive is looked up by its code in the reference list; only the first page of ten
        // is read, and the first record found is taken as the archive.
        String list = "/ejc-support-web/defdoc/list/ref?pageNumber=1&pageSize=10&searchText=" + archiveCode;
        // When no archive matches, one is created with the code and the list is read again, so the
        // archive id always comes from the listing.
        if (test.get(list, PLATFORM).getJSONObject("data").getJSONArray("records").isEmpty()) {
            JSONObject archive = JSONObject.parseObject("{\"name\":\"档案\",\"sequence\":1,\"attrs\":[{}]}");
            archive.put("code", archiveCode);
            assertEquals("保存成功", test.post("/ejc-support-web/defdoc/saveOrUpdate", archive, PLATFORM).getString("msg"));
        }
        Long archiveId = test.get(list, PLATFORM).getJSONObject("data").getJSONArray("records").getJSONObject(0).getLong("id");
        // The item is saved through the bean under the platform caller, which is set on this
        // thread and cleared right after the save.
        InvocationInfoProxy.fromAuthority(PLATFORM);
        DefdocDetailEntity item = new DefdocDetailEntity();
        item.setDefdocId(archiveId);
        item.setCode(code);
        item.setName(name);
        item.setSequence(1);
        item.setEnabled(1);
        // The id comes from the saved entity, which saveOrUpdate fills in.
        items.saveOrUpdate(item, false);
        InvocationInfoProxy.reset();
        return item.getId();
    }

    /** Saves a submitted contract through the bean, as the caller; returns its id. */
    static Long contract(IIncontractService service, String caller, long orgId, long projectId, String type, String amount, Date signDate) {
        // The contract is saved under the given caller, so it belongs to that caller's tenant, and
        // the caller is cleared once the save is done.
        InvocationInfoProxy.fromAuthority(caller);
        IncontractEntity contract = new IncontractEntity();
        contract.setOrgId(orgId);
        contract.setProjectId(projectId);
        contract.setProjectName("项目" + projectId);
        contract.setContractName("合同" + projectId);
        contract.setType(type);
        contract.setContractAmount(new BigDecimal(amount));
        contract.setSignDate(signDate);
        // Bill state 1 is enough for the contract to count in every portal figure that these tests
        // check.
        contract.setBillState(1);
        service.saveOrUpdate(contract, false);
        InvocationInfoProxy.reset();
        return contract.getId();
    }

    /** A caller of a tenant of its own, at the group's top org. */
    static String ownTenant() {
        // The tenant id is 700000000 plus nanoTime modulo 100000000, so separate tests are
        // unlikely to share a tenant and see each other's contracts; orgId 100000 is the group's
        // top org.
        return "tenantid=" + (700000000L + System.nanoTime() % 100000000L) + ";userId=1001;userCode=zhangsan;u_usercode=zhangsan;token=t;orgId=100000";
    }

    private static BigDecimal number(JSONObject json, String key) {
        return json.getBigDecimal(key);
    }

    @Test
    void sectionsAreTheItemsOfTheOrgArchive() {
        // A fresh code on each run makes the new item identifiable among any items left by earlier
        // runs.
        String code = Long.toString(System.nanoTime());
        archiveItem(this, defdocDetailService, "zzkj_org", code, "专业板块" + code);
        // queryOrgList returns the zzkj_org items as pairs, where value is the item's code and
        // name is its name.
        JSONArray sections = get(PORTAL + "queryOrgList", PLATFORM).getJSONArray("data");
        assertTrue(sections.stream().map(o -> (JSONObject) o)
                .anyMatch(o -> code.equals(o.getString("value")) && ("专业板块" + code).equals(o.getString("name"))), sections.toJSONString());
    }

    @Test
    void figuresSumTheSectionsContracts() {
        String caller = ownTenant();
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        Date today = new Date();
        // section 110000 holds its own org and 111000 below it; 120000 is another branch
        Long a = contract(incontractService, caller, 110000, 1, "施工类合同", "1000000", today);
        Long b = contract(incontractService, caller, 111000, 2, "施工类合同", "2000000", today);
        contract(incontractService, caller, 110000, 2, "投资类合同", "1500000", today);
        contract(incontractService, caller, 110000, 1, "施工类合同", "1000000", lastYear.getTime());
        contract(incontractService, caller, 120000, 3, "施工类合同", "5000000", today);
        Long owner = archiveItem(this, defdocDetailService, "portal_owner", "gov" + System.nanoTime(), "政府投资");
        // Only contracts a and b get the owner type, stored as the item id in text form; the
        // construction contract from last year keeps none.
        jdbc.update("update ejc_incontract set promoter_nature = ? where id in (?, ?)", owner.toString(), a, b);

        JSONObject survey = get(PORTAL + "queryProjectSurveyData?section=110000", caller).getJSONObject("data");
        // amount is 100 + 200 + 150 = 450 for this year's contracts in the section, and projectNum
        // is 2 because those contracts cover projects 1 and 2; branch 120000's 500 is left out.
        assertEquals(0, new BigDecimal("450").compareTo(number(survey, "amount")), survey.toJSONString());
        assertEquals(2, survey.getIntValue("projectNum"));
        assertEquals(0, new BigDecimal("100").compareTo(number(survey, "lastYearAmount")));
        // yearOnYear is this year's amount less last year's: 450 - 100 = 350. Every contract this
        // year is dated today, so the quarter also holds all 450.
        assertEquals(0, new BigDecimal("350").compareTo(number(survey, "yearOnYear")));
        assertEquals(0, new BigDecimal("450").compareTo(number(survey, "quarterAmount")));
        JSONObject first = survey.getJSONArray("orgList").getJSONObject(0);
        // The first orgList row carries 250, which matches org 110000's own contracts of 100 +
        // 150; the row's name comes from the server.
        assertEquals("华东分公司", first.getString("orgName"));
        assertEquals(0, new BigDecimal("250").compareTo(number(first, "contractAmount")));

        JSONObject types = get(PORTAL + "contractedTypeColumnarData?section=110000", caller).getJSONObject("data");
        List<String> rows = types.getJSONArray("list").stream().map(o -> (JSONObject) o)
                .map(o -> o.getString("typeName") + ":" + o.getBigDecimal("contractAmount").stripTrailingZeros().toPlainString()
                        + ":" + o.getIntValue("projectNum") + ":" + o.getBigDecimal("ratio").stripTrailingZeros().toPlainString())
                .collect(Collectors.toList());
        // The type split also counts last year's contract: construction is 100 + 200 + 100 = 400
        // over two projects, and investment is 150. Their shares of 550 are 72.73 and 27.27
        // percent.
        assertEquals(List.of("施工类合同:400:2:72.73", "投资类合同:150:1:27.27"), rows);

        JSONArray owners = get(PORTAL + "queryOwnerTypeData?section=110000&type=施工类合同", caller).getJSONObject("data").getJSONArray("list");
        assertEquals(2, owners.size(), owners.toJSONString());
        assertEquals("政府投资", owners.getJSONObject(0).getString("name"));
        // The construction amount splits by owner: 政府投资 holds a + b = 300, and last year's
        // contract, which has no owner, is the row with a null name and 100.
        assertEquals(0, new BigDecimal("300").compareTo(owners.getJSONObject(0).getBigDecimal("value")));
        assertNull(owners.getJSONObject(1).getString("name"));
        assertEquals(0, new BigDecimal("100").compareTo(owners.getJSONObject(1).getBigDecimal("value")));
    }

    @Test
    void mapQualityAndRiskOfTheSection() {
        String caller = ownTenant();
        Long a = contract(incontractService, caller, 110000, 1, "施工类合同", "1000000", new Date());
        Long b = contract(incontractService, caller, 111000, 2, "施工类合同", "3000000", new Date());
        // a (100) lies in Jiangsu, with an adjustable price, 85 % monthly payment, a settlement
        // limit and an operation benefit; b (300) lies in Guangdong with 60 % payment and none of
        // the other flags.
        jdbc.update("update ejc_incontract set project_location = '江苏省南京市江宁区', rcj_adjustable = '是', monthly_payment_proportion = 85,"
                + " settlement_time_limit = 3, period_breach_no_limit = 1, project_operation_benefit = 1 where id = ?", a);
        jdbc.update("update ejc_incontract set project_location = '广东省深圳市南山区', monthly_payment_proportion = 60 where id = ?", b);

        JSONObject map = get(PORTAL + "queryProjectMapData?section=110000&name=广东省", caller).getJSONObject("data");
        List<String> provinces = map.getJSONArray("list").stream().map(o -> (JSONObject) o)
                .map(o -> o.getString("pinYin") + ":" + o.getIntValue("value") + ":" + o.getBigDecimal("contractAmount").stripTrailingZeros().toPlainString())
                .sorted().collect(Collectors.toList());
        // Provinces come back as pinyin, with a count and an amount, and are sorted here so that
        // the answer's order doesn't matter; asking with name=广东省 lists b's project, 项目2.
        assertEquals(List.of("guangdong:1:300", "jiangsu:1:100"), provinces);
        assertEquals("项目2", map.getJSONArray("projectList").getJSONObject(0).getString("projectName"));

        // Each quality band shares 400 in total: b's 300 is 75 % and a's 100 is 25 %; b falls in
        // the low payment band, the not-adjustable band and the no-time-limit band.
        assertEquals(List.of("低:300:75", "高:100:25"), quality("proportion", caller));
        assertEquals(List.of("不可调:300:75", "可调:100:25"), quality("adjustable", caller));
        assertEquals(List.of("低:100:25", "无:300:75"), quality("limitTime", caller));

        JSONObject indicators = get(PORTAL + "querySigningIndicatorsData?section=110000", caller).getJSONObject("data");
        JSONObject branch = indicators.getJSONArray("ratioList").getJSONObject(1);
        assertEquals("华东分公司", branch.getString("orgName"));
        // The second ratioList row carries undertakeBenefit 100, which is a's amount and the only
        // contract with project_operation_benefit set.
        assertEquals(0, new BigDecimal("100").compareTo(branch.getBigDecimal("undertakeBenefit")));

        JSONObject risk = get(PORTAL + "queryRiskAnalysisData?section=110000&contrast=liquidatedDamages", caller).getJSONObject("data");
        // With the liquidatedDamages contrast, the two contracts fall on opposite sides, so each
        // array holds a single 1.
        assertEquals("[0,1]", risk.getJSONArray("yesNum").toJSONString());
        assertEquals("[1,0]", risk.getJSONArray("noNum").toJSONString());
        // When orgId=111000 narrows the section, only contract b remains, and without a contrast
        // parameter the answer reports adjustable.
        JSONObject department = get(PORTAL + "queryRiskAnalysisData?section=110000&orgId=111000", caller).getJSONObject("data");
        assertEquals(1, department.getJSONArray("list").size());
        assertEquals("adjustable", department.getString("contrast"));
    }

    /** The rows of a signing quality answer: band, amount and share of the amount. */
    private List<String> quality(String type, String caller) {
        // Formats each row as band:amount:ratio, with trailing zeros stripped, and sorts the rows
        // so that the answer's order doesn't matter.
        return get(PORTAL + "querySigningQualityData?section=110000&type=" + type, caller).getJSONObject("data").getJSONArray("list")
                .stream().map(o -> (JSONObject) o)
                .map(o -> o.getString("typeName") + ":" + o.getBigDecimal("contractAmount").stripTrailingZeros().toPlainString()
                        + ":" + o.getBigDecimal("ratio").stripTrailingZeros().toPlainString())
                .sorted().collect(Collectors.toList());
    }
}
