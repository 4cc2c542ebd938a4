// Stand-in for the QQ open SDK entry point (com.tencent.tauth.Tencent), not served by any registry. QQ is not
// installed here: sharing is reported as unsupported, and a share or login that is asked for anyway ends in
// onError, so the app falls back as it does when QQ is missing. As with the SDK, a share's answer comes back as the
// result (request 10103) of the screen that asked, and onActivityResultData hands it to the listener.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
    /** The error code reported when the QQ app is not there. */
    public static final int ERROR_QQ_NOT_INSTALLED = -1;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context, String fileProviderAuthority) {
        return new Tencent();
    }

    public static boolean isSupportShareToQQ(Context context) {
        return false;
    }

    public static void resetTargetAppInfoCache() {
    }

    /** A share's result (request 10103) hands its answer, QQ is missing, to the listener; no other is of this SDK. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != 10103) {
            return false;
        }
        notInstalled(listener);
        return true;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answerShare(activity);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answerShare(activity);
    }

    /** The share's result reaches the asking screen's onActivityResult after its onCreate, as the system's would. */
    private static void answerShare(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                java.lang.reflect.Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                result.setAccessible(true);
                result.invoke(activity, 10103, Activity.RESULT_CANCELED, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        notInstalled(listener);
        return ERROR_QQ_NOT_INSTALLED;
    }

    private static void notInstalled(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
        }
    }
}
