package com.dorbebex.updater.upsdk.grs;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 缓存容器
 */
public class CacheHolder {
    /**
     * 保存缓存对象的容器
     */
    public static final ConcurrentHashMap cache = new ConcurrentHashMap(16);
    /**
     * 同步锁
     */
    public static final Object lock = new Object();
}
