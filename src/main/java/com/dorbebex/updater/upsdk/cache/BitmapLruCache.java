/*
 * Bitmap LruCache whose entries are weighed in kilobytes, rounded down, so the capacity passed to
 * the constructor is also in kilobytes.
 */
package com.dorbebex.updater.upsdk.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {
    // 以KB计算位图大小
    @Override
    public final int sizeOf(String str, Bitmap bitmap) {
        return (bitmap.getRowBytes() * bitmap.getHeight()) / 1024;
    }

    public BitmapLruCache(int i) {
        super(i);
    }
}
