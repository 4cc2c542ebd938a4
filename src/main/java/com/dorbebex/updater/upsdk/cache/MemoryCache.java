/*
 * Creates a bitmap LRU cache sized to a quarter of the VM's maximum heap, counted in kilobytes.
 */
package com.dorbebex.updater.upsdk.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.dorbebex.updater.upsdk.base.CacheableBase;

/**
 * 内存缓存
 */
public class MemoryCache implements CacheableBase {
    public final LruCache<String, Bitmap> lruCache;

    public MemoryCache() {
        // For example, a 256 MB heap limit is 262144 KB, which gives a 65536 KB cache.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        this.lruCache = new BitmapLruCache(maxMemory / 4);
    }
}
