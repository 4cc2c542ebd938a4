// Stand-in for the Xiaomi market update SDK (com.xiaomi.market.sdk.XiaomiUpdateAgent), not served by any
// registry. There is no market here: every check answers "no update" (asynchronously, as the market would).
package com.xiaomi.market.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class XiaomiUpdateAgent {
    /** The status a check reports when there is nothing newer. */
    public static final int NO_UPDATE = 1;

    private static XiaomiUpdateListener listener;

    private XiaomiUpdateAgent() {
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setCheckUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setUpdateListener(XiaomiUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void update(Context context, boolean constraint) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                XiaomiUpdateListener current = listener;
                if (current != null) {
                    current.onUpdateReturned(NO_UPDATE, new UpdateResponse());
                }
            }
        });
    }
}
