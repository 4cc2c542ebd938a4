package com.dorbebex.updater.upsdk;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.dorbebex.updater.upsdk.api.AppResponseInfo;
import com.dorbebex.updater.upsdk.api.Callback;
import com.dorbebex.updater.upsdk.api.InteractionCallback;
import com.dorbebex.updater.upsdk.model.AppInfo;
import com.dorbebex.updater.upsdk.util.MainThreadUtils;

import java.lang.ref.WeakReference;

/**
 * What the store update flow keeps between checks: the last offered update, when the last check
 * ran, whether one runs, the store's last reported status and the version it was last asked to
 * update, and the update dialog on screen.
 */
public class UpdateState {
    public static AppInfo appInfo;
    public static long lastCheckTime;
    public static boolean checking;
    public static int statusCode = -1;
    public static String updateVersionCode;
    public static WeakReference<Dialog> dialogRef;

    /**
     * Shows [message] as a toast on the main thread, long when [longDuration].
     */
    public static void showMessage(Context context, String message, boolean longDuration, InteractionCallback callback) {
        MainThreadUtils.runOnMainThread(() ->
                Toast.makeText(context, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }

    /**
     * Ends the flow with a result code (3001-3017): the check no longer runs and the caller is
     * told.
     */
    public static void notifyResult(InteractionCallback callback, int code) {
        "UpdateSDKImpl".concat(":" + code);
        checking = false;
        callback.onFinish();
    }

    /**
     * True while the store reports an update of this app in progress (statuses 2003-2013; -1 after
     * a reset).
     */
    public static boolean isMarketBusy(int status) {
        return status >= 2003 && status <= 2013;
    }

    /**
     * Keeps the offered update for the caller and answers success.
     */
    public static void handOn(AppInfo info, Callback callback) {
        appInfo = info;
        callback.onResponse(new AppResponseInfo(0));
    }
}
