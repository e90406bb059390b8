/*
 * Registers a Spring bean that holds a bounded in-memory queue of SyncRequest objects. The factory
 * method logs a deprecation warning each time it runs.
 */
package com.lorlalio.foundation.analyticdatas.config;

import com.lorlalio.foundation.analyticdatas.dto.SyncRequest;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 重试队列配置类
 * <p>
 * 此配置类保留的 retryQueue Bean 已废弃，请直接使用 RetryQueueListener.addToRetryQueue() 方法
 */
@Configuration
public class RetryQueueConfig {

    private static final Logger logger = LoggerFactory.getLogger(RetryQueueConfig.class);

    /**
     * The queue holds at most 1000 entries. Once it is full, LinkedBlockingQueue.offer returns
     * false and put blocks.
     */
    private static final int QUEUE_CAPACITY = 1000;

    /**
     * 重试队列Bean（已废弃）
     * @deprecated 请使用 RetryQueueListener.addToRetryQueue() 方法
     */
    @Bean
    @Deprecated
    public BlockingQueue<SyncRequest> retryQueue() {
        logger.warn("retryQueue Bean 已弃用，请直接使用 RetryQueueListener.addToRetryQueue() 方法");
        return new LinkedBlockingQueue<>(QUEUE_CAPACITY);
    }
}
