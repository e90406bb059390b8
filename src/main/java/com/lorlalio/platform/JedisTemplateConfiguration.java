package com.lorlalio.platform;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springside.modules.nosql.redis.JedisTemplate;

import redis.clients.jedis.JedisPool;

/**
 * The JedisTemplate the message service's SMS codes are kept with, over the program's Jedis pool.
 */
@Configuration
public class JedisTemplateConfiguration {

    @Bean
    public JedisTemplate jedisTemplate(JedisPool jedisPool) {
        return new JedisTemplate(jedisPool);
    }
}
