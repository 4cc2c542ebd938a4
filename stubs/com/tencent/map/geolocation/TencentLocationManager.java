// Stand-in for the Tencent location manager (com.tencent.map.geolocation.TencentLocationManager). The served SDK
// (7.2.8) loads a native library and lacks setUserAgreePrivacy, which the app calls. Location is a device that is not
// here: a single-fix request answers on the given looper with no fix (ERROR_NETWORK), so the app shows that locating
// failed.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TencentLocationManager {
    private static TencentLocationManager instance;

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    public static void setUserAgreePrivacy(boolean agreed) {
    }

    /** Returns 0: the request was accepted (its answer is the failed fix). */
    public int requestSingleFreshLocation(TencentLocationRequest request, final TencentLocationListener listener,
            Looper looper) {
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(null, TencentLocation.ERROR_NETWORK, "no location source");
            }
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
    }
}
