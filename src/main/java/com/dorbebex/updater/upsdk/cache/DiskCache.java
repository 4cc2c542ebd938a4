/*
 * Holds only the application context, which ImageLoader passes on to build cache file paths. A
 * null context or a null application context throws a RuntimeException.
 */
package com.dorbebex.updater.upsdk.cache;

import android.content.Context;

import com.dorbebex.updater.upsdk.base.CacheableBase;

/**
 * 磁盘缓存
 */
public class DiskCache implements CacheableBase {
    public final Context appContext;

    public DiskCache(Context context) {
        Context applicationContext;
        if (context == null || (applicationContext = context.getApplicationContext()) == null) {
            throw new RuntimeException("context cannot be null");
        }
        this.appContext = applicationContext;
    }
}
