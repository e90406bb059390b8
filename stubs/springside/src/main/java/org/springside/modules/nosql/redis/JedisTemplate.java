/*
 * Stand-in for SpringSide's JedisTemplate (its Redis module is not served): the members the code
 * calls, over a Jedis pool of the program's Redis.
 */
package org.springside.modules.nosql.redis;

import java.util.function.Function;

import redis.clients.jedis.Jedis;
import redis.clients.util.Pool;

/**
 * Runs each Redis command on a connection borrowed from the pool and given back after it.
 */
public class JedisTemplate {

    private final Pool<Jedis> jedisPool;

    public JedisTemplate(Pool<Jedis> jedisPool) {
        this.jedisPool = jedisPool;
    }

    private <T> T execute(Function<Jedis, T> action) {
        try (Jedis jedis = jedisPool.getResource()) {
            return action.apply(jedis);
        }
    }

    /** The text under the key, or null when there is none. */
    public String get(String key) {
        return execute(jedis -> jedis.get(key));
    }

    /** Keeps the value under the key for the given seconds. */
    public void setex(String key, String value, int seconds) {
        execute(jedis -> jedis.setex(key, seconds, value));
    }

    /** Removes the keys; true when one of them was there. */
    public Boolean del(String... keys) {
        return execute(jedis -> jedis.del(keys) > 0);
    }
}
