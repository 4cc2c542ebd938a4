/*
 * Runnable whose action, and the meaning of its four untyped arguments, are chosen by a type code.
 * Type 0 shows a web share dialog. Type 1 asks a content provider, whose URI comes from a string
 * resource, for this app's update status, then either resumes an update the SDK already started or
 * hands off to a fresh update flow. Any other type delivers a router result to its listeners.
 * Arguments are cast at run time, so their order and classes must match the type.
 */
package app.share;

import android.app.Activity;
import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.webkit.WebView;

import com.dorbebex.updater.upsdk.model.a_2;
import com.dorbebex.updater.upsdk.util.c_2;
import com.dorbebex.updater.upsdk.util.e;
import com.dorbebex.updater.upsdk.util.q;
import com.quavoro.baselibrary.webview.base.BaseConfigWebActivity;
import com.quavoro.baselibrary.webview.func.impl.ShareFuncImpl;
import com.quavoro.baselibrary.webview.model.ShareData;
import com.quavoro.setting.update.HonorUpdateHandler$checkPlatformUpdate$2$1$1;
import com.xiaojinzi.component.impl.ActivityResultRouterResult;
import com.xiaojinzi.component.impl.RouterErrorResult;
import com.xiaojinzi.component.impl.RouterRequest;
import com.xiaojinzi.component.impl.RouterResult;
import com.xiaojinzi.component.impl.RouterUtil;

public final class MultiActionRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MultiActionRunnable(int type, Object obj, Object obj2, Object obj3, Object obj4) {
        this.type = type;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object thirdArg = this.third;
        Object fourthArg = this.fourth;
        Object firstArg = this.first;
        Object secondArg = this.second;
        switch (this.type) {
            case 0:
                BaseConfigWebActivity baseConfigWebActivity = (BaseConfigWebActivity) secondArg;
                WebView webView = (WebView) thirdArg;
                ShareData shareData = (ShareData) fourthArg;
                ((ShareFuncImpl) firstArg).getClass();
                ShareFuncImpl.showShareDialog(baseConfigWebActivity, webView, shareData);
                return;
            case 1:
                a_2 appInfo = (a_2) firstArg;
                // downloadType starts from the app info and is replaced by the provider's value
                // only when the returned status is not 2012.
                int downloadType = appInfo.OooOo00;
                Context context = (Context) secondArg;
                BaseBundle bundle = null;
                ContentProviderClient contentProviderClient = null;
                try {
                    Uri uri = Uri.parse(context.getString(2131952255));
                    // An unstable client keeps this process alive if the provider's process dies.
                    // It is null when no provider matches the URI, which leaves bundle null.
                    contentProviderClient = context.getContentResolver().acquireUnstableContentProviderClient(uri);
                    if (contentProviderClient != null) {
                        Bundle request = new Bundle();
                        request.putString("packageName", context.getPackageName());
                        request.putString("sdkVersion", String.valueOf(160018301));
                        bundle = contentProviderClient.call("queryAppUpdateStatus", "", request);
                    }
                } catch (Throwable th) {
                    th.toString();
                    "UpdateSDKImpl".concat(":");
                } finally {
                    // The client is handed to c_2.OooO0OO on every path, including when it is
                    // null.
                    c_2.OooO0OO(contentProviderClient);
                }
                HonorUpdateHandler$checkPlatformUpdate$2$1$1 updateCallback = (HonorUpdateHandler$checkPlatformUpdate$2$1$1) thirdArg;
                Activity activity = (Activity) fourthArg;
                if (bundle != null) {
                    bundle.getInt("resultCode", -1);
                    "UpdateSDKImpl".concat(":");
                    boolean sdkInitiated = bundle.getBoolean("SDK_INITIATED_UPDATE", false);
                    int updateStatus = bundle.getInt("APP_UPDATE_STATUS", -1);
                    long updateVersion = bundle.getLong("APP_UPDATE_VERSION", -1L);
                    if (updateStatus != 2012) {
                        downloadType = bundle.getInt("APP_UPDATE_DOWNLOAD_TYPE", downloadType);
                    }
                    boolean supportMobileNet = bundle.getBoolean("supportMobileNet", false);
                    "UpdateSDKImpl".concat(":");
                    // Resuming needs three things: the SDK started the update, OooO0Oo accepts the
                    // status, and the version as a decimal string equals appInfo.OooOO0o. For
                    // example, version 1200 matches only "1200".
                    if (sdkInitiated && com.dorbebex.updater.upsdk.c_2.OooO0Oo(updateStatus) && String.valueOf(updateVersion).equals(appInfo.OooOO0o)) {
                        com.dorbebex.updater.upsdk.c_2.OooO00o(context, context.getString(2131952306), false, updateCallback);
                        com.dorbebex.updater.upsdk.c_2.OooO0O0(updateCallback, 3014);
                        e.OooO0OO(activity, appInfo, supportMobileNet, updateCallback);
                        // Returning here skips the hand-off below, so the resumed path and the
                        // fresh path never both run.
                        return;
                    }
                } else {
                    "UpdateSDKImpl".concat(":");
                }
                // Reached when bundle is null or a resume condition fails; the possibly overridden
                // downloadType is passed on.
                q.OooO00o(new com.google.android.datatransport.runtime.scheduling.jobscheduling.OooO0O0(appInfo, downloadType, activity, updateCallback));
                return;
            default:
                // The casts assume the four arguments are the result, the activity result, the
                // error result and the request, in that order.
                RouterUtil.deliveryListener((RouterResult) firstArg, (ActivityResultRouterResult) secondArg, (RouterErrorResult) thirdArg, (RouterRequest) fourthArg);
                return;
        }
    }
}
