// Stand-in for the QQ open SDK entry point (com.tencent.tauth.Tencent), not served by any registry. QQ is not
// installed here: sharing is reported as unsupported, and a share or login that is asked for anyway ends in
// onError, so the app falls back as it does when QQ is missing.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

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

    /** Nothing was started, so there is no result of this SDK to hand on. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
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
