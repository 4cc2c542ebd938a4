/*
 * Holds what UpdateButtonListener needs when a button of the main update dialog is clicked: the
 * caller's callback, the update record, the application context, the display name and the host
 * activity, all fixed at construction.
 */
package com.dorbebex.updater.upsdk.util;

import android.app.Activity;
import android.content.Context;

import com.dorbebex.updater.upsdk.model.AppInfo;
import com.quavoro.setting.update.HonorInteractionCallback;

class DialogArgs implements UpdateDialogManager.DialogCallback {
    public final AppInfo updateInfo;
    public final Context context;
    public final String appName;
    public final Activity activity;
    public final HonorInteractionCallback handler;

    public DialogArgs(HonorInteractionCallback handler, AppInfo updateInfo, Context context, String appName, Activity activity) {
        this.handler = handler;
        this.updateInfo = updateInfo;
        this.context = context;
        this.appName = appName;
        this.activity = activity;
    }
}
