package com.dorbebex.updater.upsdk.cache;

import android.content.Context;

import com.dorbebex.updater.upsdk.base.CacheableBase;

/**
 * 缓存管理器
 */
public class CacheManager implements CacheableBase {
    public final MemoryCache2 memoryCache;
    public final DiskCache2 diskCache;

    /**
     * Both caches are built once per manager. The disk cache receives the application context, so
     * no Activity is kept.
     */
    public CacheManager(Context context) {
        if (context == null || context.getApplicationContext() == null) {
            throw new RuntimeException("context cannot be null");
        }
        this.memoryCache = new MemoryCache2();
        this.diskCache = new DiskCache2(context.getApplicationContext());
    }
}
