/*
 * Creates one memory cache and one disk cache and exposes them as fields. A null context, or one
 * with no application context, throws a RuntimeException.
 */
package com.dorbebex.updater.upsdk.cache;

import android.content.Context;

import com.dorbebex.updater.upsdk.base.CacheableBase;

/**
 * 缓存管理器
 */
public class CacheManager implements CacheableBase {
    public final MemoryCache memoryCache;
    public final DiskCache diskCache;

    public CacheManager(Context context) {
        if (context == null || context.getApplicationContext() == null) {
            throw new RuntimeException("context cannot be null");
        }
        this.memoryCache = new MemoryCache();
        this.diskCache = new DiskCache(context.getApplicationContext());
    }
}
