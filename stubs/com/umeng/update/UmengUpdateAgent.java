// Stand-in for the old Umeng update SDK (com.umeng.update.UmengUpdateAgent), not served by any registry. There is
// no update server here: every check answers "no update" (asynchronously, so a listener set right after the call
// still hears it).
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UmengUpdateAgent {
    /** The status a check reports when there is nothing newer. */
    public static final int NO_UPDATE = 1;

    private static UmengUpdateListener listener;

    private UmengUpdateAgent() {
    }

    public static void update(Context context) {
        check();
    }

    public static void forceUpdate(Context context) {
        check();
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    private static void check() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UmengUpdateListener current = listener;
                if (current != null) {
                    current.onUpdateReturned(NO_UPDATE, null);
                }
            }
        });
    }
}
