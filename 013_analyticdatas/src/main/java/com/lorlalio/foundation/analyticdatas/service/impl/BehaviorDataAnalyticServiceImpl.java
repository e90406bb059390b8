/*
 * Saves user behavior records that arrive as JSON, and answers dashboard statistics that compare a
 * current period with the one before it. Each ranking runs the same grouped
 * BehaviorDataMapper.rangeBy query twice inside range: once from curStartDateStr with no end, and
 * once over oldStartDateStr to oldEndDateStr. It merges the rows by group id into items holding
 * curNum and lastNum, each starting at 0, and sort then orders them by curNum. Dimension supplies
 * the grouping and name columns and the output keys, while measure constants such as count(*) go
 * to the mapper as SQL fragments. Summary figures come from countDistinct, and the module total
 * comes from StaticAppSetMapper.
 */
package com.lorlalio.foundation.analyticdatas.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.analyticdatas.bean.BehaviorDataEntity;
import com.lorlalio.foundation.analyticdatas.mapper.BehaviorDataMapper;
import com.lorlalio.foundation.analyticdatas.mapper.StaticAppSetMapper;
import com.lorlalio.foundation.analyticdatas.service.IBehaviorDataAnalyticService;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户行为数据分析。
 * <p>
 * 多维活跃度为登录、使用功能模块、新增单据三类行为的次数之和。
 */
@Service
public class BehaviorDataAnalyticServiceImpl extends BaseServiceImpl<BehaviorDataMapper, BehaviorDataEntity> implements IBehaviorDataAnalyticService {

    /**
     * These three strings match behavior_type values. Passing null instead counts every type,
     * which is how the liveness rankings add logins, module uses and new bills together.
     */
    private static final String BEHAVIOR_LOGIN = "login";

    private static final String BEHAVIOR_MODULE = "module";

    private static final String BEHAVIOR_NEW_BILL = "newBill";

    /** 次数 */
    private static final String COUNT_TIMES = "count(*)";

    /** 人数 */
    private static final String COUNT_USERS = "count(distinct user_id)";

    /** 项目数 */
    private static final String COUNT_PROJECTS = "count(distinct project_id)";

    /** 天数 */
    private static final String COUNT_DAYS = "count(distinct date(operate_time))";

    /**
     * sort compares only against ORDER_ASC, so "desc", any other text and null all give descending
     * order.
     */
    private static final String ORDER_ASC = "asc";

    private static final String ORDER_DESC = "desc";

    /**
     * Provides the configured module list, used both as the module total and for the module
     * lookup.
     */
    @Autowired
    private StaticAppSetMapper staticAppSetMapper;

    /**
     * 统计维度：分组列、名称列，和结果中的键
     */
    private enum Dimension {
        /**
         * Each constant pairs SQL column names, passed to the mapper as text, with the keys that
         * name the id and name in output items.
         */
        ORG("org_id", "org_name", "orgId", "orgName"),
        PROJECT("project_id", "project_name", "projectId", "projectName"),
        USER("user_id", "user_name", "userId", "userName"),
        /**
         * MODULE groups and names by the same column and has no nameKey, so its items carry only
         * moduleName, curNum and lastNum.
         */
        MODULE("module_name", "module_name", "moduleName", null);

        private final String idColumn;
        private final String nameColumn;
        private final String idKey;
        private final String nameKey;

        Dimension(String idColumn, String nameColumn, String idKey, String nameKey) {
            this.idColumn = idColumn;
            this.nameColumn = nameColumn;
            this.idKey = idKey;
            this.nameKey = nameKey;
        }
    }

    @Override
    public void handleBehaviorDatas(String json) {
        // The top-level value decides the shape: a JSONArray, a JSONObject, or a String when the
        // message was serialized twice.
        Object data = JSON.parse(json);
        // 消息体是文本时，监听器会把它再序列化成一个 JSON 字符串
        if (data instanceof String) {
            data = JSON.parse((String) data);
        }
        // Any value other than an array is cast to JSONObject, so a bare number or similar input
        // fails here with ClassCastException. An object such as
        // {"behaviorType":"login","userId":1} becomes a one-element list.
        List<BehaviorDataEntity> behaviors = data instanceof JSONArray
                ? ((JSONArray) data).toJavaList(BehaviorDataEntity.class)
                : Collections.singletonList(((JSONObject) data).toJavaObject(BehaviorDataEntity.class));
        // Every parsed record is inserted together in one saveBatch call.
        saveBatch(behaviors);
    }

    @Override
    public JSONObject staticActiveEmp(String curStartDateStr, String oldStartDateStr, String oldEndDateStr) {
        // total counts distinct user_id over all time and all behavior types, so a user active
        // only last year adds to total but not to either period.
        return activeSummary("user_id", null, curStartDateStr, oldStartDateStr, oldEndDateStr,
                baseMapper.countDistinct("user_id", null, null, null));
    }

    @Override
    public JSONObject staticActiveProject(String curStartDateStr, String oldStartDateStr, String oldEndDateStr) {
        return activeSummary("project_id", null, curStartDateStr, oldStartDateStr, oldEndDateStr,
                baseMapper.countDistinct("project_id", null, null, null));
    }

    @Override
    public JSONObject staticActiveModule(String curStartDateStr, String oldStartDateStr, String oldEndDateStr) {
        // Active counts include only "module" behaviors, but total is the number of rows from
        // queryAllModules(null), meaning modules from app configuration rather than modules seen
        // in behavior data.
        return activeSummary("module_name", BEHAVIOR_MODULE, curStartDateStr, oldStartDateStr, oldEndDateStr,
                (long) staticAppSetMapper.queryAllModules(null).size());
    }

    @Override
    public JSONObject staticActiveOrg(String curStartDateStr, String oldStartDateStr, String oldEndDateStr) {
        return activeSummary("org_id", null, curStartDateStr, oldStartDateStr, oldEndDateStr,
                baseMapper.countDistinct("org_id", null, null, null));
    }

    @Override
    public List<JSONObject> staticModuleUseTime(String curStartDateStr, String oldStartDateStr, String oldEndDateStr) {
        // Grouped by module_name, so each item reads like {moduleName, curNum, lastNum}, with the
        // most used module first.
        return sort(range(Dimension.MODULE, COUNT_TIMES, BEHAVIOR_MODULE, curStartDateStr, oldStartDateStr, oldEndDateStr, null), ORDER_DESC);
    }

    @Override
    public List<JSONObject> staticModuleUseNewBill(String curStartDateStr, String oldStartDateStr, String oldEndDateStr) {
        return sort(range(Dimension.MODULE, COUNT_TIMES, BEHAVIOR_NEW_BILL, curStartDateStr, oldStartDateStr, oldEndDateStr, null), ORDER_DESC);
    }

    @Override
    public List<JSONObject> orgRangeByModuleUse(String curStartDateStr, String oldStartDateStr, String oldEndDateStr) {
        return sort(range(Dimension.ORG, COUNT_TIMES, BEHAVIOR_MODULE, curStartDateStr, oldStartDateStr, oldEndDateStr, null), ORDER_DESC);
    }

    @Override
    public List<JSONObject> orgRangeByActiveDays(String curStartDateStr, String oldStartDateStr, String oldEndDateStr) {
        // COUNT_DAYS counts distinct calendar dates of operate_time across all behavior types, so
        // ten logins on one day count as 1.
        return sort(range(Dimension.ORG, COUNT_DAYS, null, curStartDateStr, oldStartDateStr, oldEndDateStr, null), ORDER_DESC);
    }

    @Override
    public List<JSONObject> orgRangeByActiveUser(String curStartDateStr, String oldStartDateStr, String oldEndDateStr) {
        return sort(range(Dimension.ORG, COUNT_USERS, null, curStartDateStr, oldStartDateStr, oldEndDateStr, null), ORDER_DESC);
    }

    /**
     * 活跃项目占比 = 期间内有行为的项目数 / 单位有过行为的全部项目数 * 100
     */
    @Override
    public List<JSONObject> orgRangeByActiveProjectRate(String curStartDateStr, String oldStartDateStr, String oldEndDateStr) {
        // All-time distinct projects per org, keyed by the raw id the mapper returns, and used
        // below as each org's denominator.
        Map<Object, Object> totals = new LinkedHashMap<>();
        for (JSONObject row : baseMapper.rangeBy("org_id", "org_name", COUNT_PROJECTS, null, null, null, null)) {
            totals.put(row.get("id"), row.get("num"));
        }
        // curNum and lastNum hold distinct active project counts at this point, and the loop below
        // overwrites them with percentages.
        List<JSONObject> items = range(Dimension.ORG, COUNT_PROJECTS, null, curStartDateStr, oldStartDateStr, oldEndDateStr, null);
        for (JSONObject item : items) {
            BigDecimal total = ComputeUtil.toBigDecimal(totals.get(item.get("orgId")));
            // For example, an org with 8 projects overall and 2 active now gets curNum 2 / 8 × 100
            // = 25. Sorting afterwards therefore ranks by the current percentage, not by the raw
            // count.
            item.put("curNum", percent(item.get("curNum"), total));
            item.put("lastNum", percent(item.get("lastNum"), total));
        }
        return sort(items, ORDER_DESC);
    }

    @Override
    public List<JSONObject> orgRangeByMultipleLiveness(String curStartDateStr, String oldStartDateStr, String oldEndDateStr) {
        // With no behavior type and count(*), each item's number is its total row count across all
        // three behavior kinds.
        return sort(range(Dimension.ORG, COUNT_TIMES, null, curStartDateStr, oldStartDateStr, oldEndDateStr, null), ORDER_DESC);
    }

    @Override
    public List<JSONObject> orgRangeByLoginTimes(String curStartDateStr, String oldStartDateStr, String oldEndDateStr) {
        return sort(range(Dimension.ORG, COUNT_TIMES, BEHAVIOR_LOGIN, curStartDateStr, oldStartDateStr, oldEndDateStr, null), ORDER_DESC);
    }

    @Override
    public List<JSONObject> projectRangeByModuleUse(String curStartDateStr, String oldStartDateStr, String oldEndDateStr, String order) {
        // The project rankings pass the caller's order straight to sort, unlike the org and user
        // rankings, which always sort descending.
        return sort(range(Dimension.PROJECT, COUNT_TIMES, BEHAVIOR_MODULE, curStartDateStr, oldStartDateStr, oldEndDateStr, null), order);
    }

    @Override
    public List<JSONObject> projectRangeByActiveDays(String curStartDateStr, String oldStartDateStr, String oldEndDateStr, String order) {
        return sort(range(Dimension.PROJECT, COUNT_DAYS, null, curStartDateStr, oldStartDateStr, oldEndDateStr, null), order);
    }

    @Override
    public List<JSONObject> projectRangeByActiveUser(String curStartDateStr, String oldStartDateStr, String oldEndDateStr, String order) {
        return sort(range(Dimension.PROJECT, COUNT_USERS, null, curStartDateStr, oldStartDateStr, oldEndDateStr, null), order);
    }

    @Override
    public List<JSONObject> projectRangeByMultipleLiveness(String curStartDateStr, String oldStartDateStr, String oldEndDateStr, String order) {
        return sort(range(Dimension.PROJECT, COUNT_TIMES, null, curStartDateStr, oldStartDateStr, oldEndDateStr, null), order);
    }

    @Override
    public List<JSONObject> projectRangeByBillNums(String curStartDateStr, String oldStartDateStr, String oldEndDateStr, String order) {
        return sort(range(Dimension.PROJECT, COUNT_TIMES, BEHAVIOR_NEW_BILL, curStartDateStr, oldStartDateStr, oldEndDateStr, null), order);
    }

    @Override
    public List<JSONObject> projectRangeByLoginTimes(String curStartDateStr, String oldStartDateStr, String oldEndDateStr, String order) {
        return sort(range(Dimension.PROJECT, COUNT_TIMES, BEHAVIOR_LOGIN, curStartDateStr, oldStartDateStr, oldEndDateStr, null), order);
    }

    @Override
    public List<JSONObject> userActiveRange(String curStartDateStr, String oldStartDateStr, String oldEndDateStr) {
        return sort(range(Dimension.USER, COUNT_TIMES, null, curStartDateStr, oldStartDateStr, oldEndDateStr, null), ORDER_DESC);
    }

    @Override
    public List<JSONObject> userActiveRangeByLoginNums(String curStartDateStr, String oldStartDateStr, String oldEndDateStr) {
        return sort(range(Dimension.USER, COUNT_TIMES, BEHAVIOR_LOGIN, curStartDateStr, oldStartDateStr, oldEndDateStr, null), ORDER_DESC);
    }

    @Override
    public List<JSONObject> userActiveRangeByActiveDays(String curStartDateStr, String oldStartDateStr, String oldEndDateStr) {
        return sort(range(Dimension.USER, COUNT_DAYS, null, curStartDateStr, oldStartDateStr, oldEndDateStr, null), ORDER_DESC);
    }

    @Override
    public List<JSONObject> userActiveRangeByBillNums(String curStartDateStr, String oldStartDateStr, String oldEndDateStr) {
        return sort(range(Dimension.USER, COUNT_TIMES, BEHAVIOR_NEW_BILL, curStartDateStr, oldStartDateStr, oldEndDateStr, null), ORDER_DESC);
    }

    @Override
    public List<JSONObject> orgModuleCrossAnalysis(String curStartDateStr, String oldStartDateStr, String oldEndDateStr, Long orgId,
                                                   String moduleNames, String orderBy) {
        // Splitting does not trim, so "a, b" looks up " b" with its leading space, and a blank
        // string means no module filter (null).
        List<String> names = StringUtils.isBlank(moduleNames) ? null : new ArrayList<>(Arrays.asList(moduleNames.split(",")));
        // Items are keyed by "orgId/moduleName", for example "12/contract", so the two periods
        // merge per org and module pair.
        Map<String, JSONObject> items = new LinkedHashMap<>();
        // The current period has a start time and no end.
        for (JSONObject row : baseMapper.orgModuleUse(curStartDateStr, null, orgId, names)) {
            crossItem(items, row).put("curNum", row.get("num"));
        }
        for (JSONObject row : baseMapper.orgModuleUse(oldStartDateStr, oldEndDateStr, orgId, names)) {
            crossItem(items, row).put("lastNum", row.get("num"));
        }
        return sort(new ArrayList<>(items.values()), orderBy);
    }

    @Override
    public List<JSONObject> orgLiveness(String curStartDateStr, String oldStartDateStr, String oldEndDateStr, Long orgId, String orderBy) {
        // Same as orgRangeByMultipleLiveness except that orgId narrows the query to one org and
        // the caller picks the order.
        return sort(range(Dimension.ORG, COUNT_TIMES, null, curStartDateStr, oldStartDateStr, oldEndDateStr, orgId), orderBy);
    }

    @Override
    public List<JSONObject> queryAllSecondLevelOrgs(String shortName) {
        return baseMapper.queryAllSecondLevelOrgs(shortName);
    }

    @Override
    public List<JSONObject> queryAllModules(String moduleName) {
        return staticAppSetMapper.queryAllModules(moduleName);
    }

    private JSONObject activeSummary(String column, String behaviorType, String curStartDateStr, String oldStartDateStr,
                                     String oldEndDateStr, Long total) {
        // new JSONObject(true) uses an ordered map, so the keys serialize as curActiveNum,
        // lastActiveNum, total.
        JSONObject result = new JSONObject(true);
        // A null end time leaves the current period open from curStartDateStr onward.
        result.put("curActiveNum", baseMapper.countDistinct(column, behaviorType, curStartDateStr, null));
        result.put("lastActiveNum", baseMapper.countDistinct(column, behaviorType, oldStartDateStr, oldEndDateStr));
        result.put("total", total);
        return result;
    }

    /**
     * 当前周期和上一周期按维度的统计值，合成每个维度值一项
     */
    private List<JSONObject> range(Dimension dimension, String measure, String behaviorType, String curStartDateStr,
                                   String oldStartDateStr, String oldEndDateStr, Long orgId) {
        // Groups seen only in the previous period are added after the current ones, and their
        // curNum stays 0.
        Map<Object, JSONObject> items = new LinkedHashMap<>();
        for (JSONObject row : baseMapper.rangeBy(dimension.idColumn, dimension.nameColumn, measure, behaviorType,
                curStartDateStr, null, orgId)) {
            // For example, org 5 with 30 current rows and 12 earlier rows ends up as {orgId:5,
            // orgName, curNum:30, lastNum:12}.
            item(items, dimension, row).put("curNum", row.get("num"));
        }
        for (JSONObject row : baseMapper.rangeBy(dimension.idColumn, dimension.nameColumn, measure, behaviorType,
                oldStartDateStr, oldEndDateStr, orgId)) {
            item(items, dimension, row).put("lastNum", row.get("num"));
        }
        return new ArrayList<>(items.values());
    }

    private JSONObject item(Map<Object, JSONObject> items, Dimension dimension, JSONObject row) {
        // Merging relies on the two queries returning equal id objects for the same group, and the
        // first row seen supplies the stored name.
        return items.computeIfAbsent(row.get("id"), id -> {
            JSONObject item = new JSONObject(true);
            item.put(dimension.idKey, id);
            if (dimension.nameKey != null) {
                item.put(dimension.nameKey, row.get("name"));
            }
            // The zeros let a group missing from one period still compare and display as 0 rather
            // than leaving the key out.
            item.put("curNum", 0L);
            item.put("lastNum", 0L);
            return item;
        });
    }

    private JSONObject crossItem(Map<String, JSONObject> items, JSONObject row) {
        // The composite text key turns a null orgId into "null/...", which still groups
        // consistently across both periods.
        return items.computeIfAbsent(row.get("orgId") + "/" + row.get("moduleName"), key -> {
            JSONObject item = new JSONObject(true);
            item.put("orgId", row.get("orgId"));
            item.put("orgName", row.get("orgName"));
            item.put("moduleName", row.get("moduleName"));
            item.put("curNum", 0L);
            item.put("lastNum", 0L);
            return item;
        });
    }

    private BigDecimal percent(Object num, BigDecimal total) {
        // Computes num / total × 100, with ComputeUtil's safe helpers doing the conversion,
        // division and multiplication.
        return ComputeUtil.safeMultiply(ComputeUtil.safeDiv(ComputeUtil.toBigDecimal(num), total), new BigDecimal("100"));
    }

    /**
     * 按当前周期的值排序：asc 升序，其他降序
     */
    private List<JSONObject> sort(List<JSONObject> items, String order) {
        // Compares curNum as BigDecimal so that Long counts and percentage values rank on the same
        // scale.
        Comparator<JSONObject> byCurrent = Comparator.comparing(item -> ComputeUtil.toBigDecimal(item.get("curNum")));
        // The sort happens in place and is stable, so ties keep the merge order from range or the
        // cross-analysis map.
        items.sort(ORDER_ASC.equalsIgnoreCase(order) ? byCurrent : byCurrent.reversed());
        return items;
    }
}
