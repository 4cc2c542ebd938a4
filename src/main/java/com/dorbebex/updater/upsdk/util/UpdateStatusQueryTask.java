package com.dorbebex.updater.upsdk.util;

import android.app.Activity;
import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.dorbebex.updater.upsdk.UpdateState;
import com.dorbebex.updater.upsdk.model.AppInfo;
import com.quavoro.setting.update.HonorInteractionCallback;

/**
 * Asks the store whether it already updates this app. When the store runs the update it was asked
 * for (same version), the user is told so and the update flow continues; otherwise the update
 * dialog shows, with the store's download type unless its status is 2012.
 */
public final class UpdateStatusQueryTask implements Runnable {
    public final AppInfo appInfo;
    public final Context context;
    public final HonorInteractionCallback updateCallback;
    public final Activity activity;

    public UpdateStatusQueryTask(AppInfo appInfo, Context context, HonorInteractionCallback updateCallback, Activity activity) {
        this.appInfo = appInfo;
        this.context = context;
        this.updateCallback = updateCallback;
        this.activity = activity;
    }

    @Override
    public void run() {
        int downloadType = appInfo.downloadType;
        Bundle bundle = null;
        ContentProviderClient contentProviderClient = null;
        try {
            Uri uri = Uri.parse(context.getString(2131952255));
            // An unstable client keeps a provider crash from killing this process. A null client
            // means no provider answers the URI, so bundle stays null.
            contentProviderClient = context.getContentResolver().acquireUnstableContentProviderClient(uri);
            if (contentProviderClient != null) {
                Bundle request = new Bundle();
                request.putString("packageName", context.getPackageName());
                request.putString("sdkVersion", String.valueOf(160018301));
                bundle = contentProviderClient.call("queryAppUpdateStatus", "", request);
            }
        } catch (Throwable th) {
            // Any query failure is swallowed; bundle stays null and the dialog shows below.
            LogUtils.logError("UpdateSDKImpl", th);
        } finally {
            CommonUtils.closeQuietly(contentProviderClient);
        }
        if (bundle != null) {
            boolean sdkInitiated = bundle.getBoolean("SDK_INITIATED_UPDATE", false);
            int updateStatus = bundle.getInt("APP_UPDATE_STATUS", -1);
            long updateVersion = bundle.getLong("APP_UPDATE_VERSION", -1L);
            if (updateStatus != 2012) {
                downloadType = bundle.getInt("APP_UPDATE_DOWNLOAD_TYPE", downloadType);
            }
            boolean supportMobileNet = bundle.getBoolean("supportMobileNet", false);
            // The version matches as a decimal string: 123 matches "123" but not "0123".
            if (sdkInitiated && UpdateState.isMarketBusy(updateStatus) && String.valueOf(updateVersion).equals(appInfo.versionCode)) {
                UpdateState.showMessage(context, context.getString(2131952306), false, updateCallback);
                UpdateState.notifyResult(updateCallback, 3014);
                UpdateDialogManager.startUpdateFlow(activity, appInfo, supportMobileNet, updateCallback);
                return;
            }
        }
        MainThreadUtils.runOnMainThread(new UpdateDialogTask(appInfo, downloadType, activity, updateCallback));
    }
}
