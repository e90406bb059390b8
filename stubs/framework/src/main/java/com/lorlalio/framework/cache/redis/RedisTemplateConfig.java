/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.cache.redis;

import org.apache.commons.lang3.StringUtils;
import org.springframework.boot.autoconfigure.data.redis.RedisProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.JdkSerializationRedisSerializer;
import org.springframework.data.redis.serializer.StringRedisSerializer;

import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

/**
 * The redisTemplate the services inject as RedisTemplate&lt;String, Object&gt;: plain text keys,
 * values in Java serialized form, as CacheManager keeps them; and the Jedis pool for direct
 * commands on the same server.
 */
@Configuration
public class RedisTemplateConfig {

    @Bean("redisTemplate")
    public RedisTemplate<String, Object> redisTemplate(RedisConnectionFactory connectionFactory) {
        RedisTemplate<String, Object> template = new RedisTemplate<>();
        template.setConnectionFactory(connectionFactory);
        template.setKeySerializer(new StringRedisSerializer());
        template.setHashKeySerializer(new StringRedisSerializer());
        template.setValueSerializer(new JdkSerializationRedisSerializer(getClass().getClassLoader()));
        template.setHashValueSerializer(new JdkSerializationRedisSerializer(getClass().getClassLoader()));
        return template;
    }

    @Bean
    public JedisPool jedisPool(RedisProperties redisProperties) {
        return new JedisPool(new JedisPoolConfig(), redisProperties.getHost(), redisProperties.getPort(), 2000,
                StringUtils.defaultIfEmpty(redisProperties.getPassword(), null), redisProperties.getDatabase());
    }
}
