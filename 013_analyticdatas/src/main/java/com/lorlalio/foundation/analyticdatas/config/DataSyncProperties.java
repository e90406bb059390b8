/*
 * Spring Boot binds keys under analyticdatas.data-sync into three nested groups, accepting relaxed
 * names such as init.batch-size, retry.max-retry-count and default-config.start-date. Each group
 * starts as a new instance with a built-in default, so a missing key keeps that default and never
 * leaves a group null.
 */
package com.lorlalio.foundation.analyticdatas.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 数据同步配置（前缀 analyticdatas.data-sync）：初始化同步的默认批量天数、失败重试的最大次数、
 * 从未同步过的应用的默认开始日期
 */
@Component
@ConfigurationProperties(prefix = "analyticdatas.data-sync")
public class DataSyncProperties {

    /**
     * Created eagerly, so the binder fills this existing object; the defaults of 7, 3 and
     * 2024-01-01 survive unless a key overrides them.
     */
    private Init init = new Init();

    private Retry retry = new Retry();

    private DefaultConfig defaultConfig = new DefaultConfig();

    public Init getInit() {
        return init;
    }

    public void setInit(Init init) {
        this.init = init;
    }

    public Retry getRetry() {
        return retry;
    }

    public void setRetry(Retry retry) {
        this.retry = retry;
    }

    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    public void setDefaultConfig(DefaultConfig defaultConfig) {
        this.defaultConfig = defaultConfig;
    }

    /**
     * 初始化同步
     */
    public static class Init {

        /** 每批同步天数 */
        private Integer batchSize = 7;

        /**
         * Defaults to 7 days per batch when init.batch-size is not set.
         */
        public Integer getBatchSize() {
            return batchSize;
        }

        public void setBatchSize(Integer batchSize) {
            this.batchSize = batchSize;
        }
    }

    /**
     * 失败重试
     */
    public static class Retry {

        /** 最大重试次数 */
        private Integer maxRetryCount = 3;

        /**
         * Defaults to 3 when retry.max-retry-count is not set.
         */
        public Integer getMaxRetryCount() {
            return maxRetryCount;
        }

        public void setMaxRetryCount(Integer maxRetryCount) {
            this.maxRetryCount = maxRetryCount;
        }
    }

    /**
     * 应用的默认配置
     */
    public static class DefaultConfig {

        /** 从未同步过的应用从这一天开始同步（yyyy-MM-dd） */
        private String startDate = "2024-01-01";

        /**
         * The value stays a plain string, and binding does not check its yyyy-MM-dd form.
         */
        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }
    }
}
