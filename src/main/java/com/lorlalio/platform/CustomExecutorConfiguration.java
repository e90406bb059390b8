package com.lorlalio.platform;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

/**
 * The pool named "customExecutor" that the share service's company lookup (028 TYCProcessor) runs its
 * parallel requests on: base info, taxpayer type and certificates of one company at a time.
 */
@Configuration
public class CustomExecutorConfiguration {

    @Bean("customExecutor")
    public ThreadPoolTaskExecutor customExecutor() {
        ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
        executor.setCorePoolSize(4);
        executor.setThreadNamePrefix("custom-");
        return executor;
    }
}
