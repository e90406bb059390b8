/*
 * Sets Feign's logger level to FULL through a Spring bean, so Feign clients log headers, bodies
 * and metadata of each request and response.
 */
package com.lorlalio.foundation.config;

import feign.Logger;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class FeignConfig {
    @Bean
    public Logger.Level feignLoggerLevel(){
        return Logger.Level.FULL;
    }
}
