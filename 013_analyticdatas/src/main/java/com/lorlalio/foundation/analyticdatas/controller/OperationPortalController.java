/*
 * Serves the analytics portal's REST endpoints under /analyticPortal, each returning its result
 * wrapped in CommonResponse.success. Every endpoint that takes dateType and dateNum first calls
 * getQueryPeriod to turn them into three date-time strings: the start of the current window, and
 * the start and end of the window just before it. It then hands those strings to a method of the
 * injected behavior analytics service, picked by the endpoint and, where present, by staticType.
 * The four summary endpoints also add current and previous percentage rates derived from the
 * counts the service returns. The controller holds no per-request state, only the service and
 * fixed strings.
 */
package com.lorlalio.foundation.analyticdatas.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.analyticdatas.service.IBehaviorDataAnalyticService;
import com.lorlalio.foundation.analyticdatas.utils.DateUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.time.DateUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every handler is stateless apart from the injected service, so concurrent requests share nothing
 * mutable here.
 */
@RestController
@RequestMapping(value = "/analyticPortal")
public class OperationPortalController {

    /**
     * All data comes from this service; the controller only builds date bounds, picks which
     * service method to call and, for summaries, adds rates.
     */
    @Autowired
    private IBehaviorDataAnalyticService behaviorDataAnalyticService;

    /**
     * Selects the day branch of getQueryPeriod; any other dateType, including "year" or an
     * unexpected value, is treated as a year count.
     */
    private final String DATE_TYPE_DAY = "day";

    /**
     * Not compared anywhere in this class, because the year arithmetic is simply the else branch
     * of getQueryPeriod.
     */
    private final String DATE_TYPE_YEAR = "year";

    /**
     * The leading space matters: this suffix is concatenated directly after the formatted date to
     * give an inclusive end-of-day bound for the previous window.
     */
    private final String DAY_END_TIME = " 23:59:59";

    /**
     * Also starts with a space; it is appended to form the first second of the day for both window
     * starts.
     */
    private final String DAY_START_TIME = " 00:00:00";

    /**
     * Only staticModuleUseFrequency compares against this; every other value there selects the
     * new-bill statistics.
     */
    private final String STATIC_TYPE_TIMES = "times";

    /**
     * Named for the new-bill branch, but that branch is reached through the else, so this constant
     * is never compared.
     */
    private final String STATIC_TYPE_NEW_BILL = "newBill";

    /**
     * Used as a switch label in the org, project and user ranking endpoints; for user ranking it
     * is also what the default falls back to.
     */
    private final String STATIC_TYPE_MULTIPLE_LIVENESS = "multipleLiveness";

    private final String STATIC_TYPE_MODULE_USE = "moduleUse";

    private final String STATIC_TYPE_ACTIVE_DAYS = "activeDays";

    /**
     * Only the org ranking switch has this case; in the project ranking endpoints the value lands
     * in the login-count default.
     */
    private final String STATIC_TYPE_ACTIVE_PROJECT_RATE = "activeProjectRate";

    private final String STATIC_TYPE_ACTIVE_USERS = "activeUsers";

    /**
     * Only the project and user ranking switches handle this; the org ranking endpoint sends it to
     * its login-count default.
     */
    private final String STATIC_TYPE_BILL_NUMS = "billNums";

    /**
     * For org and project ranking this label shares its branch with default, so an unrecognised
     * staticType is ranked by logins.
     */
    private final String STATIC_TYPE_LOGIN_NUMS = "loginNums";


    /**
     * 获取查询日期范围参数
     *
     * @param dateType
     * @param dateNum
     * @return
     */
    private Map<String, String> getQueryPeriod(String dateType, String dateNum) {
        // Builds a fresh map per call, so callers can read the three keys without affecting one
        // another.
        Map<String, String> resp = new HashMap<>();
        String curStartDateStr = null, oldStartDateStr = null, oldEndDateStr = null;
        // The comparison is made on the constant, so a null dateType falls into the year branch
        // instead of throwing.
        if (DATE_TYPE_DAY.equals(dateType)) {
            // Integer.valueOf throws NumberFormatException for a non-numeric dateNum, which aborts
            // the request before any service call. For "day" and dateNum 7 with today as T, the
            // current window starts at T-7 00:00:00 and has no end bound here.
            curStartDateStr = DateUtil.formatDate(DateUtils.addDays(new Date(), 0 - Integer.valueOf(dateNum))) + DAY_START_TIME;
            // The previous window ends the day before the current start: with dateNum 7 that is
            // T-8 23:59:59, so the two windows do not overlap.
            oldEndDateStr = DateUtil.formatDate(DateUtils.addDays(new Date(), 0 - Integer.valueOf(dateNum) - 1)) + DAY_END_TIME;
            // The previous window starts 2n+1 days back: with dateNum 7 that is T-15 00:00:00, so
            // T-15 to T-8 covers eight calendar days, the same count as T-7 to today.
            oldStartDateStr = DateUtil.formatDate(DateUtils.addDays(new Date(), 0 - Integer.valueOf(dateNum) * 2 - 1)) + DAY_START_TIME;
        } else {
            // In the year branch dateNum counts years: with dateNum 1 the current window starts on
            // the same day one year ago at 00:00:00.
            curStartDateStr = DateUtil.formatDate(DateUtils.addYears(new Date(), 0 - Integer.valueOf(dateNum))) + DAY_START_TIME;
            // One day is subtracted after shifting back by years, so the previous window ends at
            // 23:59:59 on the day before the current start.
            oldEndDateStr = DateUtil.formatDate(DateUtils.addDays(DateUtils.addYears(new Date(), 0 - Integer.valueOf(dateNum)), -1)) + DAY_END_TIME;
            // The start shifts back 2n years and then one more day: with dateNum 1 it is two years
            // and one day before today, matching the one-day offset on the end bound.
            oldStartDateStr = DateUtil.formatDate(DateUtils.addDays(DateUtils.addYears(new Date(), 0 - Integer.valueOf(dateNum) * 2), -1)) + DAY_START_TIME;
        }
        // Every date-windowed endpoint reads these three exact keys, so renaming one here means
        // changing every lookup in this class.
        resp.put("curStartDateStr", curStartDateStr);
        resp.put("oldStartDateStr", oldStartDateStr);
        resp.put("oldEndDateStr", oldEndDateStr);
        return resp;
    }


    /**
     * 当前、上一周期活跃人员统计
     *
     * @param dateType
     * @param dateNum
     * @return
     */
    @GetMapping("/analyticActiveEmp")
    public CommonResponse<JSONObject> staticActiveEmp(@RequestParam String dateType, @RequestParam String dateNum) {
        // The window is computed from the server clock at request time, so repeated calls on
        // different days give different bounds.
        Map<String, String> period = getQueryPeriod(dateType, dateNum);
        // The service is expected to return counts under curActiveNum, lastActiveNum and total,
        // which the next two lines read as strings.
        JSONObject staticResult = behaviorDataAnalyticService.staticActiveEmp(period.get("curStartDateStr"), period.get("oldStartDateStr"), period.get("oldEndDateStr"));
        // The rate is curActiveNum divided by total, times 100, so it is a percentage: 30 active
        // out of 120 gives 0.25 and then 25.
        staticResult.put("curActiveRate", ComputeUtil.safeMultiply(ComputeUtil.safeDiv(ComputeUtil.toBigDecimal(staticResult.getString("curActiveNum")), ComputeUtil.toBigDecimal(staticResult.getString("total"))), new BigDecimal("100")));
        // Both rates share the same total as denominator, so current and previous percentages are
        // measured against one base.
        staticResult.put("lastActiveRate", ComputeUtil.safeMultiply(ComputeUtil.safeDiv(ComputeUtil.toBigDecimal(staticResult.getString("lastActiveNum")), ComputeUtil.toBigDecimal(staticResult.getString("total"))), new BigDecimal("100")));
        // The service's JSONObject is returned with the two rate keys added to it, so callers see
        // the raw counts next to the percentages.
        return CommonResponse.success(staticResult);
    }

    /**
     * 当前、上一周期活跃项目统计
     *
     * @param dateType
     * @param dateNum
     * @return
     */
    @GetMapping("/analyticActiveProject")
    public CommonResponse<JSONObject> staticActiveProject(@RequestParam String dateType, @RequestParam String dateNum) {
        // Same flow as staticActiveEmp with the project statistics service method; the rates rely
        // on the same three count keys.
        Map<String, String> period = getQueryPeriod(dateType, dateNum);
        JSONObject staticResult = behaviorDataAnalyticService.staticActiveProject(period.get("curStartDateStr"), period.get("oldStartDateStr"), period.get("oldEndDateStr"));
        // With 12 active projects out of 48, the current rate comes out as 0.25 times 100, which
        // is 25.
        staticResult.put("curActiveRate", ComputeUtil.safeMultiply(ComputeUtil.safeDiv(ComputeUtil.toBigDecimal(staticResult.getString("curActiveNum")), ComputeUtil.toBigDecimal(staticResult.getString("total"))), new BigDecimal("100")));
        staticResult.put("lastActiveRate", ComputeUtil.safeMultiply(ComputeUtil.safeDiv(ComputeUtil.toBigDecimal(staticResult.getString("lastActiveNum")), ComputeUtil.toBigDecimal(staticResult.getString("total"))), new BigDecimal("100")));
        return CommonResponse.success(staticResult);
    }

    /**
     * 当前、上一周期功能模块统计
     *
     * @param dateType day-日 其他-年
     * @param dateNum
     * @return
     */
    @GetMapping("/analyticActiveModule")
    public CommonResponse<JSONObject> staticActiveModule(@RequestParam String dateType, @RequestParam String dateNum) {
        // Same window and rate scheme, applied to the module statistics.
        Map<String, String> period = getQueryPeriod(dateType, dateNum);
        JSONObject staticResult = behaviorDataAnalyticService.staticActiveModule(period.get("curStartDateStr"), period.get("oldStartDateStr"), period.get("oldEndDateStr"));
        staticResult.put("curActiveRate", ComputeUtil.safeMultiply(ComputeUtil.safeDiv(ComputeUtil.toBigDecimal(staticResult.getString("curActiveNum")), ComputeUtil.toBigDecimal(staticResult.getString("total"))), new BigDecimal("100")));
        staticResult.put("lastActiveRate", ComputeUtil.safeMultiply(ComputeUtil.safeDiv(ComputeUtil.toBigDecimal(staticResult.getString("lastActiveNum")), ComputeUtil.toBigDecimal(staticResult.getString("total"))), new BigDecimal("100")));
        return CommonResponse.success(staticResult);
    }

    /**
     * 当前、上一周期活跃部门统计
     *
     * @param dateType
     * @param dateNum
     * @return
     */
    @GetMapping("/analyticActiveOrg")
    public CommonResponse<JSONObject> staticActiveOrg(@RequestParam String dateType, @RequestParam String dateNum) {
        // Same window and rate scheme, applied to the org statistics; the service must again
        // supply curActiveNum, lastActiveNum and total.
        Map<String, String> period = getQueryPeriod(dateType, dateNum);
        JSONObject staticResult = behaviorDataAnalyticService.staticActiveOrg(period.get("curStartDateStr"), period.get("oldStartDateStr"), period.get("oldEndDateStr"));
        staticResult.put("curActiveRate", ComputeUtil.safeMultiply(ComputeUtil.safeDiv(ComputeUtil.toBigDecimal(staticResult.getString("curActiveNum")), ComputeUtil.toBigDecimal(staticResult.getString("total"))), new BigDecimal("100")));
        staticResult.put("lastActiveRate", ComputeUtil.safeMultiply(ComputeUtil.safeDiv(ComputeUtil.toBigDecimal(staticResult.getString("lastActiveNum")), ComputeUtil.toBigDecimal(staticResult.getString("total"))), new BigDecimal("100")));
        return CommonResponse.success(staticResult);
    }

    /**
     * 功能模块使用频次
     *
     * @param dateType
     * @param dateNum
     * @param staticType times-使用频次 其他-单据新增
     * @return
     */
    @GetMapping("/analyticModuleUseFrequency")
    public CommonResponse<List<JSONObject>> staticModuleUseFrequency(@RequestParam String dateType, @RequestParam String dateNum, @RequestParam String staticType) {
        // The result here is a list passed through unchanged, so no rates are added, unlike the
        // summary endpoints.
        Map<String, String> period = getQueryPeriod(dateType, dateNum);
        // Only the exact string "times" selects usage counts; any other value, even an empty one,
        // selects new-bill counts.
        if (STATIC_TYPE_TIMES.equals(staticType)) {
            return CommonResponse.success(behaviorDataAnalyticService.staticModuleUseTime(period.get("curStartDateStr"),
                    period.get("oldStartDateStr"), period.get("oldEndDateStr")));
        } else {
            return CommonResponse.success(behaviorDataAnalyticService.staticModuleUseNewBill(period.get("curStartDateStr"),
                    period.get("oldStartDateStr"), period.get("oldEndDateStr")));
        }
    }

    /**
     * 部门活跃排名
     *
     * @param dateType
     * @param dateNum
     * @param staticType moduleUse-功能模块使用频次 activeDays-根据活跃天数  activeUsers-根据活跃用户数  activeProjectRate-根据活跃项目占比 multipleLiveness-多维活跃度 loginNums-登录次数(默认)
     * @return
     */
    @GetMapping("/analyticActiveOrgRange")
    public CommonResponse<List<JSONObject>> staticActiveOrgRange(@RequestParam String dateType, @RequestParam String dateNum, @RequestParam String staticType) {
        // A String switch throws NullPointerException on null, but staticType is a required
        // parameter, so Spring rejects a missing value before this line.
        Map<String, String> period = getQueryPeriod(dateType, dateNum);
        // The case labels work only because the constants are final fields set from literals,
        // which makes them compile-time constants.
        switch (staticType) {
            case STATIC_TYPE_MODULE_USE:
                return CommonResponse.success(behaviorDataAnalyticService.orgRangeByModuleUse(period.get("curStartDateStr"),
                        period.get("oldStartDateStr"), period.get("oldEndDateStr")));
            case STATIC_TYPE_ACTIVE_DAYS:
                return CommonResponse.success(behaviorDataAnalyticService.orgRangeByActiveDays(period.get("curStartDateStr"),
                        period.get("oldStartDateStr"), period.get("oldEndDateStr")));
            case STATIC_TYPE_ACTIVE_USERS:
                return CommonResponse.success(behaviorDataAnalyticService.orgRangeByActiveUser(period.get("curStartDateStr"),
                        period.get("oldStartDateStr"), period.get("oldEndDateStr")));
            case STATIC_TYPE_ACTIVE_PROJECT_RATE:
                return CommonResponse.success(behaviorDataAnalyticService.orgRangeByActiveProjectRate(period.get("curStartDateStr"),
                        period.get("oldStartDateStr"), period.get("oldEndDateStr")));
            case STATIC_TYPE_MULTIPLE_LIVENESS:
                return CommonResponse.success(behaviorDataAnalyticService.orgRangeByMultipleLiveness(period.get("curStartDateStr"),
                        period.get("oldStartDateStr"), period.get("oldEndDateStr")));
            case STATIC_TYPE_LOGIN_NUMS:
            // Unrecognised values, such as billNums, share the login-count branch.
            default:
                return CommonResponse.success(behaviorDataAnalyticService.orgRangeByLoginTimes(period.get("curStartDateStr"),
                        period.get("oldStartDateStr"), period.get("oldEndDateStr")));
        }
    }

    /**
     * 项目活跃排名(降序)
     *
     * @param dateType
     * @param dateNum
     * @param staticType moduleUse-功能模块使用频次 activeDays-根据活跃天数  activeUsers-根据活跃用户数  billNums-单据数 multipleLiveness-多维活跃度 loginNums-登录次数(默认)
     * @return
     */
    @GetMapping("/analyticProjectActiveRange")
    public CommonResponse<List<JSONObject>> projectActiveRange(@RequestParam String dateType, @RequestParam String dateNum, @RequestParam String staticType) {
        // The descending and ascending project endpoints map staticType to the same service
        // methods and differ only in the order argument passed to each call.
        Map<String, String> period = getQueryPeriod(dateType, dateNum);
        // This switch has no activeProjectRate case, so that value, like any unknown one, falls to
        // login-count ranking.
        switch (staticType) {
            case STATIC_TYPE_MODULE_USE:
                return CommonResponse.success(behaviorDataAnalyticService.projectRangeByModuleUse(period.get("curStartDateStr"),
                        period.get("oldStartDateStr"), period.get("oldEndDateStr"), "desc"));
            case STATIC_TYPE_ACTIVE_DAYS:
                return CommonResponse.success(behaviorDataAnalyticService.projectRangeByActiveDays(period.get("curStartDateStr"),
                        period.get("oldStartDateStr"), period.get("oldEndDateStr"), "desc"));
            case STATIC_TYPE_ACTIVE_USERS:
                return CommonResponse.success(behaviorDataAnalyticService.projectRangeByActiveUser(period.get("curStartDateStr"),
                        period.get("oldStartDateStr"), period.get("oldEndDateStr"), "desc"));
            case STATIC_TYPE_MULTIPLE_LIVENESS:
                return CommonResponse.success(behaviorDataAnalyticService.projectRangeByMultipleLiveness(period.get("curStartDateStr"),
                        period.get("oldStartDateStr"), period.get("oldEndDateStr"), "desc"));
            case STATIC_TYPE_BILL_NUMS:
                return CommonResponse.success(behaviorDataAnalyticService.projectRangeByBillNums(period.get("curStartDateStr"),
                        period.get("oldStartDateStr"), period.get("oldEndDateStr"), "desc"));
            case STATIC_TYPE_LOGIN_NUMS:
            // The literal "desc" is passed straight to the service.
            default:
                return CommonResponse.success(behaviorDataAnalyticService.projectRangeByLoginTimes(period.get("curStartDateStr"),
                        period.get("oldStartDateStr"), period.get("oldEndDateStr"), "desc"));
        }
    }

    /**
     * 项目活跃排名(升序)
     *
     * @param dateType
     * @param dateNum
     * @param staticType moduleUse-功能模块使用频次 activeDays-根据活跃天数  activeUsers-根据活跃用户数  billNums-单据数 multipleLiveness-多维活跃度 loginNums-登录次数(默认)
     * @return
     */
    @GetMapping("/analyticProjectActiveRangeBottom")
    public CommonResponse<List<JSONObject>> projectActiveRangeBottom(@RequestParam String dateType, @RequestParam String dateNum, @RequestParam String staticType) {
        // This mirrors projectActiveRange case for case, so a new staticType must be added to both
        // switches to keep them aligned.
        Map<String, String> period = getQueryPeriod(dateType, dateNum);
        switch (staticType) {
            case STATIC_TYPE_MODULE_USE:
                return CommonResponse.success(behaviorDataAnalyticService.projectRangeByModuleUse(period.get("curStartDateStr"),
                        period.get("oldStartDateStr"), period.get("oldEndDateStr"), "asc"));
            case STATIC_TYPE_ACTIVE_DAYS:
                return CommonResponse.success(behaviorDataAnalyticService.projectRangeByActiveDays(period.get("curStartDateStr"),
                        period.get("oldStartDateStr"), period.get("oldEndDateStr"), "asc"));
            case STATIC_TYPE_ACTIVE_USERS:
                return CommonResponse.success(behaviorDataAnalyticService.projectRangeByActiveUser(period.get("curStartDateStr"),
                        period.get("oldStartDateStr"), period.get("oldEndDateStr"), "asc"));
            case STATIC_TYPE_MULTIPLE_LIVENESS:
                return CommonResponse.success(behaviorDataAnalyticService.projectRangeByMultipleLiveness(period.get("curStartDateStr"),
                        period.get("oldStartDateStr"), period.get("oldEndDateStr"), "asc"));
            case STATIC_TYPE_BILL_NUMS:
                return CommonResponse.success(behaviorDataAnalyticService.projectRangeByBillNums(period.get("curStartDateStr"),
                        period.get("oldStartDateStr"), period.get("oldEndDateStr"), "asc"));
            case STATIC_TYPE_LOGIN_NUMS:
            default:
                // Only the order argument differs from the descending endpoint: "asc" puts the
                // least active projects first.
                return CommonResponse.success(behaviorDataAnalyticService.projectRangeByLoginTimes(period.get("curStartDateStr"),
                        period.get("oldStartDateStr"), period.get("oldEndDateStr"), "asc"));
        }
    }

    /***
     * 员工活跃排行
     * @param dateType
     * @param dateNum
     * @param staticType multipleLiveness-多维活跃度(默认) loginNums-登录次数 activeDays-活跃天数 billNums-单据数
     * @return
     */
    @GetMapping("/analyticUserActiveRange")
    public CommonResponse<List<JSONObject>> userActiveRange(@RequestParam String dateType, @RequestParam String dateNum, @RequestParam String staticType) {
        // Here the default is the multi-dimensional ranking rather than logins, so moduleUse,
        // activeUsers and unknown values all reach userActiveRange.
        Map<String, String> period = getQueryPeriod(dateType, dateNum);
        switch (staticType) {
            case STATIC_TYPE_MULTIPLE_LIVENESS:
                return CommonResponse.success(behaviorDataAnalyticService.userActiveRange(period.get("curStartDateStr"),
                        period.get("oldStartDateStr"), period.get("oldEndDateStr")));
            case STATIC_TYPE_LOGIN_NUMS:
                return CommonResponse.success(behaviorDataAnalyticService.userActiveRangeByLoginNums(period.get("curStartDateStr"),
                        period.get("oldStartDateStr"), period.get("oldEndDateStr")));
            case STATIC_TYPE_ACTIVE_DAYS:
                return CommonResponse.success(behaviorDataAnalyticService.userActiveRangeByActiveDays(period.get("curStartDateStr"),
                        period.get("oldStartDateStr"), period.get("oldEndDateStr")));
            case STATIC_TYPE_BILL_NUMS:
                return CommonResponse.success(behaviorDataAnalyticService.userActiveRangeByBillNums(period.get("curStartDateStr"),
                        period.get("oldStartDateStr"), period.get("oldEndDateStr")));
            // Repeats the multipleLiveness call so that an unknown staticType still returns a
            // ranking instead of an error.
            default:
                return CommonResponse.success(behaviorDataAnalyticService.userActiveRange(period.get("curStartDateStr"),
                        period.get("oldStartDateStr"), period.get("oldEndDateStr")));
        }
    }

    /**
     * 部门模块交叉分析
     *
     * @param dateType
     * @param dateNum
     * @param orgId
     * @param moduleNames
     * @param orderBy     asc-升序 desc-降序
     * @return
     */
    @GetMapping("/analyticOrgModuleCrossAnalysis")
    public CommonResponse<List<JSONObject>> orgModuleCrossAnalysis(@RequestParam String dateType, @RequestParam String dateNum, @RequestParam(required = false) Long orgId,
                                                                   @RequestParam(required = false) String moduleNames, @RequestParam(required = false) String orderBy) {
        // orgId, moduleNames and orderBy are optional and go to the service unchanged, so any of
        // them may be null there.
        Map<String, String> period = getQueryPeriod(dateType, dateNum);
        return CommonResponse.success(behaviorDataAnalyticService.orgModuleCrossAnalysis(period.get("curStartDateStr"),
                period.get("oldStartDateStr"), period.get("oldEndDateStr"), orgId, moduleNames, orderBy));
    }

    /**
     * 部门活跃度排行
     *
     * @param dateType
     * @param dateNum
     * @param orgId
     * @param orderBy
     * @return
     */
    @GetMapping("/analyticOrgLiveness")
    public CommonResponse<List<JSONObject>> orgLiveness(@RequestParam String dateType, @RequestParam String dateNum, @RequestParam(required = false) Long orgId, @RequestParam(required = false) String orderBy) {
        // orgId and orderBy are optional and may reach the service as null.
        Map<String, String> period = getQueryPeriod(dateType, dateNum);
        return CommonResponse.success(behaviorDataAnalyticService.orgLiveness(period.get("curStartDateStr"), period.get("oldStartDateStr"), period.get("oldEndDateStr"), orgId, orderBy));
    }

    /**
     * Takes no date window, so getQueryPeriod is not called; the optional shortName is passed
     * through and may be null.
     */
    @GetMapping("/queryAllSecondLevelOrgs")
    public CommonResponse<List<JSONObject>> queryAllSecondLevelOrgs(@RequestParam(required = false) String shortName) {
        return CommonResponse.success(behaviorDataAnalyticService.queryAllSecondLevelOrgs(shortName));
    }

    /**
     * Also has no date window; the optional moduleName is passed to the service unchanged and may
     * be null.
     */
    @GetMapping("/queryAllModules")
    public CommonResponse<List<JSONObject>> queryAllModules(@RequestParam(required = false) String moduleName) {
        return CommonResponse.success(behaviorDataAnalyticService.queryAllModules(moduleName));
    }


}
