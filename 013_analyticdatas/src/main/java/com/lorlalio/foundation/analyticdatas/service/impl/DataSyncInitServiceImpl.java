/*
 * Runs an initial catch-up sync for each application in batches of days. The public entry points
 * work out the target app configurations, either all rows or those matched by an ID list, and pass
 * them to initSyncAppsConcurrently. That method submits one task per app to the shared thread
 * pool, waits for all tasks, and flattens their result lists in app order. Each task runs
 * syncAppWithRetry, which calls initSyncAppData repeatedly with exponential backoff and stores the
 * retry count and failure flag on the app's configuration row. initSyncAppData loops over
 * syncAppDataByDays until a batch fails, reports up-to-date, or reaches today.
 */
package com.lorlalio.foundation.analyticdatas.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.analyticdatas.bean.StaticAppSetEntity;
import com.lorlalio.foundation.analyticdatas.config.DataSyncProperties;
import com.lorlalio.foundation.analyticdatas.dto.DataSyncResult;
import com.lorlalio.foundation.analyticdatas.service.IDataSyncInitService;
import com.lorlalio.foundation.analyticdatas.service.IDataSyncService;
import com.lorlalio.foundation.analyticdatas.service.IStaticAppSetService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;

/**
 * 数据同步初始化服务实现
 * 支持通过Controller接口手动触发同步任务
 */
@Service
public class DataSyncInitServiceImpl implements IDataSyncInitService {

    private static final Logger logger = LoggerFactory.getLogger(DataSyncInitServiceImpl.class);

    /**
     * Performs each single batch; this class only decides when to stop and when to retry.
     */
    @Autowired
    private IDataSyncService dataSyncService;

    /**
     * Used to read app configurations and to persist the retry count and failure flag through
     * saveOrUpdate.
     */
    @Autowired
    private IStaticAppSetService staticAppSetService;  // 注入服务类

    /**
     * Tasks run on this bean's underlying ThreadPoolExecutor, so its pool size limits how many
     * apps sync at the same time.
     */
    @Autowired
    private ThreadPoolTaskExecutor dataSyncThreadPool;

    @Autowired
    private DataSyncProperties dataSyncProperties;

    // 主要实现方法：初始化同步单个应用的数据
    @Override
    public List<DataSyncResult> initSyncAppData(String appId, Integer batchSize, String authority) {
        List<DataSyncResult> allResults = new ArrayList<>();

        // If an exception occurs, the batches already collected are still returned, followed by
        // one error entry.
        try {
            // 使用配置中的批量天数
            if (batchSize == null || batchSize <= 0) {
                batchSize = dataSyncProperties.getInit().getBatchSize();
                logger.info("使用默认批量天数：{}", batchSize);
            }

            logger.info("开始初始化同步应用数据，应用ID：{}，批量天数：{}", appId, batchSize);

            // The loop has no batch cap, so it ends only at one of the break conditions below or
            // through an exception.
            while (true) {
                // 执行同步
                DataSyncResult result = dataSyncService.syncAppDataByDays(appId, batchSize, authority);
                allResults.add(result);

                // 检查是否成功
                if (!result.getSuccess()) {
                    logger.error("应用ID：{} 同步失败，停止初始化同步", appId);
                    break;
                }

                // 检查是否已经同步到最新
                if ("数据已是最新，无需同步".equals(result.getMessage())) {
                    logger.info("应用ID：{} 数据已是最新，初始化同步完成", appId);
                    break;
                }

                // 检查结束时间是否已经到达今天
                Date endDate = result.getEndDate();
                Date today = new Date();

                // Compares calendar days in the JVM default time zone, so an end date of today at
                // 00:00 already counts as reaching today.
                if (isSameDay(endDate, today)) {
                    logger.info("应用ID：{} 已同步到今天，初始化同步完成", appId);
                    break;
                }

                if (endDate.after(today)) {
                    logger.warn("应用ID：{} 同步结束日期晚于今天，停止初始化同步", appId);
                    break;
                }

                // 继续下一批同步
                logger.info("应用ID：{} 本批次同步完成，继续下一批次...", appId);
            }

            logger.info("应用ID：{} 初始化同步完成，共批次：{}", appId, allResults.size());
            return allResults;

        } catch (Exception e) {
            logger.error("应用ID：{} 初始化同步异常", appId, e);
            DataSyncResult errorResult = new DataSyncResult();
            errorResult.setAppId(appId);
            errorResult.setSuccess(false);
            errorResult.setMessage("初始化同步异常：" + e.getMessage());
            allResults.add(errorResult);
            return allResults;
        }
    }

    /**
     * 初始化同步所有应用的数据
     */
    @Override
    public List<DataSyncResult> initSyncAllAppsData(Integer batchSize, String authority) {
        List<DataSyncResult> allResults = new ArrayList<>();

        try {
            // 查询所有应用配置
            List<StaticAppSetEntity> appConfigs = staticAppSetService.queryList(null);

            if (CollectionUtils.isEmpty(appConfigs)) {
                logger.warn("没有找到应用配置");
                return allResults;
            }

            logger.info("开始初始化同步所有应用数据，应用数量：{}，批量天数：{}", appConfigs.size(), batchSize);

            // 并发执行所有应用的同步
            allResults = initSyncAppsConcurrently(appConfigs, null, batchSize, authority);

            logger.info("所有应用初始化同步完成，总批次：{}", allResults.size());

            return allResults;

        } catch (Exception e) {
            logger.error("初始化同步所有应用数据异常", e);
            return allResults;
        }
    }

    /**
     * 初始化同步指定应用列表的数据
     */
    @Override
    public List<DataSyncResult> initSyncAppsData(List<String> appIds, Integer batchSize, String authority) {
        List<DataSyncResult> allResults = new ArrayList<>();

        if (CollectionUtils.isEmpty(appIds)) {
            logger.warn("应用ID列表为空");
            return allResults;
        }

        try {
            logger.info("开始初始化同步指定应用列表数据，应用数量：{}，批量天数：{}", appIds.size(), batchSize);

            // 批量查询应用配置
            List<StaticAppSetEntity> appConfigs = queryAppConfigsByIds(appIds);

            if (appConfigs.isEmpty()) {
                logger.warn("没有找到有效的应用配置");
                return allResults;
            }

            // 并发执行指定应用的同步
            allResults = initSyncAppsConcurrently(appConfigs, null, batchSize, authority);

            logger.info("指定应用初始化同步完成，总批次：{}", allResults.size());

            return allResults;

        } catch (Exception e) {
            logger.error("初始化同步指定应用列表数据异常", e);
            return allResults;
        }
    }

    /**
     * 批量查询应用配置（使用MyBatis-Plus）
     */
    private List<StaticAppSetEntity> queryAppConfigsByIds(List<String> appIds) {
        if (CollectionUtils.isEmpty(appIds)) {
            return Collections.emptyList();
        }

        try {
            // 构建查询条件
            QueryWrapper<StaticAppSetEntity> queryWrapper = new QueryWrapper<>();
            // Fetches all requested rows in a single IN query on app_id, in ascending order.
            queryWrapper.in("app_id", appIds);  // 使用in方法批量查询
            queryWrapper.orderByAsc("app_id");  // 可选的排序

            // 执行查询
            List<StaticAppSetEntity> appConfigs = staticAppSetService.list(queryWrapper);

            // 记录找到的和未找到的应用
            if (appConfigs.size() < appIds.size()) {
                Set<String> foundIds = appConfigs.stream()
                        .map(StaticAppSetEntity::getAppId)
                        .collect(Collectors.toSet());

                appIds.stream()
                        .filter(appId -> !foundIds.contains(appId))
                        .forEach(missingId -> logger.warn("未找到应用ID：{} 的配置", missingId));
            }

            return appConfigs;

        } catch (Exception e) {
            logger.error("批量查询应用配置失败，应用IDs：{}", appIds, e);
            return Collections.emptyList();
        }
    }

    /**
     * 使用配置文件中的批量天数初始化同步所有应用
     */
    @Override
    public List<DataSyncResult> initSyncAllAppsWithConfigBatchSize(String authority) {
        logger.info("使用配置文件中的批量天数初始化同步所有应用，默认批量天数：{}",
                dataSyncProperties.getInit().getBatchSize());
        // Reads the same default batch size that the controller would substitute and passes it
        // straight to the all-apps path.
        return initSyncAllAppsData(dataSyncProperties.getInit().getBatchSize(), authority);
    }

    /**
     * 并发初始化同步多个应用
     */
    private List<DataSyncResult> initSyncAppsConcurrently(List<StaticAppSetEntity> appConfigs,
                                                          List<String> targetAppIds,
                                                          Integer batchSize,
                                                          String authority) {
        // 过滤出需要同步的应用
        List<StaticAppSetEntity> targetApps = targetAppIds == null ? appConfigs :
                appConfigs.stream()
                        .filter(appConfig -> targetAppIds.contains(appConfig.getAppId()))
                        .collect(Collectors.toList());

        // 创建异步任务列表（每个任务返回List类型）
        List<CompletableFuture<List<DataSyncResult>>> futures = targetApps.stream()
                .map(appConfig -> CompletableFuture.supplyAsync(() -> {
                    // Catching here keeps each future from completing exceptionally, so a failing
                    // app adds one error entry and does not affect the other apps' results.
                    try {
                        logger.info("开始处理应用：ID={}，名称={}", appConfig.getAppId(), appConfig.getAppName());
                        // 单个应用的处理可能返回多个结果（如果多次重试），直接返回List
                        return syncAppWithRetry(appConfig.getAppId(), batchSize, authority);
                    } catch (Exception e) {
                        logger.error("处理应用：ID={}，名称={} 时发生异常", appConfig.getAppId(), appConfig.getAppName(), e);
                        DataSyncResult errorResult = new DataSyncResult();
                        errorResult.setAppId(appConfig.getAppId());
                        errorResult.setAppName(appConfig.getAppName());
                        errorResult.setSuccess(false);
                        errorResult.setMessage("同步异常：" + e.getMessage());
                        errorResult.setSyncTime(new Date());
                        return Collections.singletonList(errorResult);
                    }
                }, dataSyncThreadPool.getThreadPoolExecutor()))
                .collect(Collectors.toList());



        // 等待所有任务完成（只需要等待完成，不需要在此处获取结果）
        CompletableFuture<Void> allFutures = CompletableFuture.allOf(
                futures.toArray(new CompletableFuture[0]));

        try {
            // Once allOf has completed, the per-future join calls below return without blocking,
            // and the flattened results follow the order of the configurations.
            allFutures.join(); // 阻塞等待所有任务完成，但不在此处获取结果
        } catch (Exception e) {
            logger.error("等待同步任务完成时发生异常", e);
        }

        // 收集所有结果（展平所有List）
        return futures.stream()
                .flatMap(future -> future.join().stream())
                .collect(Collectors.toList());
    }

    /**
     * 带重试机制的应用同步
     * 失败时按指数退避重试，并维护应用配置的同步失败次数和同步失败标志位
     */
    private List<DataSyncResult> syncAppWithRetry(String appId, Integer batchSize, String authority) {
        List<DataSyncResult> allResults = new ArrayList<>();

        // 先查询一次应用配置，用于设置重试次数和失败标志位
        StaticAppSetEntity appConfig = selectByAppId(appId);
        if (appConfig == null) {
            DataSyncResult errorResult = new DataSyncResult();
            errorResult.setAppId(appId);
            errorResult.setSuccess(false);
            errorResult.setMessage("应用配置不存在");
            allResults.add(errorResult);
            return allResults;
        }

        int retryCount = 0;
        boolean needRetry = true;
        String errorMessage = "";

        // 获取最大重试次数
        Integer maxRetryCount = dataSyncProperties.getRetry().getMaxRetryCount();

        while (needRetry && retryCount <= maxRetryCount) {
            try {
                // 执行同步
                List<DataSyncResult> batchResults = initSyncAppData(appId, batchSize, authority);
                allResults.addAll(batchResults);

                // 检查是否成功
                boolean hasFailure = batchResults.stream().anyMatch(r -> !r.getSuccess());
                if (!hasFailure) {
                    // 同步成功，重置重试次数和失败标志位
                    if ((appConfig.getSyncRetryCount() != null && appConfig.getSyncRetryCount() > 0)
                            || Integer.valueOf(1).equals(appConfig.getSyncFailedFlag())) {
                        appConfig.setSyncRetryCount(0);
                        appConfig.setSyncFailedFlag(0); // 设置为成功状态（0=成功，1=失败）
                        staticAppSetService.saveOrUpdate(appConfig, false);
                        logger.info("应用ID：{} 同步成功，重置重试次数", appId);
                    }
                    needRetry = false;
                    break;
                }

                // 获取错误信息
                errorMessage = batchResults.stream()
                        .filter(r -> !r.getSuccess())
                        .map(DataSyncResult::getMessage)
                        .findFirst()
                        .orElse("同步失败");

                // The results of every attempt are kept in allResults, so the caller sees the
                // failed batches from earlier attempts as well as the final outcome.
                retryCount++;
                logger.warn("应用ID：{} 第{}次同步失败：{}", appId, retryCount, errorMessage);

                if (retryCount <= maxRetryCount) {
                    // 更新重试次数
                    appConfig.setSyncRetryCount(retryCount);
                    staticAppSetService.saveOrUpdate(appConfig, false);

                    // 计算等待时间（指数退避）
                    long waitTime = (long) (Math.pow(2, retryCount) * 1000);
                    Thread.sleep(waitTime);
                    logger.info("应用ID：{} 将在{}ms后进行第{}次重试", appId, waitTime, retryCount);
                }

            } catch (InterruptedException e) {
                // After an interrupt, retryCount has not passed the maximum, so the failure flag
                // is not set and no summary entry is added.
                logger.error("应用ID：{} 同步重试被中断", appId, e);
                Thread.currentThread().interrupt();
                break;
            } catch (Exception e) {
                // Unlike the failed-result branch, this path does not save the retry count to the
                // configuration.
                retryCount++;
                errorMessage = "同步异常：" + e.getMessage();
                logger.error("应用ID：{} 第{}次同步发生异常：{}", appId, retryCount, errorMessage, e);

                if (retryCount <= maxRetryCount) {
                    try {
                        // 计算等待时间（指数退避）
                        long waitTime = (long) (Math.pow(2, retryCount) * 1000);
                        Thread.sleep(waitTime);
                    } catch (InterruptedException ie) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
        }

        // 如果达到最大重试次数仍然失败，标记应用为异常状态
        if (retryCount > maxRetryCount) {
            appConfig.setSyncFailedFlag(1); // 设置为失败状态（0=成功，1=失败）
            staticAppSetService.saveOrUpdate(appConfig, false);

            logger.error("应用ID：{} 超过最大重试次数({})，标记为失败",
                    appId, maxRetryCount);

            DataSyncResult failedResult = new DataSyncResult();
            failedResult.setAppId(appId);
            failedResult.setSuccess(false);
            failedResult.setMessage("超过最大重试次数(" + maxRetryCount + ")，最后失败原因：" + errorMessage);
            allResults.add(failedResult);
        }

        return allResults;
    }

    /**
     * 判断两个日期是否为同一天
     */
    private boolean isSameDay(Date date1, Date date2) {
        // A null on either side counts as a different day, which is why a null end date is not
        // treated as today.
        if (date1 == null || date2 == null) return false;

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DATE) == cal2.get(Calendar.DATE);
    }

    /**
     * 通过应用ID查询应用配置
     */
    private StaticAppSetEntity selectByAppId(String appId) {
        if (appId == null) {
            return null;
        }

        try {
            // 构建查询条件
            QueryWrapper<StaticAppSetEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("app_id", appId);
            // The LIMIT clause is added as raw SQL, so at most one row comes back even if app_id
            // is duplicated.
            queryWrapper.last("LIMIT 1"); // 限制只返回一条记录

            // 执行查询
            List<StaticAppSetEntity> list = staticAppSetService.list(queryWrapper);

            // If there is no row, or the query throws, the result is null, which syncAppWithRetry
            // reports as a missing configuration.
            return list != null && !list.isEmpty() ? list.get(0) : null;

        } catch (Exception e) {
            logger.error("按app_id查询应用配置失败，appId：{}", appId, e);
            return null;
        }
    }
}
