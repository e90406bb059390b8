/*
 * Declares the "dataSyncThreadPool" executor bean, with five core threads and every submitted task
 * passed through InvocationInfoProxy.wrap.
 */
package com.lorlalio.foundation.analyticdatas.config;

import com.lorlalio.framework.core.context.InvocationInfoProxy;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

/**
 * 数据同步线程池：各应用的同步并发执行，任务带着提交它的调用方
 */
@Configuration
public class DataSyncThreadPoolConfig {

    @Bean("dataSyncThreadPool")
    public ThreadPoolTaskExecutor dataSyncThreadPool() {
        ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
        // Max pool size and queue capacity keep ThreadPoolTaskExecutor's unbounded defaults, so
        // extra tasks queue and no thread beyond these five is ever created.
        executor.setCorePoolSize(5);
        executor.setThreadNamePrefix("data-sync-");
        // The decorator runs on the submitting thread, and the Runnable it returns is what a pool
        // thread executes.
        executor.setTaskDecorator(InvocationInfoProxy::wrap);
        return executor;
    }
}
