/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.cache.redis;

import org.springframework.boot.autoconfigure.data.redis.RedisProperties;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.JdkSerializationRedisSerializer;
import org.springframework.data.redis.serializer.StringRedisSerializer;
import org.springframework.stereotype.Component;

import redis.clients.jedis.Jedis;

/**
 * Objects kept in Redis under plain text keys (values in Java serialized form), and direct Redis
 * commands through a Jedis connection to the configured server.
 */
@Component
public class CacheManager {

    /** A piece of work done with a Jedis connection. */
    public interface JedisAction<T> {
        T action(Jedis jedis);
    }

    private final RedisTemplate<String, Object> template = new RedisTemplate<>();
    private final RedisProperties redisProperties;

    public CacheManager(RedisConnectionFactory connectionFactory, RedisProperties redisProperties) {
        this.redisProperties = redisProperties;
        template.setConnectionFactory(connectionFactory);
        template.setKeySerializer(new StringRedisSerializer());
        template.setValueSerializer(new JdkSerializationRedisSerializer(getClass().getClassLoader()));
        template.afterPropertiesSet();
    }

    public void set(String key, Object value) {
        template.opsForValue().set(key, value);
    }

    public Object get(String key) {
        return template.opsForValue().get(key);
    }

    public boolean exists(String key) {
        return Boolean.TRUE.equals(template.hasKey(key));
    }

    public <T> T execute(JedisAction<T> action) {
        try (Jedis jedis = new Jedis(redisProperties.getHost(), redisProperties.getPort())) {
            if (redisProperties.getPassword() != null && !redisProperties.getPassword().isEmpty()) {
                jedis.auth(redisProperties.getPassword());
            }
            if (redisProperties.getDatabase() != 0) {
                jedis.select(redisProperties.getDatabase());
            }
            return action.action(jedis);
        }
    }
}
