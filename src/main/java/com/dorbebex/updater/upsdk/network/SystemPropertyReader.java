/*
 * Reads an Android system property by calling android.os.SystemProperties.get(key, default)
 * through reflection. It returns "UNKNOWN" when the key is null or empty, when the property is
 * unset (it is passed as the default), or when any reflection step throws.
 */
package com.dorbebex.updater.upsdk.network;

import android.text.TextUtils;

public class SystemPropertyReader {
    private static final String CLASS_NAME_SYSTEM_PROPERTIES = "android.os.SystemProperties";
    private static final String METHOD_NAME_GET = "get";
    private static final String PROPERTY_VALUE_UNKNOWN = "UNKNOWN";

    public static String getProperty(String str) {
        // The two constants are non-empty, so in practice only a null or empty key takes this
        // branch.
        if (TextUtils.isEmpty(METHOD_NAME_GET) || TextUtils.isEmpty(str) || TextUtils.isEmpty(CLASS_NAME_SYSTEM_PROPERTIES)) {
            Logger2.logWithTag("k0", "reflect class for method has exception.", 5);
            return PROPERTY_VALUE_UNKNOWN;
        }
        try {
            Class<?> cls = Class.forName(CLASS_NAME_SYSTEM_PROPERTIES);
            // get is static, so Method.invoke ignores the cls receiver. The second argument
            // supplies "UNKNOWN" for absent properties.
            return (String) cls.getMethod(METHOD_NAME_GET, String.class, String.class).invoke(cls, str, PROPERTY_VALUE_UNKNOWN);
        } catch (Exception e) {
            "NetworkKit_".concat("k0");
            Logger2.logMessage("getProperty catch exception: ", 5);
            Logger2.logException(e);
            return PROPERTY_VALUE_UNKNOWN;
        }
    }
}
