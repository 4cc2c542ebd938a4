// Stand-in for the ByteDance APM network helpers (com.bytedance.apm.common.utility.NetworkUtils), not served by any
// registry. The members keep the minified names the app's code uses: a cached network type (OooO00o) and the time it
// was read (OooO0O0), the current type (OooO0OO), its name (OooO00o), whether a network is up (OooO0Oo) and the
// common setup of a connection (OooO0o0).
package com.bytedance.apm.common.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.HttpURLConnection;

public final class NetworkUtils {
    public static volatile NetworkType OooO00o = NetworkType.UNKNOWN;
    public static volatile long OooO0O0;

    private NetworkUtils() {
    }

    public enum NetworkType {
        UNKNOWN,
        NONE,
        MOBILE,
        MOBILE_2G,
        MOBILE_3G,
        MOBILE_4G,
        WIFI
    }

    public static NetworkType OooO0OO(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info == null || !info.isAvailable()) {
                return NetworkType.NONE;
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return NetworkType.WIFI;
            }
            if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
                return NetworkType.MOBILE;
            }
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    return NetworkType.MOBILE_2G;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    return NetworkType.MOBILE_3G;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return NetworkType.MOBILE_4G;
                default:
                    return NetworkType.MOBILE;
            }
        } catch (RuntimeException e) {
            return NetworkType.UNKNOWN;
        }
    }

    public static String OooO00o(NetworkType type) {
        switch (type) {
            case WIFI:
                return "wifi";
            case MOBILE_2G:
                return "2g";
            case MOBILE_3G:
                return "3g";
            case MOBILE_4G:
                return "4g";
            case MOBILE:
                return "mobile";
            default:
                return "";
        }
    }

    public static boolean OooO0Oo(Context context) {
        NetworkType type = OooO0OO(context);
        return type != NetworkType.NONE && type != NetworkType.UNKNOWN;
    }

    public static void OooO0o0(HttpURLConnection connection) {
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
    }
}
