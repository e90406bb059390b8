/*
 * Builds the portal home-page dashboard figures by turning rows from PortalMapper into ordered
 * fastjson objects. Each public query first calls condition to get a parameter map. That map holds
 * the tenant of the current invocation and, for a given section, the section's organization id
 * plus its children from IOrgApi. The mapper rows are then totalled and turned into percentage
 * shares or growth rates through ComputeUtil. Where rows carry only organization ids, orgNames
 * resolves the names in one batch call. No state is kept between calls besides the two injected
 * collaborators.
 */
package com.lorlalio.foundation.portal.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.portal.mapper.PortalMapper;
import com.lorlalio.foundation.portal.service.IPortalService;
import com.lorlalio.foundation.portal.vo.ContractedTypeVO;
import com.lorlalio.foundation.portal.vo.DataModelVO;
import com.lorlalio.foundation.portal.vo.EfficiencyVO;
import com.lorlalio.foundation.portal.vo.ProjectMapVO;
import com.lorlalio.foundation.portal.vo.RiskAnalysisVO;
import com.lorlalio.foundation.portal.vo.SigningIndicatorsMapVO;
import com.lorlalio.foundation.portal.vo.SigningIndicatorsVO;
import com.lorlalio.foundation.portal.vo.SigningQualityVO;
import com.lorlalio.foundation.portal.vo.SurveyVO;
import com.lorlalio.foundation.utils.AddressResolutionUtil;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 门户服务：首页看板的各项统计，取自当前租户已提交和已审批（单据状态1、3）的合同，金额单位为万元。
 * section 为专业板块（档案 zzkj_org 的编码，即组织id），给出时只统计该组织及其下级组织的合同。
 */
@Service("portalService")
public class PortalServiceImpl implements IPortalService {

    /**
     * Multiplier that turns a ratio from safeDiv into a percentage, e.g. 0.25 becomes 25.
     */
    private static final BigDecimal HUNDRED = new BigDecimal(100);

    @Autowired
    private PortalMapper portalMapper;

    /**
     * Used by condition to expand a section into its child organizations and by orgNames to fetch
     * names; in both places a failed or empty response is tolerated rather than raised.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * 查询条件：租户，以及专业板块下的组织
     */
    private Map<String, Object> condition(String section) {
        Map<String, Object> map = new HashMap<>();
        // The tenant filter is always set, so every query is confined to the current invocation's
        // tenant even when section is blank.
        map.put("tenantId", InvocationInfoProxy.getTenantid());
        if (StringUtils.isNotBlank(section)) {
            // section must be a numeric organization id; a non-numeric value makes Long.valueOf
            // throw NumberFormatException, which propagates to the caller.
            Long sectionId = Long.valueOf(section);
            List<Long> orgIds = new ArrayList<>();
            // The section itself goes in first, so if the child lookup fails or returns nothing
            // the filter still covers the section's own contracts.
            orgIds.add(sectionId);
            CommonResponse<List<OrgVO>> children = iOrgApi.findChildrenByParentId(sectionId);
            if (children.isSuccess() && children.getData() != null) {
                for (OrgVO org : children.getData()) {
                    // contains skips ids already present, such as a child response that repeats
                    // the section id; the check is linear, so the cost grows with the square of
                    // the number of children.
                    if (!orgIds.contains(org.getId())) {
                        orgIds.add(org.getId());
                    }
                }
            }
            // orgIds is put only when section is given; with a blank section the map carries no
            // org key at all.
            map.put("orgIds", orgIds);
        }
        return map;
    }

    /**
     * 组织名称，按组织id
     */
    private Map<Long, String> orgNames(List<Long> orgIds) {
        Map<Long, String> names = new HashMap<>();
        // Null ids are dropped and duplicates removed, so rows for the same organization across
        // the two lists in queryProjectSurveyData yield one id.
        List<Long> ids = orgIds.stream().filter(id -> id != null).distinct().collect(Collectors.toList());
        if (ids.isEmpty()) {
            // Returning early avoids a remote call when no row has an organization id.
            return names;
        }
        CommonResponse<List<OrgVO>> orgs = iOrgApi.findAllByIds(ids);
        // If the lookup fails or returns no data, the map stays empty and callers set null
        // organization names instead of failing.
        if (orgs.isSuccess() && orgs.getData() != null) {
            for (OrgVO org : orgs.getData()) {
                names.put(org.getId(), org.getName());
            }
        }
        return names;
    }

    private static BigDecimal zeroIfNull(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }

    /**
     * 增长率（%）：(本期 - 对比期) / 对比期 × 100，对比期为0时为0
     */
    private static BigDecimal growth(BigDecimal current, BigDecimal before) {
        // Both arguments are non-null here because every caller passes them through zeroIfNull;
        // e.g. current 120 and before 100 give (120 - 100) / 100 × 100 = 20, while current 80
        // gives -20.
        return ComputeUtil.safeMultiply(ComputeUtil.safeDiv(current.subtract(before), before), HUNDRED);
    }

    /**
     * 经营数据：本年签约额与项目个数，同比去年；本季度签约额，环比上季度、同比去年同季度；各组织签约额与承接效益
     */
    @Override
    public JSONObject queryProjectSurveyData(String section, String year, String contractType) {
        Calendar now = Calendar.getInstance();
        // A given year must parse as an int or parseInt throws; a blank year means the current
        // year. Calendar months are zero-based, so August gives 7 / 3 + 1 = 3, and any year other
        // than the current one, including a future year, uses quarter 4.
        int thisYear = StringUtils.isNotBlank(year) ? Integer.parseInt(year) : now.get(Calendar.YEAR);
        // 当年取当前季度，往年取第四季度
        int quarter = thisYear == now.get(Calendar.YEAR) ? now.get(Calendar.MONTH) / 3 + 1 : 4;

        Map<String, Object> map = condition(section);
        map.put("contractType", contractType);
        map.put("year", thisYear);
        map.put("lastYear", thisYear - 1);
        // These five queries run before any quarter key is in the map, so they receive only the
        // yearly parameters; null sums become zero, and a null project count is handled when the
        // response is built.
        BigDecimal amount = zeroIfNull(portalMapper.queryAmount(map));
        Integer projectNum = portalMapper.queryProjectNum(map);
        BigDecimal lastYearAmount = zeroIfNull(portalMapper.querySurveyLastYear(map));
        List<SurveyVO> orgList = portalMapper.queryOrgAmount(map);
        List<EfficiencyVO> efficiencyList = portalMapper.queryEfficiencyList(map);

        // The shared map gains the quarter keys only now, so the second queryAmount call receives
        // quarter, upperYear and upperQuarter while the first did not; moving these puts above the
        // yearly queries would change what those queries receive.
        map.put("quarter", quarter);
        // The previous quarter wraps across the year boundary: quarter 1 of year Y compares with
        // quarter 4 of Y - 1, while quarter 3 compares with quarter 2 of Y.
        map.put("upperYear", quarter == 1 ? thisYear - 1 : thisYear);
        map.put("upperQuarter", quarter == 1 ? 4 : quarter - 1);
        BigDecimal quarterAmount = zeroIfNull(portalMapper.queryAmount(map));
        BigDecimal upperQuarterAmount = zeroIfNull(portalMapper.querySurveyQuarterUpper(map));
        BigDecimal lastYearQuarterAmount = zeroIfNull(portalMapper.querySurveyQuarterLaseYear(map));

        // Ids from both lists are gathered so one orgNames call serves them; an id missing from
        // the lookup leaves that row's name null.
        List<Long> orgIds = new ArrayList<>();
        orgList.forEach(vo -> orgIds.add(vo.getOrgId()));
        efficiencyList.forEach(vo -> orgIds.add(vo.getOrgId()));
        Map<Long, String> names = orgNames(orgIds);
        orgList.forEach(vo -> vo.setOrgName(names.get(vo.getOrgId())));
        efficiencyList.forEach(vo -> vo.setOrgName(names.get(vo.getOrgId())));

        // The true flag makes fastjson keep insertion order, so the keys reach the client in the
        // order they are put.
        JSONObject json = new JSONObject(true);
        json.put("year", thisYear);
        json.put("amount", amount);
        json.put("projectNum", projectNum == null ? 0 : projectNum);
        json.put("lastYearAmount", lastYearAmount);
        json.put("yearOnYear", growth(amount, lastYearAmount));
        json.put("quarter", quarter);
        json.put("quarterAmount", quarterAmount);
        json.put("upperQuarterAmount", upperQuarterAmount);
        json.put("quarterOnQuarter", growth(quarterAmount, upperQuarterAmount));
        json.put("lastYearQuarterAmount", lastYearQuarterAmount);
        json.put("quarterYearOnYear", growth(quarterAmount, lastYearQuarterAmount));
        json.put("orgList", orgList);
        json.put("efficiencyList", efficiencyList);
        return json;
    }

    /**
     * 已承类型：按合同类型的签约额、项目个数及签约额占比
     */
    @Override
    public JSONObject queryContractedTypeColumnar(String section) {
        // Two passes are needed: the first totals amount and project count, and only then can the
        // second set each type's share of that total.
        List<ContractedTypeVO> list = portalMapper.queryContractedTypeList(condition(section));
        BigDecimal sumAmount = BigDecimal.ZERO;
        int sumProjectNum = 0;
        for (ContractedTypeVO vo : list) {
            sumAmount = ComputeUtil.safeAdd(sumAmount, vo.getContractAmount());
            // A null project count adds zero; how a null amount is added is left to
            // ComputeUtil.safeAdd.
            sumProjectNum += vo.getProjectNum() == null ? 0 : vo.getProjectNum();
        }
        for (ContractedTypeVO vo : list) {
            // E.g. types with amounts 30 and 70 give a total of 100 and ratios 30 and 70; with an
            // empty list the total stays zero and no ratio is computed.
            vo.setRatio(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(vo.getContractAmount(), sumAmount), HUNDRED));
        }
        JSONObject json = new JSONObject(true);
        json.put("list", list);
        json.put("contractAmount", sumAmount);
        json.put("projectNum", sumProjectNum);
        return json;
    }

    /**
     * 饼图数据：各项的签约额、项目个数与签约额占比
     */
    private JSONObject pie(List<DataModelVO> list) {
        BigDecimal sumAmount = BigDecimal.ZERO;
        for (DataModelVO vo : list) {
            sumAmount = ComputeUtil.safeAdd(sumAmount, vo.getContractAmount());
        }
        // Unlike queryContractedTypeColumnar, the mapper rows are not mutated; new name/value rows
        // are built, with typeName as the label and the contract amount as the value.
        JSONArray rows = new JSONArray();
        for (DataModelVO vo : list) {
            JSONObject row = new JSONObject(true);
            row.put("name", vo.getTypeName());
            row.put("value", vo.getContractAmount());
            row.put("projectNum", vo.getProjectNum());
            // Each share uses the total from the first loop; projectNum is passed through as
            // returned, possibly null.
            row.put("ratio", ComputeUtil.safeMultiply(ComputeUtil.safeDiv(vo.getContractAmount(), sumAmount), HUNDRED));
            rows.add(row);
        }
        JSONObject json = new JSONObject(true);
        json.put("list", rows);
        json.put("contractAmount", sumAmount);
        return json;
    }

    /**
     * 项目类型：按项目类别；type 为合同类型
     */
    @Override
    public JSONObject queryProjectTypeList(String section, String type) {
        Map<String, Object> map = condition(section);
        map.put("type", type);
        // The contract type goes in under the key type, whereas queryProjectSurveyData and
        // queryMapProjectCount use contractType.
        return pie(portalMapper.queryProjectTypeData(map));
    }

    /**
     * 业主类型：按业主性质；type 为合同类型
     */
    @Override
    public JSONObject queryOwnerTypeList(String section, String type) {
        Map<String, Object> map = condition(section);
        map.put("type", type);
        // Same shape as queryProjectTypeList, only with owner-nature rows from the mapper.
        return pie(portalMapper.queryOwnerTypeList(map));
    }

    /**
     * 签约单体指标：各组织的合同份数，以及带各项风险条款的合同份数占比（%）
     */
    @Override
    public JSONObject querySigningIndicatorsList(String section) {
        List<SigningIndicatorsVO> list = portalMapper.querySigningIndicatorsList(condition(section));
        // Names are resolved before the loop, so each row and its ratio copy share one looked-up
        // name.
        Map<Long, String> names = orgNames(list.stream().map(SigningIndicatorsVO::getOrgId).collect(Collectors.toList()));
        List<SigningIndicatorsMapVO> ratios = new ArrayList<>();
        for (SigningIndicatorsVO vo : list) {
            vo.setOrgName(names.get(vo.getOrgId()));
            // total is the row's contract count as an Integer, turned into BigDecimal for
            // division; a null total is passed to safeDiv as null.
            BigDecimal total = vo.getTotal() == null ? null : new BigDecimal(vo.getTotal());
            SigningIndicatorsMapVO ratio = new SigningIndicatorsMapVO();
            ratio.setOrgId(vo.getOrgId());
            // orgName was just set on vo, so this copy must stay after the setOrgName call above.
            ratio.setOrgName(vo.getOrgName());
            ratio.setContractAmount(vo.getContractAmount());
            // Each of the seven values is divided by the same total, e.g. 5 contracts out of 20
            // give 5 / 20 × 100 = 25; the contract amount above is copied unchanged.
            ratio.setUndertakeBenefit(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(vo.getUndertakeBenefit(), total), HUNDRED));
            ratio.setProgressPayment(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(vo.getProgressPayment(), total), HUNDRED));
            ratio.setAdvancePayment(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(vo.getAdvancePayment(), total), HUNDRED));
            ratio.setProportionOfPayment(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(vo.getProportionOfPayment(), total), HUNDRED));
            ratio.setPaymentPeriodProportion(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(vo.getPaymentPeriodProportion(), total), HUNDRED));
            ratio.setNonCashPayment(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(vo.getNonCashPayment(), total), HUNDRED));
            ratio.setWaiverPriority(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(vo.getWaiverPriority(), total), HUNDRED));
            ratios.add(ratio);
        }
        JSONObject json = new JSONObject(true);
        // list and ratioList are index-aligned: the ratio at position i belongs to the
        // organization at position i.
        json.put("list", list);
        json.put("ratioList", ratios);
        return json;
    }

    /**
     * 签约质量：各档次的项目个数、合同份数、签约额及签约额占比
     */
    private JSONObject quality(List<SigningQualityVO> list) {
        BigDecimal sumAmount = BigDecimal.ZERO;
        for (SigningQualityVO vo : list) {
            sumAmount = ComputeUtil.safeAdd(sumAmount, vo.getContractAmount());
        }
        for (SigningQualityVO vo : list) {
            // Same two-pass share as queryContractedTypeColumnar: each band's amount over the
            // total of all bands.
            vo.setRatio(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(vo.getContractAmount(), sumAmount), HUNDRED));
        }
        JSONObject json = new JSONObject(true);
        json.put("list", list);
        json.put("contractAmount", sumAmount);
        return json;
    }

    /**
     * 签约质量（付款比例）：月进度付款比例低（&lt;70%）、中（70%~80%）、高（≥80%）
     */
    @Override
    public JSONObject querySigningQualityList(String section) {
        // The three signing-quality queries share quality and differ only in the mapper query that
        // forms the bands.
        return quality(portalMapper.querySigningQualityList(condition(section)));
    }

    /**
     * 项目分布地图：按项目所在地解析出的省份汇总项目个数与签约额；name 为省份时另列该省的项目
     */
    @Override
    public JSONObject queryMapProjectCount(String section, String name, String year, String contractType) {
        Map<String, Object> map = condition(section);
        map.put("contractType", contractType);
        // Only the yearly filter applies here; no quarter key is set, and a blank year means the
        // current year.
        map.put("year", StringUtils.isNotBlank(year) ? Integer.parseInt(year) : Calendar.getInstance().get(Calendar.YEAR));
        List<ProjectMapVO> projects = portalMapper.queryMapProjectCount(map);
        Map<String, JSONObject> provinces = new LinkedHashMap<>();
        List<ProjectMapVO> projectList = new ArrayList<>();
        for (ProjectMapVO vo : projects) {
            // Projects with a blank location, or whose address yields no province, are skipped and
            // count toward no province.
            Map<String, String> address = StringUtils.isBlank(vo.getProjectLocation()) ? null
                    : AddressResolutionUtil.addressResolution(vo.getProjectLocation());
            if (address == null || StringUtils.isBlank(address.get("province"))) {
                continue;
            }
            String province = address.get("province");
            vo.setProvince(province);
            JSONObject row = provinces.get(province);
            // The first project met in a province creates its row, and LinkedHashMap keeps
            // provinces in that first-seen order.
            if (row == null) {
                row = new JSONObject(true);
                row.put("name", province);
                row.put("pinYin", AddressResolutionUtil.getProvincePinYin(province));
                row.put("value", 0);
                row.put("contractAmount", BigDecimal.ZERO);
                provinces.put(province, row);
            }
            // value counts projects, e.g. three projects in one province give 3, and
            // contractAmount adds each project's amount to the running total.
            row.put("value", row.getIntValue("value") + 1);
            row.put("contractAmount", ComputeUtil.safeAdd(row.getBigDecimal("contractAmount"), vo.getContractAmount()));
            // A null or non-matching name leaves projectList empty; only projects whose resolved
            // province equals name exactly are listed.
            if (province.equals(name)) {
                projectList.add(vo);
            }
        }
        JSONObject json = new JSONObject(true);
        // The values are copied into a new list, so the response carries province rows in
        // first-seen order.
        json.put("list", new ArrayList<>(provinces.values()));
        json.put("projectList", projectList);
        return json;
    }

    /**
     * 签约质量（人材机可否调差）：可调、不可调
     */
    @Override
    public JSONObject querySigningQualityAdjustable(String section) {
        return quality(portalMapper.querySigningQualityAdjustable(condition(section)));
    }

    /**
     * 签约质量（结算时限）：低（6个月及以内）、高（6个月以上）、无
     */
    @Override
    public JSONObject querySigningQualityLimitTime(String section) {
        return quality(portalMapper.querySigningQualityLimitTime(condition(section)));
    }

    /**
     * 风险分析：各组织有无人材机调差、有无无上限违约金的合同份数与签约额。contrast 为 liquidatedDamages 时对比违约金，
     * 否则对比人材机调差；给出 orgId 时只统计该组织及其下级组织
     */
    @Override
    public JSONObject queryRiskAnalysisList(String section, String contrast, Long orgId) {
        // A non-null orgId replaces section, so condition expands that organization and its
        // children instead; both fill the same orgIds key.
        List<RiskAnalysisVO> list = portalMapper.queryRiskAnalysisList(condition(orgId != null ? orgId.toString() : section));
        Map<Long, String> names = orgNames(list.stream().map(RiskAnalysisVO::getOrgId).collect(Collectors.toList()));
        // Any contrast other than exactly liquidatedDamages, including null, selects the
        // adjustable columns, and the response echoes which one was used.
        boolean liquidatedDamages = "liquidatedDamages".equals(contrast);
        List<String> orgNames = new ArrayList<>();
        List<BigDecimal> yes = new ArrayList<>();
        List<BigDecimal> no = new ArrayList<>();
        List<Integer> yesNum = new ArrayList<>();
        List<Integer> noNum = new ArrayList<>();
        // The name list and the four value lists are filled in one loop, so index i in each refers
        // to the same organization as position i in list.
        for (RiskAnalysisVO vo : list) {
            vo.setOrgName(names.get(vo.getOrgId()));
            orgNames.add(vo.getOrgName());
            yes.add(liquidatedDamages ? vo.getYesLiquidatedDamages() : vo.getYesAdjustable());
            no.add(liquidatedDamages ? vo.getNoLiquidatedDamages() : vo.getNoAdjustable());
            yesNum.add(liquidatedDamages ? vo.getYesLiquidatedDamagesNum() : vo.getYesAdjustableNum());
            noNum.add(liquidatedDamages ? vo.getNoLiquidatedDamagesNum() : vo.getNoAdjustableNum());
        }
        JSONObject json = new JSONObject(true);
        json.put("contrast", liquidatedDamages ? "liquidatedDamages" : "adjustable");
        json.put("orgNames", orgNames);
        json.put("yes", yes);
        json.put("no", no);
        json.put("yesNum", yesNum);
        json.put("noNum", noNum);
        json.put("list", list);
        return json;
    }
}
