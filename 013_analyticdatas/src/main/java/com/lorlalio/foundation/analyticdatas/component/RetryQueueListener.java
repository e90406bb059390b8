/*
 * Runs failed data-sync requests again in the background, with a random 3 to 5 second pause before
 * each attempt. Callers hand requests to addToRetryQueue. A single loop thread takes them off a
 * bounded queue and schedules each one on a one-thread delay scheduler. When the delay ends, the
 * scheduler passes the request to a five-thread pool, where handleRetryTask runs the sync and
 * writes the outcome back to the app configuration row. A failed request that may still retry
 * re-enters the queue and goes round again, so the queue, the two executors and the running flag
 * are shared by every step. Spring calls startListening after injection and stopListening on
 * shutdown, and both are guarded by the running flag.
 */
package com.lorlalio.foundation.analyticdatas.component;

import com.lorlalio.foundation.analyticdatas.bean.StaticAppSetEntity;
import com.lorlalio.foundation.analyticdatas.config.DataSyncProperties;
import com.lorlalio.foundation.analyticdatas.dto.DataSyncResult;
import com.lorlalio.foundation.analyticdatas.dto.SyncRequest;
import com.lorlalio.foundation.analyticdatas.service.IDataSyncService;
import com.lorlalio.foundation.analyticdatas.service.IStaticAppSetService;
import com.lorlalio.foundation.analyticdatas.util.AppConfigHelper;

import java.util.Date;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 错误重试队列监听器组件
 * 监听重试队列，自动处理失败的数据同步任务
 */
@Component
public class RetryQueueListener {

    private static final Logger logger = LoggerFactory.getLogger(RetryQueueListener.class);

    /** 重试任务队列 */
    private final BlockingQueue<SyncRequest> retryQueue;

    /** 数据同步服务 */
    @Autowired
    private IDataSyncService dataSyncService;

    /** 静态应用配置服务 */
    @Autowired
    private IStaticAppSetService staticAppSetService;

    /** 数据同步配置属性 */
    @Autowired
    private DataSyncProperties dataSyncProperties;

    /** 延迟执行调度器 */
    private final ScheduledExecutorService delayedExecutor;

    /** 异步执行线程池 */
    private final ExecutorService asyncExecutor;

    /** 随机数生成器 */
    private final Random random = new Random();

    /** 重试间隔范围（毫秒） */
    private static final long MIN_DELAY_MS = 3000; // 3秒
    /**
     * Together with MIN_DELAY_MS this bounds the pause before each retry. The range is exclusive
     * at the top, because nextInt never returns its bound.
     */
    private static final long MAX_DELAY_MS = 5000; // 5秒

    /** 监听器启动标志 */
    private final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * The executors are built here rather than at startup, so they exist even before
     * startListening runs. Their threads are daemons and will not keep the JVM alive on their own.
     */
    public RetryQueueListener() {
        // 初始化重试队列
        this.retryQueue = new LinkedBlockingQueue<>(1000); // 最大容量1000个任务

        // 初始化延迟执行调度器
        this.delayedExecutor = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "retry-delayed-executor");
            thread.setDaemon(true);
            return thread;
        });

        // 初始化异步执行线程池
        this.asyncExecutor = Executors.newFixedThreadPool(5, r -> {
            Thread thread = new Thread(r, "retry-async-executor");
            thread.setDaemon(true);
            return thread;
        });
    }

    /**
     * 启动监听器
     */
    @PostConstruct
    public void startListening() {
        // compareAndSet makes repeated start calls submit only one queue loop, because later calls
        // see the flag already true.
        if (running.compareAndSet(false, true)) {
            logger.info("重试队列监听器启动...");
            asyncExecutor.submit(this::processRetryQueue);
        }
    }

    /**
     * 停止监听器
     */
    @PreDestroy
    public void stopListening() {
        // Only the call that turns the flag from true to false shuts the executors down, so a
        // second stop does nothing.
        if (running.compareAndSet(true, false)) {
            logger.info("重试队列监听器停止中...");

            delayedExecutor.shutdown();
            asyncExecutor.shutdown();

            try {
                // The loop thread may be blocked in a poll for up to 30 seconds, so a 5-second
                // wait can time out. shutdownNow then interrupts the poll, and the loop exits
                // through its InterruptedException branch.
                if (!delayedExecutor.awaitTermination(5, TimeUnit.SECONDS)) {
                    delayedExecutor.shutdownNow();
                }
                if (!asyncExecutor.awaitTermination(5, TimeUnit.SECONDS)) {
                    asyncExecutor.shutdownNow();
                }
                logger.info("重试队列监听器已停止");
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                logger.warn("重试队列监听器停止被中断");
            }
        }
    }

    /**
     * 添加任务到重试队列
     *
     * @param syncRequest 同步请求
     */
    public void addToRetryQueue(SyncRequest syncRequest) {
        try {
            // offer does not block. When 1000 requests are already waiting it returns false, and
            // the request is not queued; only the error below is logged. This method is also
            // called from retry threads, so a full queue affects re-enqueued retries too.
            boolean added = retryQueue.offer(syncRequest);
            if (!added) {
                logger.error("重试队列已满，无法添加任务，appId：{}", syncRequest.getAppId());
            } else {
                logger.info("任务已添加到重试队列，appId：{}，requestId：{}",
                    syncRequest.getAppId(), syncRequest.getRequestId());
            }
        } catch (Exception e) {
            logger.error("添加到重试队列失败", e);
        }
    }

    /**
     * 处理重试队列中的任务
     */
    private void processRetryQueue() {
        // The loop re-checks the running flag after each poll returns, so a stop is noticed within
        // at most 30 seconds even without an interrupt.
        while (running.get() && !Thread.currentThread().isInterrupted()) {
            try {
                // 从队列中获取任务，最多等待30秒
                SyncRequest syncRequest = retryQueue.poll(30, TimeUnit.SECONDS);
                if (syncRequest != null) {
                    // 随机延迟3到5秒后执行
                    long delayMs = MIN_DELAY_MS + random.nextInt((int) (MAX_DELAY_MS - MIN_DELAY_MS));

                    // The scheduler only hands the request on to the pool, so its single thread is
                    // never held up by a slow sync and other delays still fire on time.
                    delayedExecutor.schedule(() -> {
                        asyncExecutor.submit(() -> handleRetryTask(syncRequest));
                    }, delayMs, TimeUnit.MILLISECONDS);

                    logger.info("任务已安排延迟重试，appId：{}，requestId：{}，延迟：{}ms",
                        syncRequest.getAppId(), syncRequest.getRequestId(), delayMs);
                }
            } catch (InterruptedException e) {
                // The interrupt flag is set again before leaving, so the pool thread still sees
                // that it was interrupted.
                Thread.currentThread().interrupt();
                break;
            } catch (Exception e) {
                logger.error("重试队列监听器发生异常", e);
            }
        }
        logger.info("重试队列监听器线程退出");
    }

    /**
     * 处理重试任务
     *
     * @param syncRequest 同步请求
     */
    private void handleRetryTask(SyncRequest syncRequest) {
        // The count is raised before the sync is tried, so the first retry is logged as number 1,
        // and the count already includes this attempt when canRetry is checked.
        try {
            // 增加重试次数
            syncRequest.incrementRetryCount();

            logger.info("开始执行第{}次重试，appId：{}，requestId：{}",
                syncRequest.getRetryCount(), syncRequest.getAppId(), syncRequest.getRequestId());

            // 按天数执行同步
            DataSyncResult result = dataSyncService.syncAppDataByDays(
                syncRequest.getAppId(),
                syncRequest.getBatchSize(),
                syncRequest.getAuthority()
            );

            if (result.getSuccess()) {
                logger.info("重试成功，appId：{}，requestId：{}",
                    syncRequest.getAppId(), syncRequest.getRequestId());

                // 更新应用配置：成功后更新最后同步日期，重置重试次数和失败标记
                updateAppConfigAfterSuccess(syncRequest);

            } else {
                logger.warn("重试失败，appId：{}，requestId：{}，错误信息：{}",
                    syncRequest.getAppId(), syncRequest.getRequestId(), result.getMessage());

                // 检查是否为配置错误，如果是则不再重试
                if (isConfigurationError(result.getMessage())) {
                    logger.error("配置错误，放弃重试，appId：{}，requestId：{}，错误信息：{}",
                        syncRequest.getAppId(), syncRequest.getRequestId(), result.getMessage());

                    // 标记为失败并更新配置
                    updateAppConfigAfterFailure(syncRequest, result.getMessage());
                } else if (syncRequest.canRetry()) {
                    // 可以继续重试，重新加入队列
                    logger.info("任务将重新放入重试队列，appId：{}，当前重试次数：{}，最大重试次数：{}",
                        syncRequest.getAppId(), syncRequest.getRetryCount(), syncRequest.getMaxRetryCount());
                    // Re-queuing sends the request back through the loop, so it gets a new random
                    // 3 to 5 second delay before its next attempt.
                    addToRetryQueue(syncRequest);
                } else {
                    // 达到最大重试次数，标记为失败
                    logger.error("超过最大重试次数，标记为失败，appId：{}，requestId：{}",
                        syncRequest.getAppId(), syncRequest.getRequestId());

                    updateAppConfigAfterFailure(syncRequest, result.getMessage());
                }
            }

        } catch (Exception e) {
            // An exception thrown by the sync, or by the result checks, comes here with the retry
            // count already raised. The same canRetry rule then decides between re-queuing and
            // marking the app as failed.
            logger.error("重试任务执行异常，requestId：{}", syncRequest.getRequestId(), e);

            // 发生异常时，如果可以重试则重新加入队列，否则标记为失败
            if (syncRequest.canRetry()) {
                addToRetryQueue(syncRequest);
            } else {
                updateAppConfigAfterFailure(syncRequest, "重试异常：" + e.getMessage());
            }
        }
    }

    /**
     * 检查是否为配置错误
     *
     * @param errorMessage 错误信息
     * @return 是否为配置错误
     */
    private boolean isConfigurationError(String errorMessage) {
        // A null message is not treated as a configuration error, so such failures fall through to
        // the normal retry-count rule.
        if (errorMessage == null) {
            return false;
        }

        // 检查是否包含配置相关的错误信息
        return errorMessage.contains("配置错误：querySql和queryUrl不能同时为空") ||
               errorMessage.contains("应用配置缺失后端服务名") ||
               errorMessage.contains("应用配置缺失查询SQL");
    }

    /**
     * 同步成功后更新应用配置
     *
     * @param syncRequest 同步请求
     */
    private void updateAppConfigAfterSuccess(SyncRequest syncRequest) {
        try {
            // If no configuration row is found for the appId, nothing is written and the success
            // leaves no trace in the table.
            StaticAppSetEntity appConfig = AppConfigHelper.selectByAppId(syncRequest.getAppId(), staticAppSetService, logger);
            if (appConfig != null) {
                // 更新最后同步日期为当前日期
                appConfig.setLastSyncDate(new Date());

                // 重置重试次数和失败标记
                if (appConfig.getSyncRetryCount() != null && appConfig.getSyncRetryCount() > 0) {
                    appConfig.setSyncRetryCount(0);
                }

                if (appConfig.getSyncFailedFlag() != null && appConfig.getSyncFailedFlag() == 1) {
                    appConfig.setSyncFailedFlag(0);
                }

                // 保存更新
                staticAppSetService.saveOrUpdate(appConfig, false);

                logger.info("同步成功后更新应用配置，appId：{}", syncRequest.getAppId());
            }
        } catch (Exception e) {
            // Errors while saving are only logged, so a failed status write never sends the
            // request back for another retry.
            logger.error("更新应用配置失败，appId：{}", syncRequest.getAppId(), e);
        }
    }

    /**
     * 同步失败后更新应用配置
     *
     * @param syncRequest 同步请求
     * @param errorMessage 错误信息
     */
    private void updateAppConfigAfterFailure(SyncRequest syncRequest, String errorMessage) {
        try {
            // The same lookup as on success. A missing row means the failure is logged but not
            // recorded.
            StaticAppSetEntity appConfig = AppConfigHelper.selectByAppId(syncRequest.getAppId(), staticAppSetService, logger);
            if (appConfig != null) {
                // 更新重试次数
                appConfig.setSyncRetryCount(syncRequest.getRetryCount());

                // 标记为失败
                appConfig.setSyncFailedFlag(1);

                // 不更新最后同步日期，保持原值

                // 保存更新
                staticAppSetService.saveOrUpdate(appConfig, false);

                logger.info("标记应用为失败状态，appId：{}，重试次数：{}，错误信息：{}",
                    syncRequest.getAppId(), syncRequest.getRetryCount(), errorMessage);
            }
        } catch (Exception e) {
            logger.error("更新应用配置失败，appId：{}", syncRequest.getAppId(), e);
        }
    }

    /**
     * 获取当前队列中的任务数量
     *
     * @return 任务数量
     */
    public int getQueueSize() {
        // Only requests still waiting in the queue are counted; those pausing in the scheduler or
        // running in the pool are not.
        return retryQueue.size();
    }
}
