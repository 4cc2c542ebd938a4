/*
 * Builds cache keys from a Base64 encoding of the URL. The memory key appends the target width and
 * height. The disk path places the encoded URL alone under the app cache directory.
 */
package com.dorbebex.updater.upsdk.imageloader;

import android.content.Context;
import android.util.Base64;

import com.dorbebex.updater.upsdk.util.LogUtils;

/**
 * 缓存keys
 */
public class CacheKeys {
    public static String buildCacheKey(String str, int i, int i2) {

        try {
            // For example, a URL requested at 540x960 gives "<encoded url>_540_960".
            return Base64.encodeToString(str.getBytes(), 0) + "_" + i + "_" + i2;
        } catch (Throwable th) {
            LogUtils.logError("b", th);
            // Returns null on any failure, for example when str is null.
            return null;
        }
    }

    // 获取文件路径
    public static String getCacheFilePath(Context context, String str) {

        return context.getApplicationContext().getCacheDir() + "/" + Base64.encodeToString(str.getBytes(), 0);
    }

}
