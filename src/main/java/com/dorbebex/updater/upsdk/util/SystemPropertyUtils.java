/*
 * Reads Android system properties by reflection and derives a country code from them, caching it
 * in a static field.
 */
package com.dorbebex.updater.upsdk.util;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 系统国家码SystemPropertyUtils
 */
public class SystemPropertyUtils {
    /**
     * Tries msc.sys.country first, then ro.hw.country. An empty or null result is cached too, but
     * the emptiness check sends the next call back to the properties.
     */
    public static String getCountry() {
        if (!TextUtils.isEmpty(cachedCountry)) return cachedCountry;
        String country = getSystemProperty(COUNTRY_CODE);
        if (TextUtils.isEmpty(country)) {
            country = getSystemProperty(ERRORCHECK);
        }
        cachedCountry = country;
        return country;
    }

    /**
     * Calls the platform's SystemProperties.get(key, default) with an empty default, so an unset
     * key gives an empty string. Any reflection failure is logged and gives null.
     */
    public static String getSystemProperty(String key) {
        String value = null;
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method method = systemProperties.getMethod("get", String.class, String.class);
            method.setAccessible(true);
            value = (String) method.invoke(null, key, "");
        } catch (Throwable e) {
            LogUtils.logError("SystemPropertiesUtils", e);
        }

        String msg = "SystemPropertiesUtils" + ":";
        return value;
    }
    private static final String COUNTRY_CODE = "msc.sys.country";

    /** ro.build.display.id, read once. */
    public static String displayId;
    /** ro.logsystem.usertype, read once. */
    public static String userType;
    /** The phone's operator, read once. */
    public static String telecomOperator;
    public static String reservedString;

    public static String spareString;

    public static String cachedCountry;

    public static String extraString;

    private static final String ERRORCHECK = "ro.hw.country";
}
