/*
 * Returns the ro.build.version.magic system property, or the segment after its first underscore
 * when one exists, keeping a volatile static cache.
 */
package com.dorbebex.updater.upsdk.util;

import android.text.TextUtils;

public class MagicVersion {
    public static volatile String MAGIC_VERSION = null;

    public static String getMagicVersion() {
        if (!TextUtils.isEmpty(MAGIC_VERSION)) {
            return MAGIC_VERSION;
        }
        String systemProperty = SystemPropertyUtils.getSystemProperty("ro.build.version.magic");
        if (systemProperty != null && systemProperty.contains("_")) {
            String[] split = systemProperty.split("_");
            if (split.length > 1) {
                return split[1];
            }
        }
        // Only the unsplit value is cached, so the split result is recomputed on every call.
        MAGIC_VERSION = systemProperty;
        return systemProperty;
    }
}
