/*
 * Pulls analytic data for configured apps by posting a date-bounded SQL query to each app's report
 * endpoint, then moves the app's stored last-sync date forward when the call succeeds. Each public
 * entry point loads app configs, by id or through an empty QueryParam, and hands them to private
 * overloads. Those overloads check the config, work out the date window, wrap the SQL in a
 * create_time filter, Base64-encode it and POST it with the authority header, then save the entity
 * through saveOrUpdate. The bulk variants run one CompletableFuture per app on dataSyncThreadPool
 * and join them all. Failed incremental syncs go to the retry queue listener, while failed initial
 * syncs retry in-thread with exponential backoff; result message texts double as signals between
 * methods, so rewording them changes control flow.
 */
package com.lorlalio.foundation.analyticdatas.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.analyticdatas.bean.StaticAppSetEntity;
import com.lorlalio.foundation.analyticdatas.component.RetryQueueListener;
import com.lorlalio.foundation.analyticdatas.config.DataSyncProperties;
import com.lorlalio.foundation.analyticdatas.dto.DataSyncResult;
import com.lorlalio.foundation.analyticdatas.dto.SyncRequest;
import com.lorlalio.foundation.analyticdatas.service.IDataSyncService;
import com.lorlalio.foundation.analyticdatas.service.IStaticAppSetService;
import com.lorlalio.foundation.analyticdatas.util.AppConfigHelper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.report.param.CommonReportParam;
import com.lorlalio.framework.skeleton.util.JdkBase64Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;

/**
 * 统计APP配置已完成数据实现
 */
@Service
public class DataSyncServiceImpl implements IDataSyncService {

    private static final Logger logger = LoggerFactory.getLogger(DataSyncServiceImpl.class);

    /**
     * 数据返回类型
     */
    private static final String DATA_RETURN_TYPE = "mq";

    /**
     * 发送队列名称
     */
    private static final String SEND_QUEUE_NAME = "common_bill_grap";

    /**
     * 默认的接口后缀
     */
    private static final String DEFAULT_URL_SUFFIX = "/common/report/attachData";

    @Autowired
    private IStaticAppSetService staticAppSetService;

    /**
     * Executor for both fan-outs, syncAppsConcurrently and initSyncAppsConcurrently; each app
     * becomes one task on its pool, so pool size bounds how many apps sync at once.
     */
    @Autowired
    private ThreadPoolTaskExecutor dataSyncThreadPool;

    /**
     * Source of the default start date used when an app has never synced, the default init batch
     * size in days, and the max retry count for both retry paths.
     */
    @Autowired
    private DataSyncProperties dataSyncProperties;

    @Autowired
    private RetryQueueListener retryQueueListener;

    /**
     * Prefixed to relative queryUrl values and to belongProjectName by plain string concatenation;
     * no separator is added between them.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    /**
     * Loads the config and delegates; the private overload catches its own exceptions, so this
     * catch mostly sees failures from the lookup itself.
     */
    @Override
    public DataSyncResult syncAppData(String appId, String authority) {
        DataSyncResult result = new DataSyncResult();
        result.setAppId(appId);
        result.setSyncTime(new Date());

        try {
            // 1. 查询应用配置
            StaticAppSetEntity appConfig = AppConfigHelper.selectByAppId(appId, staticAppSetService,logger);
            if (appConfig == null) {
                result.setSuccess(false);
                result.setMessage("应用配置不存在，应用ID：" + appId);
                return result;
            }

            // Returns the overload's result object directly; the result built above is used only
            // for the not-found and exception cases.
            return syncAppData(appConfig, authority);

        } catch (Exception e) {
            result.setSuccess(false);
            result.setMessage("数据同步异常：" + e.getMessage());
            logger.error("数据同步异常，应用ID：{}", appId, e);
        }

        return result;
    }

    /**
     * Incremental sync whose window runs from the last-sync moment up to now; on success endDate
     * becomes the new lastSyncDate on the entity, and the entity is saved.
     */
    private DataSyncResult syncAppData(StaticAppSetEntity appConfig, String authority) {
        DataSyncResult result = new DataSyncResult();
        result.setAppId(appConfig.getAppId());
        result.setSyncTime(new Date());

        try {
            result.setAppName(appConfig.getAppName());

            // 1. 验证配置，不能同时为空
            if (StringUtils.isBlank(appConfig.getQuerySql()) && StringUtils.isBlank(appConfig.getQueryUrl())) {
                // This message text is matched by isConfigurationError, which marks the app failed
                // without retrying, so the wording must stay in step with that method.
                result.setSuccess(false);
                result.setMessage("配置错误：querySql和queryUrl不能同时为空，无法提取数据");
                return result;
            }

            // 2. 确定请求URL，如果没有提供queryUrl，则需要有belongProjectName
            if (StringUtils.isBlank(appConfig.getQueryUrl()) && StringUtils.isBlank(appConfig.getBelongProjectName())) {
                // Also matched by isConfigurationError; with queryUrl blank, buildRequestUrl needs
                // belongProjectName to form the default endpoint.
                result.setSuccess(false);
                result.setMessage("应用配置缺失后端服务名");
                return result;
            }

            // 3. 确定同步日期范围
            Date endDate = new Date(); // 当前日期
            // If this is null and the configured default start date cannot be parsed, parseDate
            // returns null and the null startDate makes the later date handling throw, which ends
            // in the catch below as a failed result.
            Date lastSyncDate = appConfig.getLastSyncDate();
            Date startDate;

            if (lastSyncDate == null) {
                // 从默认开始时间开始
                startDate = parseDate(dataSyncProperties.getDefaultConfig().getStartDate());
            } else {
                // 从上次同步日期开始（加一天）
                Calendar calendar = Calendar.getInstance();
                // Adds one day while keeping the time of day, so the skip test below compares
                // against 24 hours after the last sync rather than against the next calendar day.
                calendar.setTime(lastSyncDate);
                calendar.add(Calendar.DATE, 1);
                startDate = calendar.getTime();

                // 检查起始日期是否超过当前日期
                if (startDate.after(endDate)) {
                    // Counted as a success but sends no request and saves nothing. Example: last
                    // sync at day D 10:00 and now D+1 09:00 gives D+1 10:00, which is after now,
                    // so the app is skipped; at D+1 11:00 it syncs.
                    result.setSuccess(true);
                    result.setMessage("数据已是最新，无需同步");
                    result.setStartDate(lastSyncDate);
                    result.setEndDate(lastSyncDate);
                    return result;
                }
                // 上次同步当天在同步之后新增的数据，从上次同步当天开始同步
                startDate = lastSyncDate;
            }

            // The window recorded here is the raw moments; appendDateCondition widens it to whole
            // days, so a window from D 10:00 to D+1 11:00 queries D 00:00:00 through D+1 23:59:59.
            result.setStartDate(startDate);
            result.setEndDate(endDate);

            // 4. 构建请求参数
            CommonReportParam reportParam = buildRequestParam(appConfig, startDate, endDate);
            // Built after the param so both come from the same config snapshot; see
            // buildRequestUrl for the queryUrl versus project-name choice.
            String requestUrl = buildRequestUrl(appConfig);

            logger.info("开始同步应用数据，应用ID：{}，应用名：{}，请求URL：{}",
                    appConfig.getAppId(), appConfig.getAppName(), requestUrl);
            logger.info("同步日期范围：{} 至 {}", formatDate(startDate), formatDate(endDate));

            // 5. 发送POST请求
            CommonResponse<String> response = sendHttpRequest(requestUrl, reportParam, authority);

            // Success needs both a response and its success flag; sendHttpRequest turns transport
            // and parse errors into error responses, so they land in the else branch rather than
            // the catch.
            if (response != null && response.isSuccess()) {
                result.setSuccess(true);
                result.setMessage("数据同步成功");

                // 6. 更新同步日期和重置错误状态
                appConfig.setLastSyncDate(endDate);

                // 重置错误状态
                if (appConfig.getSyncRetryCount() != null && appConfig.getSyncRetryCount() > 0) {
                    // Clearing retry count and failed flag here means a later successful run
                    // undoes the mark left by the retry paths.
                    appConfig.setSyncRetryCount(0);
                }

                if (appConfig.getSyncFailedFlag() != null && appConfig.getSyncFailedFlag() == 1) {
                    appConfig.setSyncFailedFlag(0);
                }

                // The save carries the new lastSyncDate; without it the next run would query the
                // same window again.
                staticAppSetService.saveOrUpdate(appConfig, false);
                logger.info("数据同步成功并更新同步日期，应用ID：{}", appConfig.getAppId());

            } else {
                result.setSuccess(false);
                // The remote message becomes the result message, so a remote error text containing
                // a configuration-error phrase would also be treated as non-retryable.
                result.setMessage(response != null ? response.getMsg() : "数据同步失败，响应为空");
                logger.error("数据同步失败，应用ID：{}，响应：{}", appConfig.getAppId(),
                        response != null ? response.getMsg() : "响应为空");
            }

        } catch (Exception e) {
            // Exceptions here leave lastSyncDate unchanged, so the same window is attempted on the
            // next run.
            result.setSuccess(false);
            result.setMessage("数据同步异常：" + e.getMessage());
            logger.error("数据同步异常，应用ID：{}", appConfig.getAppId(), e);
        }

        return result;
    }

    /**
     * Errors are logged and swallowed; callers get whatever list was built, which stays empty if
     * the query or the fan-out throws.
     */
    @Override
    public List<DataSyncResult> syncAllAppsData(String authority) {
        List<DataSyncResult> results = new ArrayList<>();
        try {
            // 1. 查询所有应用配置
            QueryParam queryParam = new QueryParam();
            // Queried with an empty QueryParam; whatever it returns is synced, with no filtering
            // on failed flag here.
            List<StaticAppSetEntity> appConfigs = staticAppSetService.queryList(queryParam);
            if (appConfigs == null || appConfigs.isEmpty()) {
                return results;
            }
            logger.info("开始同步所有应用数据，应用数量：{}", appConfigs.size());

            // 2. 并发处理每个应用的数据同步
            results = syncAppsConcurrently(appConfigs, authority);

            // Counts results, which equals the number of configs since each task yields exactly
            // one result.
            logger.info("所有应用同步完成，总计：{} 个应用", results.size());

        } catch (Exception e) {
            // Nothing is rethrown, so a caller cannot tell an empty config list from a failed
            // query.
            logger.error("同步所有应用数据异常", e);
        }

        return results;
    }

    /**
     * 并发同步多个应用
     */
    private List<DataSyncResult> syncAppsConcurrently(List<StaticAppSetEntity> appConfigs, String authority) {
        // 使用 CompletableFuture 并发处理每个应用
        List<CompletableFuture<DataSyncResult>> futures = appConfigs.stream()
                .map(appConfig -> CompletableFuture.supplyAsync(() -> {
                    // The entity from the list is used only for logging and error results;
                    // syncAppDataWithRetry reloads the config by id before syncing.
                    try {
                        logger.info("开始同步应用：ID={}，名称={}", appConfig.getAppId(), appConfig.getAppName());
                        // Each call blocks a pool thread for the whole HTTP round trip.
                        return syncAppDataWithRetry(appConfig.getAppId(), authority);
                    } catch (Exception e) {
                        // Catching here keeps the future completing normally, so one app's failure
                        // cannot stop allOf or the other apps.
                        logger.error("同步应用：ID={}，名称={} 时发生异常", appConfig.getAppId(), appConfig.getAppName(), e);
                        // 返回失败结果，不影响其他应用
                        DataSyncResult errorResult = new DataSyncResult();
                        // The error result carries no start or end date because no window was
                        // computed.
                        errorResult.setAppId(appConfig.getAppId());
                        errorResult.setAppName(appConfig.getAppName());
                        errorResult.setSuccess(false);
                        errorResult.setMessage("同步异常：" + e.getMessage());
                        errorResult.setSyncTime(new Date());
                        return errorResult;
                    }
                }, dataSyncThreadPool.getThreadPoolExecutor()))
                .collect(Collectors.toList());

        // 等待所有任务完成（使用try-catch避免错误传播）
        CompletableFuture<Void> allFutures = CompletableFuture.allOf(
                futures.toArray(new CompletableFuture[0])
        );

        // Since every supplier catches Exception, only an Error can fail a future; the per-future
        // join below would then throw again, and syncAllAppsData returns its empty list.
        try {
            // Blocks the calling thread until every app task is done.
            allFutures.join();
        } catch (Exception e) {
            logger.error("等待同步任务完成时发生异常", e);
        }

        // 收集所有结果
        return futures.stream()
                .map(CompletableFuture::join)
                .collect(Collectors.toList());
    }

    /**
     * 带重试逻辑的应用数据同步
     */
    private DataSyncResult syncAppDataWithRetry(String appId, String authority) {
        // 重新查询应用配置
        StaticAppSetEntity appConfig = AppConfigHelper.selectByAppId(appId, staticAppSetService,logger);
        // Covers a config deleted between the list query and this reload.
        if (appConfig == null) {
            DataSyncResult notFoundResult = new DataSyncResult();
            notFoundResult.setAppId(appId);
            notFoundResult.setSuccess(false);
            notFoundResult.setMessage("应用配置不存在");
            notFoundResult.setSyncTime(new Date());
            return notFoundResult;
        }

        // 执行同步
        DataSyncResult result = syncAppData(appConfig, authority);

        // syncAppData has already mutated and saved this same entity on success, so lastSyncDate
        // set there is included in this save as well.
        if (result.getSuccess()) {
            // 同步成功，重置错误状态
            if (appConfig.getSyncRetryCount() != null && appConfig.getSyncRetryCount() > 0) {
                appConfig.setSyncRetryCount(0);
            }
            if (appConfig.getSyncFailedFlag() != null && appConfig.getSyncFailedFlag() == 1) {
                appConfig.setSyncFailedFlag(0);
            }
            staticAppSetService.saveOrUpdate(appConfig, false);
        } else {
            // 同步失败，检查是否需要加入重试队列
            String errorMessage = result.getMessage();
            // The failure message decides below between marking the app failed and queueing a
            // retry.
            logger.warn("应用ID：{} 同步失败：{}", appId, errorMessage);

            // 检查是否是配置错误（不进行重试）
            if (isConfigurationError(errorMessage)) {
                // Configuration errors are recognised only by message substrings; see
                // isConfigurationError.
                logger.error("应用ID：{} 配置错误，无法进行数据提取，放弃重试：{}", appId, errorMessage);
                // 标记为失败，不再重试
                appConfig.setSyncFailedFlag(1);
                // Setting the flag to 1 persists the give-up state; only a later successful sync
                // clears it.
                staticAppSetService.saveOrUpdate(appConfig, false);
            } else {
                // 加入重试队列
                SyncRequest syncRequest = new SyncRequest();
                // The retry request starts at count 0 with the configured maximum, and its
                // lastSyncDate is the value before this attempt because a failure does not advance
                // it.
                syncRequest.setAppId(appId);
                syncRequest.setAppName(appConfig.getAppName());
                // The init batch size is passed along even though this was an incremental sync.
                syncRequest.setBatchSize(dataSyncProperties.getInit().getBatchSize());
                syncRequest.setAuthority(authority);
                syncRequest.setRetryCount(0);
                syncRequest.setMaxRetryCount(dataSyncProperties.getRetry().getMaxRetryCount());
                syncRequest.setLastSyncDate(appConfig.getLastSyncDate());

                // The request is handed over and this method returns the failed result at once
                // without waiting for the retry.
                retryQueueListener.addToRetryQueue(syncRequest);
                logger.info("应用ID：{} 已添加到重试队列，将异步重试", appId);
            }
        }

        return result;
    }

    /**
     * Loads the config and delegates to the day-bounded overload; a missing config returns a
     * failed result instead of throwing.
     */
    @Override
    public DataSyncResult syncAppDataByDays(String appId, Integer days, String authority) {
        DataSyncResult result = new DataSyncResult();
        result.setAppId(appId);
        result.setSyncTime(new Date());

        try {
            // 1. 查询应用配置
            StaticAppSetEntity appConfig = AppConfigHelper.selectByAppId(appId, staticAppSetService,logger);
            if (appConfig == null) {
                result.setSuccess(false);
                result.setMessage("应用配置不存在，应用ID：" + appId);
                return result;
            }

            // A null days value makes the overload throw while adding days, and its own catch
            // turns that into a failed result.
            return syncAppDataByDays(appConfig, days, authority);

        } catch (Exception e) {
            result.setSuccess(false);
            result.setMessage("数据同步异常：" + e.getMessage());
            logger.error("数据同步异常，应用ID：{}", appId, e);
        }

        return result;
    }

    /**
     * Day-bounded sync: start is lastSyncDate plus one day, or the configured default; end is
     * start plus days, capped at now; the query start is then moved back to lastSyncDate. Example:
     * last sync D 10:00, days 7 and now D+3 gives start D+1 10:00, end D+8 capped to D+3, and a
     * query from D 00:00:00 to D+3 23:59:59.
     */
    private DataSyncResult syncAppDataByDays(StaticAppSetEntity appConfig, Integer days, String authority) {
        DataSyncResult result = new DataSyncResult();
        result.setAppId(appConfig.getAppId());
        result.setSyncTime(new Date());

        try {
            result.setAppName(appConfig.getAppName());

            // 1. 验证配置，不能同时为空
            if (StringUtils.isBlank(appConfig.getQuerySql()) && StringUtils.isBlank(appConfig.getQueryUrl())) {
                result.setSuccess(false);
                result.setMessage("配置错误：querySql和queryUrl不能同时为空，无法提取数据");
                return result;
            }

            // 2. 确定请求URL，如果没有提供queryUrl，则需要有belongProjectName
            if (StringUtils.isBlank(appConfig.getQueryUrl()) && StringUtils.isBlank(appConfig.getBelongProjectName())) {
                result.setSuccess(false);
                result.setMessage("应用配置缺失后端服务名");
                return result;
            }

            // 3. 确定同步日期范围
            Date lastSyncDate = appConfig.getLastSyncDate();
            // Parsed on every call, even when lastSyncDate is set; a parse failure then only logs.
            Date startDateFromConfig = parseDate(dataSyncProperties.getDefaultConfig().getStartDate());
            Date startDate;

            if (lastSyncDate == null) {
                // 从默认开始时间开始
                startDate = startDateFromConfig;
            } else {
                // 从上次同步日期开始（加一天）
                Calendar lastSyncCal = Calendar.getInstance();
                lastSyncCal.setTime(lastSyncDate);
                lastSyncCal.add(Calendar.DATE, 1);
                startDate = lastSyncCal.getTime();
            }

            // 计算结束日期：起始日期加上同步天数
            Calendar endCalendar = Calendar.getInstance();
            // A null startDate from a failed default parse throws here, which the catch turns into
            // a failed result.
            endCalendar.setTime(startDate);
            endCalendar.add(Calendar.DATE, days);
            Date endDate = endCalendar.getTime();

            // 检查是否超过当前日期
            Date today = new Date();
            // Same 24-hour rule as the incremental sync; initSyncAppData stops its loop on this
            // exact message.
            if (startDate.after(today)) {
                result.setSuccess(true);
                result.setMessage("数据已是最新，无需同步");
                result.setStartDate(lastSyncDate);
                result.setEndDate(lastSyncDate);
                return result;
            }

            // 如果结束日期超过今天，调整为今天
            if (endDate.after(today)) {
                // Capping at now keeps the stored lastSyncDate from moving into the future, which
                // would make later runs skip real days.
                endDate = today;
            }
            // 上次同步当天在同步之后新增的数据，从上次同步当天开始同步
            if (lastSyncDate != null) {
                // Done after the skip and cap checks so they still use the next-day start; the
                // query then re-covers the last-sync day to catch rows added after that sync.
                startDate = lastSyncDate;
            }

            result.setStartDate(startDate);
            result.setEndDate(endDate);

            // 4. 构建请求参数
            CommonReportParam reportParam = buildRequestParam(appConfig, startDate, endDate);
            String requestUrl = buildRequestUrl(appConfig);

            logger.info("开始同步应用数据，应用ID：{}，应用名：{}，请求URL：{}",
                    appConfig.getAppId(), appConfig.getAppName(), requestUrl);
            logger.info("同步日期范围：{} 至 {}，同步天数：{}",
                    formatDate(startDate), formatDate(endDate), days);

            // 5. 发送POST请求
            CommonResponse<String> response = sendHttpRequest(requestUrl, reportParam, authority);

            // On success lastSyncDate becomes endDate on this same entity, which is how each loop
            // iteration in initSyncAppData moves its window forward without reloading the config.
            if (response != null && response.isSuccess()) {
                result.setSuccess(true);
                result.setMessage("数据同步成功");

                // 6. 更新同步日期和重置错误状态
                appConfig.setLastSyncDate(endDate);

                // 重置错误状态
                if (appConfig.getSyncRetryCount() != null && appConfig.getSyncRetryCount() > 0) {
                    appConfig.setSyncRetryCount(0);
                }

                if (appConfig.getSyncFailedFlag() != null && appConfig.getSyncFailedFlag() == 1) {
                    appConfig.setSyncFailedFlag(0);
                }

                staticAppSetService.saveOrUpdate(appConfig, false);
                logger.info("数据同步成功并更新同步日期，应用ID：{}", appConfig.getAppId());

            } else {
                result.setSuccess(false);
                // Failure leaves lastSyncDate untouched, so a retry repeats the same window.
                result.setMessage(response != null ? response.getMsg() : "数据同步失败，响应为空");
                logger.error("数据同步失败，应用ID：{}，响应：{}", appConfig.getAppId(),
                        response != null ? response.getMsg() : "响应为空");
            }

        } catch (Exception e) {
            result.setSuccess(false);
            result.setMessage("数据同步异常：" + e.getMessage());
            logger.error("数据同步异常，应用ID：{}", appConfig.getAppId(), e);
        }

        return result;
    }

    /**
     * Only the SQL varies per call; the return type and queue name are the fixed class constants.
     * Configs that use only queryUrl have blank SQL, which passes through appendDateCondition
     * unwrapped.
     */
    private CommonReportParam buildRequestParam(StaticAppSetEntity appConfig, Date startDate, Date endDate) {
        CommonReportParam param = new CommonReportParam();

        // 拼接日期条件到SQL中
        String querySqlWithDateCondition = appendDateCondition(appConfig.getQuerySql(), startDate, endDate);

        // Base64编码SQL
        String sqlContent = JdkBase64Util.encode(querySqlWithDateCondition);
        param.setSqlContent(sqlContent);

        // 设置固定参数
        param.setDataReturnType(DATA_RETURN_TYPE);
        param.setSendQueueName(SEND_QUEUE_NAME);

        return param;
    }

    /**
     * 拼接日期条件到SQL是create_time里
     */
    private String appendDateCondition(String originalSql, Date startDate, Date endDate) {
        // Blank or null SQL is returned as is with no date filter, since there is nothing to wrap.
        if (StringUtils.isBlank(originalSql)) {
            return originalSql;
        }

        // 格式化日期为字符串
        Calendar startCal = Calendar.getInstance();
        // Floors the start to local midnight, so the query always begins at the start of the start
        // day.
        startCal.setTime(startDate);
        startCal.set(Calendar.HOUR_OF_DAY, 0);
        startCal.set(Calendar.MINUTE, 0);
        startCal.set(Calendar.SECOND, 0);
        startCal.set(Calendar.MILLISECOND, 0);
        Date startDateTime = startCal.getTime();

        Calendar endCal = Calendar.getInstance();
        endCal.setTime(endDate);
        // Pushes the end to the last millisecond of its day; formatDateTime drops the
        // milliseconds, so the literal reads 23:59:59.
        endCal.set(Calendar.HOUR_OF_DAY, 23);
        endCal.set(Calendar.MINUTE, 59);
        endCal.set(Calendar.SECOND, 59);
        endCal.set(Calendar.MILLISECOND, 999);
        Date endDateTime = endCal.getTime();

        // Both values use the JVM default time zone and are inserted as quoted literals, not as
        // bound parameters.
        String startDateStr = formatDateTime(startDateTime);
        String endDateStr = formatDateTime(endDateTime);

        // 去掉首尾空白，便于包成子查询
        String trimmedSql = originalSql.trim();

        // 移除可能的分号，便于拼接条件
        if (trimmedSql.endsWith(";")) {
            // Only one trailing semicolon is removed. The statement then becomes a derived table.
            trimmedSql = trimmedSql.substring(0, trimmedSql.length() - 1).trim();
        }

        // The window filters the rows the statement selects, whatever its own WHERE, OR, GROUP BY,
        // ORDER BY or LIMIT, so the statement must select a create_time column.
        String dateCondition = " WHERE create_time >= '" + startDateStr + "' AND create_time <= '" + endDateStr + "'";

        // Wrapping as derived table t lets the filter apply on top of any clauses of the original;
        // the newline before the closing parenthesis keeps a trailing line comment in the original
        // from commenting it out.
        String resultSql = "SELECT * FROM (" + trimmedSql + "\n) t" + dateCondition;

        // Logs the full original and rewritten SQL at info level on every sync.
        logger.info("原始SQL：{}", originalSql);
        logger.info("拼接后的SQL：{}", resultSql);
        logger.info("日期范围：{} 至 {}", startDateStr, endDateStr);

        return resultSql;
    }

    /**
     * queryUrl wins when set: an absolute http or https value is used unchanged and anything else
     * is appended to baseHost. Otherwise the URL is baseHost, then belongProjectName, then the
     * default suffix; for baseHost H and project p that gives Hp/common/report/attachData.
     */
    private String buildRequestUrl(StaticAppSetEntity appConfig) {
        String url;

        if (StringUtils.isNotBlank(appConfig.getQueryUrl())) {
            // 使用应用配置中的queryUrl
            url = appConfig.getQueryUrl();

            // 如果URL不是以http开头，需要补全
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = baseHost + url;
            }
        } else {
            // 拼接 baseHost + 后端服务名 + 默认接口
            url = baseHost + appConfig.getBelongProjectName() + DEFAULT_URL_SUFFIX;
        }

        return url;
    }

    /**
     * Turns every failure it catches into a CommonResponse.error instead of throwing, so callers
     * judge the outcome through isSuccess and getMsg.
     */
    private CommonResponse<String> sendHttpRequest(String url, CommonReportParam param, String authority) {
        try {
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json");

            // The authority header is sent only when non-blank; a blank value means the request
            // goes out without it.
            if (StringUtils.isNotBlank(authority)) {
                headers.put("authority", authority);
            }

            // The param, holding the Base64 SQL and fixed routing fields, is sent as the JSON
            // body.
            String jsonBody = JSONObject.toJSONString(param);

            // 记录详细日志
            logger.info("发送HTTP POST请求，URL：{}，参数：{}", url, jsonBody);

            // Blocking call on the calling thread, which for the bulk paths is a pool thread.
            String responseStr = HttpTookit.postByJson(url, jsonBody, headers, 30000, 60000);

            logger.info("HTTP响应结果：{}", responseStr);

            // A blank body becomes an error response so it counts as a failed sync, not as
            // success.
            if (StringUtils.isNotBlank(responseStr)) {
                try {
                    // Parsed against the raw CommonResponse class, so the data field type is not
                    // checked; only the success flag and message are read later.
                    CommonResponse<String> response = JSONObject.parseObject(responseStr, CommonResponse.class);
                    return response;
                } catch (Exception e) {
                    logger.error("解析HTTP响应失败，响应内容：{}", responseStr, e);
                    return CommonResponse.error("解析响应失败：" + e.getMessage());
                }
            }
            return CommonResponse.error("响应为空");

        } catch (Exception e) {
            logger.error("发送HTTP请求失败，URL：{}", url, e);
            return CommonResponse.error("发送HTTP请求失败：" + e.getMessage());
        }
    }

    /**
     * A new SimpleDateFormat per call keeps these helpers usable from concurrent pool threads,
     * since that class is not thread-safe. Returns null on null or malformed input.
     */
    private Date parseDate(String dateStr) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.parse(dateStr);
        } catch (Exception e) {
            logger.error("解析日期失败：{}", dateStr, e);
            return null;
        }
    }

    /**
     * Null-safe for logging; used only for log output.
     */
    private String formatDate(Date date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Second-precision format used for the SQL literals; milliseconds are dropped.
     */
    private String formatDateTime(Date date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * Returns a list with one entry per batch, or a single error entry if the config is missing or
     * the lookup throws.
     */
    @Override
    public List<DataSyncResult> initSyncAppData(String appId, Integer batchSize, String authority) {
        DataSyncResult errorResult = new DataSyncResult();
        errorResult.setAppId(appId);
        errorResult.setSyncTime(new Date());

        try {
            // 1. 查询应用配置
            StaticAppSetEntity appConfig = AppConfigHelper.selectByAppId(appId, staticAppSetService,logger);
            if (appConfig == null) {
                errorResult.setSuccess(false);
                errorResult.setMessage("应用配置不存在，应用ID：" + appId);
                return Collections.singletonList(errorResult);
            }

            // Returns the batch list directly; this method does no retrying, unlike the concurrent
            // init paths.
            return initSyncAppData(appConfig, batchSize, authority);

        } catch (Exception e) {
            logger.error("应用ID：{} 初始化同步异常", appId, e);
            errorResult.setSuccess(false);
            errorResult.setMessage("初始化同步异常：" + e.getMessage());
            return Collections.singletonList(errorResult);
        }
    }

    /**
     * Repeats syncAppDataByDays on the same entity, each success moving lastSyncDate forward.
     * Example: never synced, default start S at midnight, batch 30, now S+70 gives S to S+30, then
     * S+31 to S+61, then S+62 capped at now; the third end falls on today, so the loop stops after
     * three results.
     */
    private List<DataSyncResult> initSyncAppData(StaticAppSetEntity appConfig, Integer batchSize, String authority) {
        List<DataSyncResult> allResults = new ArrayList<>();

        try {
            // 确定批量天数
            if (batchSize == null || batchSize <= 0) {
                // Reassigns only the local parameter; callers keep their own value.
                batchSize = dataSyncProperties.getInit().getBatchSize();
                logger.info("使用默认批量天数：{}", batchSize);
            }

            logger.info("开始初始化同步应用数据，应用ID：{}，应用名：{}，批量天数：{}",
                    appConfig.getAppId(), appConfig.getAppName(), batchSize);

            // 循环分批次同步（每次按batchSize天同步）
            while (true) {
                DataSyncResult result = syncAppDataByDays(appConfig, batchSize, authority);
                allResults.add(result);

                // Stops on the first failed batch; otherwise the literal up-to-date message from
                // syncAppDataByDays ends the loop, so that text must stay identical in both
                // places.
                if (!result.getSuccess()) {
                    // 同步失败，停止本次初始化
                    logger.error("应用ID：{} 同步失败，停止初始化同步", appConfig.getAppId());
                    break;
                }

                // 检查是否还有更多数据需要同步
                if ("数据已是最新，无需同步".equals(result.getMessage())) {
                    // 数据已是最新，完成初始化
                    logger.info("应用ID：{} 数据已是最新，初始化同步完成", appConfig.getAppId());
                    break;
                }

                // 检查结束日期是否到达或超过当前日期（今天）
                Date endDate = result.getEndDate();
                // Calendar-day comparison, because the capped end equals the moment now taken
                // inside syncAppDataByDays, a little before this one.
                Date today = new Date();

                // 判断结束日期是否已经到达今天
                if (isSameDay(endDate, today)) {
                    // 已经同步到今天，完成初始化
                    logger.info("应用ID：{} 已同步到今天，初始化同步完成", appConfig.getAppId());
                    break;
                }

                if (endDate.after(today)) {
                    // 结束日期已经超过今天（理论上不应该发生）
                    logger.warn("应用ID：{} 同步结束日期晚于今天，停止初始化同步", appConfig.getAppId());
                    break;
                }

                // 继续下一批次
                logger.info("应用ID：{} 本批次同步完成，继续下一批次...", appConfig.getAppId());
            }

            logger.info("应用ID：{} 初始化同步完成，共批次：{}", appConfig.getAppId(), allResults.size());

        } catch (Exception e) {
            // Results from batches that finished before the exception stay in the list, with the
            // error entry appended after them.
            logger.error("应用ID：{} 初始化同步异常", appConfig.getAppId(), e);

            // 创建错误结果并添加到结果列表
            DataSyncResult errorResult = new DataSyncResult();
            errorResult.setAppId(appConfig.getAppId());
            errorResult.setAppName(appConfig.getAppName());
            errorResult.setSuccess(false);
            errorResult.setMessage("初始化同步异常：" + e.getMessage());
            allResults.add(errorResult);
        }

        return allResults;
    }

    /**
     * A null or non-positive batchSize is forwarded and resolved to the default inside
     * initSyncAppData, per app.
     */
    @Override
    public List<DataSyncResult> initSyncAllAppsData(Integer batchSize, String authority) {
        List<DataSyncResult> allResults = new ArrayList<>();

        try {
            // 1. 查询所有应用配置
            List<StaticAppSetEntity> appConfigs = staticAppSetService.queryList(new QueryParam());
            if (CollectionUtils.isEmpty(appConfigs)) {
                logger.warn("没有找到应用配置");
                return allResults;
            }

            logger.info("开始初始化同步所有应用数据，应用数量：{}，批量天数：{}",
                    appConfigs.size(), batchSize);

            // 2. 并发处理每个应用
            allResults = initSyncAppsConcurrently(appConfigs, null, batchSize, authority);

            logger.info("所有应用初始化同步完成，总批次：{}", allResults.size());
        } catch (Exception e) {
            logger.error("初始化同步所有应用数据异常", e);
        }

        return allResults;
    }

    @Override
    public List<DataSyncResult> initSyncAppsData(List<String> appIds, Integer batchSize, String authority) {
        List<DataSyncResult> allResults = new ArrayList<>();

        // Returns before any query, so an empty or null id list costs no database call.
        if (CollectionUtils.isEmpty(appIds)) {
            logger.warn("应用ID列表为空");
            return allResults;
        }

        try {
            logger.info("开始初始化同步指定应用列表数据，应用数量：{}，批量天数：{}",
                    appIds.size(), batchSize);

            // 1. 查询指定的应用配置
            List<StaticAppSetEntity> appConfigs = AppConfigHelper.queryAppConfigsByIds(appIds, staticAppSetService,logger);

            // Ids with no config are dropped by the helper; if none remain, no tasks start.
            if (appConfigs.isEmpty()) {
                logger.warn("没有找到有效的应用配置");
                return allResults;
            }

            // 2. 并发处理每个应用
            allResults = initSyncAppsConcurrently(appConfigs, null, batchSize, authority);

            logger.info("指定应用初始化同步完成，总批次：{}", allResults.size());
        } catch (Exception e) {
            logger.error("初始化同步指定应用列表数据异常", e);
        }

        return allResults;
    }

    /**
     * 并发处理每个应用的初始化数据同步
     * @param appConfigs 应用列表集合
     * @param targetAppIds 目标应用ID列表，为null时处理全部应用
     * @param batchSize 批量天数
     * @param authority 请求头中的authority
     * @return 所有应用的同步结果
     */
    private List<DataSyncResult> initSyncAppsConcurrently(List<StaticAppSetEntity> appConfigs, List<String> targetAppIds, Integer batchSize, String authority) {
        // Filters only when ids are given; an empty id list filters every config out and no tasks
        // start.
        List<StaticAppSetEntity> targetApps = targetAppIds == null
                ? appConfigs
                : appConfigs.stream()
                .filter(appConfig -> targetAppIds.contains(appConfig.getAppId()))
                .collect(Collectors.toList());

        // Each app's task returns its list of batch results; the lists are flattened below in the
        // order of targetApps.
        List<CompletableFuture<List<DataSyncResult>>> futures = targetApps.stream()
                .map(appConfig -> CompletableFuture.supplyAsync(() -> {
                    try {
                        logger.info("开始处理应用：ID={}，名称={}", appConfig.getAppId(), appConfig.getAppName());
                        // Uses the entity from the query as is, so retries within this task share
                        // its in-memory lastSyncDate and flags.
                        return syncAppWithInitRetry(appConfig, batchSize, authority);
                    } catch (Exception e) {
                        logger.error("处理应用：ID={}，名称={} 时发生异常", appConfig.getAppId(), appConfig.getAppName(), e);

                        // 返回错误结果列表
                        DataSyncResult errorResult = new DataSyncResult();
                        errorResult.setAppId(appConfig.getAppId());
                        errorResult.setAppName(appConfig.getAppName());
                        errorResult.setSuccess(false);
                        errorResult.setMessage("同步异常：" + e.getMessage());
                        errorResult.setSyncTime(new Date());
                        // A single-entry list keeps the flattening below uniform with normal
                        // results.
                        return Collections.singletonList(errorResult);
                    }
                }, dataSyncThreadPool.getThreadPoolExecutor()))
                .collect(Collectors.toList());

        // 等待所有任务完成
        CompletableFuture<Void> allFutures = CompletableFuture.allOf(
                futures.toArray(new CompletableFuture[0])
        );

        try {
            // Each supplier catches Exception, so only an Error fails a future here; the join
            // below would then throw to the caller's catch.
            allFutures.join();
        } catch (Exception e) {
            logger.error("等待同步任务完成时发生异常", e);
        }

        // 收集所有结果
        return futures.stream()
                .flatMap(future -> future.join().stream())
                .collect(Collectors.toList());
    }

    /**
     * 带重试逻辑的初始化同步
     */
    private List<DataSyncResult> syncAppWithInitRetry(StaticAppSetEntity appConfig, Integer batchSize, String authority) {
        // Makes up to maxRetryCount plus one attempts, each rerunning initSyncAppData, which
        // resumes from the lastSyncDate reached so far; results of every attempt, failed ones
        // included, accumulate in allResults.
        List<DataSyncResult> allResults = new ArrayList<>();
        int retryCount = 0;
        boolean needRetry = true;
        String errorMessage = "";

        // 获取最大重试次数
        Integer maxRetryCount = dataSyncProperties.getRetry().getMaxRetryCount();
        String appId = appConfig.getAppId();

        // The retry count is local; the persisted syncRetryCount only mirrors it.
        while (needRetry && retryCount <= maxRetryCount) {
            try {
                // 执行初始化同步（按批次分段同步）
                List<DataSyncResult> batchResults = initSyncAppData(appConfig, batchSize, authority);
                allResults.addAll(batchResults);

                // 检查是否所有批次都成功
                boolean hasFailure = batchResults.stream()
                        .anyMatch(r -> !r.getSuccess());

                // The failed flag is cleared only when a retry count had been recorded, both
                // inside this branch.
                if (!hasFailure) {
                    // 所有批次都成功，重置错误状态
                    if (appConfig.getSyncRetryCount() != null && appConfig.getSyncRetryCount() > 0) {
                        appConfig.setSyncRetryCount(0);
                        appConfig.setSyncFailedFlag(0);
                        staticAppSetService.saveOrUpdate(appConfig, false);
                        logger.info("应用ID：{} 同步成功，重置重试次数", appId);
                    }
                    needRetry = false;
                } else {
                    // 有失败批次，检查失败原因
                    errorMessage = batchResults.stream()
                            .filter(r -> !r.getSuccess())
                            .map(DataSyncResult::getMessage)
                            .findFirst()
                            .orElse("同步失败");

                    // 检查是否是配置错误
                    if (isConfigurationError(errorMessage)) {
                        // Configuration errors give up after the first attempt; retryCount stays
                        // within the limit, so no summary result is added below.
                        logger.error("应用ID：{} 配置错误，无法进行数据提取，放弃重试：{}", appId, errorMessage);

                        // 标记为失败，不再重试
                        appConfig.setSyncFailedFlag(1);
                        staticAppSetService.saveOrUpdate(appConfig, false);
                        needRetry = false;
                    } else {
                        // 普通错误，需要重试
                        retryCount++;
                        logger.warn("应用ID：{} 第{}次同步失败：{}", appId, retryCount, errorMessage);

                        // After the final failed attempt the count is neither saved nor followed
                        // by a sleep; the loop simply ends.
                        if (retryCount <= maxRetryCount) {
                            // 更新重试次数
                            appConfig.setSyncRetryCount(retryCount);
                            staticAppSetService.saveOrUpdate(appConfig, false);

                            // 计算等待时间（指数退避：2^retryCount * 1000ms）
                            long waitTime = (long) (Math.pow(2, retryCount) * 1000);
                            // Sleeps on the pool thread, so a retrying app holds its thread for
                            // the whole wait.
                            Thread.sleep(waitTime);
                            logger.info("应用ID：{} 将在{}ms后进行第{}次重试", appId, waitTime, retryCount);
                        }
                    }
                }

            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops; retryCount is still within the limit, so
                // the app is not marked failed.
                logger.error("应用ID：{} 同步重试被中断", appId, e);
                Thread.currentThread().interrupt();
                break;
            } catch (Exception e) {
                // An exception still counts as an attempt and backs off, but unlike a failed
                // result it does not save syncRetryCount.
                retryCount++;
                errorMessage = "同步异常：" + e.getMessage();
                logger.error("应用ID：{} 第{}次同步发生异常：{}", appId, retryCount, errorMessage, e);

                if (retryCount <= maxRetryCount) {
                    try {
                        // 指数退避
                        long waitTime = (long) (Math.pow(2, retryCount) * 1000);
                        Thread.sleep(waitTime);
                    } catch (InterruptedException ie) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
        }

        // 检查是否因超过重试次数而失败
        if (retryCount > maxRetryCount) {
            // 标记为失败
            appConfig.setSyncFailedFlag(1);
            // Reached only when every allowed attempt failed without a configuration error. With
            // maxRetryCount 3, the fourth failure makes retryCount 4 and lands here.
            staticAppSetService.saveOrUpdate(appConfig, false);
            logger.error("应用ID：{} 超过最大重试次数({})，标记为失败", appId, maxRetryCount);

            // 添加失败结果
            DataSyncResult failedResult = new DataSyncResult();
            failedResult.setAppId(appId);
            failedResult.setAppName(appConfig.getAppName());
            failedResult.setSuccess(false);
            failedResult.setMessage("超过最大重试次数(" + maxRetryCount + ")，最后失败原因：" + errorMessage);
            allResults.add(failedResult);
        }

        return allResults;
    }

    /**
     * 判断是否是配置错误
     */
    private boolean isConfigurationError(String errorMessage) {
        // A null message counts as retryable; the match is by substring, so longer texts that
        // contain these phrases also match.
        if (errorMessage == null) {
            return false;
        }

        return errorMessage.contains("配置错误：querySql和queryUrl不能同时为空")
                || errorMessage.contains("应用配置缺失后端服务名")
                || errorMessage.contains("应用配置缺失查询SQL");
    }

    /**
     * 判断是否是同一天
     */
    private boolean isSameDay(Date date1, Date date2) {
        // A null date never matches, so it never ends the init loop by itself.
        if (date1 == null || date2 == null) {
            return false;
        }

        // Compares year, month and day in the JVM default time zone, the same zone
        // appendDateCondition uses.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }
}
