// Stand-in for the Weibo SDK's factory (com.sina.weibo.sdk.openapi.WBAPIFactory); see IWBAPI. Weibo is not installed
// here: a login ends in onError, so the app falls back as it does when Weibo is missing; a share is not made (the
// share screen that asked closes at once).
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

public class WBAPIFactory {
    /** The error code reported when the Weibo app is not there. */
    private static final int ERROR_NOT_INSTALLED = -1;

    public static IWBAPI createWBAPI(Context context) {
        return new IWBAPI() {
            @Override
            public void registerApp(Context context, AuthInfo authInfo) {
            }

            @Override
            public void authorize(Activity activity, WbAuthListener listener) {
                listener.onError(notInstalled());
            }

            /** Nothing was started, so there is no result of this SDK to hand on. */
            @Override
            public void authorizeCallback(Activity activity, int requestCode, int resultCode, Intent data) {
            }

            @Override
            public void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly) {
                activity.finish();
            }

            @Override
            public void doResultIntent(Intent data, WbShareCallback callback) {
                callback.onError(notInstalled());
            }
        };
    }

    private static UiError notInstalled() {
        return new UiError(ERROR_NOT_INSTALLED, "Weibo is not installed", null);
    }
}
