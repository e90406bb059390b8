/*
 * Spring hands its Environment to this component at startup and stores it statically, so the
 * static getEnv can read the config profile; calling getEnv before then throws
 * NullPointerException.
 */
package com.lorlalio.foundation.util;

import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * spring环境参数获取工具类
 */
@Component
public class SpringEnvUtil implements EnvironmentAware {

    private static Environment environment;

    @Override
    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    /**
     * 获取环境参数
     * @return spring.cloud.config.profile 配置值
     */
    public static String getEnv(){
        // Yields null when the property is not set.
        return environment.getProperty("spring.cloud.config.profile");
    }

}
