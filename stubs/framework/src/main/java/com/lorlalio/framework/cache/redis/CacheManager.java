/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.cache.redis;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Objects kept in Redis under plain text keys (values in Java serialized form, through the program's
 * redisTemplate), and direct Redis commands through a connection of the program's Jedis pool.
 */
@Component
public class CacheManager {

    /** A piece of work done with a Jedis connection. */
    public interface JedisAction<T> {
        T action(Jedis jedis);
    }

    private final RedisTemplate<String, Object> template;
    private final JedisPool jedisPool;

    public CacheManager(RedisTemplate<String, Object> redisTemplate, JedisPool jedisPool) {
        this.template = redisTemplate;
        this.jedisPool = jedisPool;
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
        try (Jedis jedis = jedisPool.getResource()) {
            return action.action(jedis);
        }
    }
}
