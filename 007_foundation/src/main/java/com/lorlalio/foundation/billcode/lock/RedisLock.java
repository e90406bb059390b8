/*
 * Serializes bill code work for each rule, grouping key and tenant with a Redis key written by SET
 * NX PX. lock polls every 20 ms for up to 100 seconds. Each try writes a fresh UUID as the key's
 * value with a 500 ms expiry, and on success keeps that UUID in a thread-local. unlock needs a
 * prior successful lock on the same thread; it deletes the key in a WATCH/MULTI transaction only
 * while the key still holds that UUID. Both methods borrow a Jedis from the pool and close it in
 * finally.
 */
package com.lorlalio.foundation.billcode.lock;

import com.lorlalio.foundation.billcode.BillCodeException;

import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.Transaction;
import redis.clients.jedis.exceptions.JedisException;

@Component
public class RedisLock implements IBillCodeEngineLock {


    private Logger logger=LoggerFactory.getLogger(RedisLock.class);

    /**
     * Holds the UUID of this thread's current lock between lock and unlock.
     */
    private static final ThreadLocal<String> idStore = new ThreadLocal<String>();
    private final String LOCK_KEY_PREFIX = "lock_ejc_billcode:";
    private final String LOCK_KEY_SEPERATOR = "_";


    @Autowired private JedisPool jedisPool;

    @Override
    public int getEngineLockType() {
        return ENGINELOCK_MEMOEYLOCK;
    }

    @Override
    public boolean lock(String ruleId, String markStr, Long tenantId) throws BillCodeException {

        //加锁标识
        String lockKey = LOCK_KEY_PREFIX + ruleId + LOCK_KEY_SEPERATOR +markStr.replaceAll("\\^","")+ LOCK_KEY_SEPERATOR+tenantId;
        Jedis jedis = null;
        try {
            jedis = jedisPool.getResource();
            long end1=System.currentTimeMillis();
            //获取锁时间
            long acquireTimeout = 1000*100;
            // 锁超时时间
            long timeout = 250*2;

            // 获取锁截止时间
            long end = System.currentTimeMillis()+acquireTimeout;
            // Each pass makes one try; because of the 500 ms expiry, a holder that never unlocks
            // frees the key within half a second.
            while (System.currentTimeMillis()<end){
                String identifier = UUID.randomUUID().toString();
                // NX writes only when the key is absent, and PX sets the expiry in milliseconds;
                // Redis replies OK only when the write happened.
                String result = jedis.set(lockKey,identifier,"NX","PX",timeout);
                if ("OK".equals(result)){
                    // 设置锁标志
                    idStore.set(identifier);

                    logger.info(Thread.currentThread().getId()+"RedisLock获取RedisLock--"+System.currentTimeMillis()+"-----"+(System.currentTimeMillis()-end1));

                    return true;
                }
                try {
                    // After an interrupt the flag is set again, and the loop keeps running until
                    // the deadline.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();

                }
            }

            // Reached only when the deadline passes with no successful write, so no UUID is stored
            // for this thread.
            return false;

        } catch (JedisException e) {
            throw new JedisException(e);
        } finally {
            if (jedis!=null){
                jedis.close();
            }
        }


    }

    @Override
    public boolean unlock(String ruleId, String markStr, Long tenantId) throws BillCodeException {

        // Built the same way as in lock, with carets removed, so both calls reach one key; for
        // rule R1, markStr a^b and tenant 7 it is lock_ejc_billcode:R1_ab_7.
        String lockKey = LOCK_KEY_PREFIX + ruleId + LOCK_KEY_SEPERATOR +markStr.replaceAll("\\^","")+ LOCK_KEY_SEPERATOR+tenantId;

        Jedis jedis = null;
        boolean retFlag=false;
        try {
            jedis = jedisPool.getResource();
            while (true){
                // 监视lock，准备开始事务

                jedis.watch(lockKey);

                // 通过前面返回的value 和 传入的id 判断是不是同一把锁
                if (idStore.get().equals(jedis.get(lockKey))){

                    // Reached only while the key holds this thread's UUID; because of WATCH, exec
                    // returns null if another client changed the key first, and the loop then
                    // checks again.
                    Transaction transaction = jedis.multi();

                    transaction.del(lockKey);

                    List<Object> results = transaction.exec();
                    if (results == null){

                        continue;
                    }
                    retFlag=true;

                }
                // Reached when the key is gone, expired or holds another UUID, or after the delete
                // succeeded; retFlag is true only in the last case.
                jedis.unwatch();
                break;
            }

            return retFlag;
        } catch (JedisException e) {
            throw new JedisException(e);
        } finally {
            if (jedis != null){
                jedis.close();
                // Clears this thread's UUID so a pooled thread carries no old id into its next
                // lock call.
                idStore.remove();
            }
        }

    }
}
