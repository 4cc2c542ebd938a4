package com.dorbebex.updater.upsdk.grs;

import android.content.Context;
import android.text.TextUtils;

import com.dorbebex.updater.upsdk.util.SystemPropertyUtils;

import java.util.Locale;

/**
 * The service area a request is answered for: the device's country (the system's country setting,
 * else the locale's), upper case.
 */
public final class AreaInfo {
    private AreaInfo() {
    }

    public static String getAreaCode(Context context) {
        String country = SystemPropertyUtils.getCountry();
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        return country == null ? "" : country.toUpperCase(Locale.ENGLISH);
    }
}
