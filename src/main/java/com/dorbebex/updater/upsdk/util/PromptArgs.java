/*
 * Holds the activity, update record and caller callback for the download prompt, so
 * DownloadButtonListener can start the update flow or report a refusal after a click.
 */
package com.dorbebex.updater.upsdk.util;

import android.app.Activity;

import com.dorbebex.updater.upsdk.model.AppInfo;
import com.quavoro.setting.update.HonorInteractionCallback;

class PromptArgs implements UpdateDialogManager.DialogCallback {
    public final HonorInteractionCallback handler;
    public final Activity activity;
    public final AppInfo updateInfo;

    public PromptArgs(Activity activity, AppInfo updateInfo, HonorInteractionCallback handler) {
        this.handler = handler;
        this.activity = activity;
        this.updateInfo = updateInfo;
    }
}
