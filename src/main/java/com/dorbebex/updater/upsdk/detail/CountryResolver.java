/*
 * Works out the device's two-letter country code and uses it to fetch a service host for
 * systemappsupdater through HostRequest, returning that host rather than the code. The code comes
 * from a system country property, then the SIM, then the locale, and is upper-cased. The host and
 * the code it was fetched for are kept in static volatile fields, so a later call with the same
 * code skips the request.
 */
package com.dorbebex.updater.upsdk.detail;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dorbebex.updater.upsdk.grs.AreaInfo;
import com.dorbebex.updater.upsdk.grs.CacheKeyProvider;
import com.dorbebex.updater.upsdk.host.HostRequest;
import com.dorbebex.updater.upsdk.util.LogUtils;
import com.dorbebex.updater.upsdk.util.SystemPropertyUtils;

import java.util.Locale;

public class CountryResolver {
    public static volatile String lastCountryCode;
    public static volatile String cachedHostResult;
    public static final String fallback = xorDecode(new byte[]{});

    static {
        xorDecode(new byte[]{});
        xorDecode(new byte[]{});
        xorDecode(new byte[]{});
        xorDecode(new byte[]{});
        xorDecode(new byte[]{});
    }

    public static String getCountryCode(Context context) {
        String code = SystemPropertyUtils.getCountry();

        if (!"".equalsIgnoreCase(code) && !"".equalsIgnoreCase(code)) {
            if ("".equalsIgnoreCase(code)) {
                code = "";
            }
        } else {
            code = "";
        }
        // A property value is kept only if it has exactly two characters; anything else is cleared
        // so that the SIM is tried next.
        if (TextUtils.isEmpty(code) || code.length() != 2) {
            code = "";
        }
        "DeviceUtils".concat(":");

        // A missing telephony service or any failure in the lookup is caught and logged, leaving
        // code empty for the locale step.
        if (TextUtils.isEmpty(code)) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getApplicationContext()
                        .getSystemService(Context.TELEPHONY_SERVICE);
                code = tm.getSimCountryIso();
            } catch (Throwable t) {
                LogUtils.logError("DeviceUtils", t);
            }
            "DeviceUtils".concat(":");
        }

        if (TextUtils.isEmpty(code)) {
            final int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion >= Build.VERSION_CODES.P) {
                code = Locale.getDefault().getCountry();
            } else {
                // Before Android P the region comes from ro.product.locale.region, or from the
                // text after the last '-' in ro.product.locale; for example "en-GB" gives "GB",
                // and a locale with no '-' leaves the region empty.
                String region = SystemPropertyUtils.getSystemProperty("ro.product.locale.region");
                if (TextUtils.isEmpty(region)) {
                    String locale = SystemPropertyUtils.getSystemProperty("ro.product.locale");
                    if (!TextUtils.isEmpty(locale)) {
                        int end = locale.lastIndexOf("-");
                        if (end != -1) {
                            region = locale.substring(end + 1);
                        }
                    }
                }
                code = region;
            }
            "DeviceUtils".concat(":");
        }

        if (!TextUtils.isEmpty(code)) {
            code = code.toUpperCase(Locale.ENGLISH);
        }

        // 国家码变化或无缓存时重新请求服务地址，失败时返回默认地址
        if (TextUtils.isEmpty(lastCountryCode) ||
                TextUtils.isEmpty(cachedHostResult) ||
                !lastCountryCode.equals(code)) {

            String hostName;
            try {
                "HostRequest".concat(":");
                CacheKeyProvider cacheKeyProvider  = new CacheKeyProvider();
                cacheKeyProvider.area = AreaInfo.getAreaCode(context);
                cacheKeyProvider.serviceName = "systemappsupdater";
                cacheKeyProvider.countryCode = code;
                HostRequest hostRequest = new HostRequest(context, cacheKeyProvider);
                hostName = hostRequest.getUrl();
            } catch (Throwable t) {
                t.toString();
                "HostRequest".concat(":");
                hostName = null;
            }

            if (TextUtils.isEmpty(hostName)) {
                "HostRequest".concat(":");
                return fallback;
            }
            cachedHostResult = hostName;
            lastCountryCode = code;
        }
        return cachedHostResult;
    }

    /**
     * XORs each byte in place with a repeating three-byte key, overwriting the caller's array,
     * then builds the string with the platform default charset.
     */
    public static String xorDecode(byte[] data) {
        byte[] key = new byte[]{(byte) 10, (byte) 11, (byte) 12};
        int index = 0;
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ key[index]);
            index++;
            if (index == 3) {
                index = 0;
            }
        }
        return new String(data);
    }

    public interface CountryCallback {
    }
}
