/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.cache.redissonlock;

import java.util.concurrent.TimeUnit;

import org.redisson.api.RLock;
import org.redisson.api.RedissonClient;
import org.springframework.stereotype.Component;

/**
 * Locks shared by every instance of the program, kept in Redis by Redisson.
 */
@Component
public class RedissonLocker {

    private final RedissonClient redissonClient;

    public RedissonLocker(RedissonClient redissonClient) {
        this.redissonClient = redissonClient;
    }

    public boolean isLocked(String key) {
        return redissonClient.getLock(key).isLocked();
    }

    /** Waits for the lock and holds it until unlocked or for at most leaseSeconds. */
    public void lock(String key, int leaseSeconds) {
        redissonClient.getLock(key).lock(leaseSeconds, TimeUnit.SECONDS);
    }

    /** Releases the lock if this thread holds it (it may have run out meanwhile). */
    public void unlock(String key) {
        RLock lock = redissonClient.getLock(key);
        if (lock.isHeldByCurrentThread()) {
            lock.unlock();
        }
    }
}
