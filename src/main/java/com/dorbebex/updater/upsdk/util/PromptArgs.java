package com.dorbebex.updater.upsdk.util;

import android.app.Activity;

import com.dorbebex.updater.upsdk.model.AppInfo;
import com.quavoro.setting.update.HonorUpdateHandler$checkPlatformUpdate$2$1$1;

/**
 * Carries what DownloadButtonListener needs to start the update after the size prompt or to report
 * a decline.
 */
class PromptArgs implements UpdateDialogManager.DialogCallback {
    public final HonorUpdateHandler$checkPlatformUpdate$2$1$1 handler;
    public final Activity activity;
    public final AppInfo updateInfo;

    public PromptArgs(Activity activity, AppInfo updateInfo, HonorUpdateHandler$checkPlatformUpdate$2$1$1 handler) {
        this.handler = handler;
        this.activity = activity;
        this.updateInfo = updateInfo;
    }
}
