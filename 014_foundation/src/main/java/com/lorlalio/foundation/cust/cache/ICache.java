/*
 * Generic cache contract keyed by strings, with a flat key space plus region-scoped overloads that
 * group entries so they can be cleared together.
 */
package com.lorlalio.foundation.cust.cache;

public interface ICache<T> {

    /**
     * The timeout is given in whole seconds.
     */
    void add(String key, T tObj, int secondsOfTimeOut);

    void add(String key, T tObj);

    void delByKey(String key);

    void clearAll();

    T getByKey(String key);

    boolean containKey(String key);

    /**
     * 增加到某个区域
     */
    void add2Region(String region, String key, T tObj);

    /**
     * 获取到某个区域的key
     */
    T getByKey(String region, String key);

    /**
     * 清除某个区域
     */
    void clearRegion(String region);

    /**
     * 删除某个区域的key
     */
    void delByKey(String region, String key);

    boolean containKey(String region, String key);
}
