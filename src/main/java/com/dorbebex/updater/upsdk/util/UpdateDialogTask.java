package com.dorbebex.updater.upsdk.util;

import android.app.Activity;
import android.app.Dialog;

import com.dorbebex.updater.upsdk.UpdateState;
import com.dorbebex.updater.upsdk.model.AppInfo;
import com.quavoro.setting.update.HonorInteractionCallback;

import java.lang.ref.WeakReference;

/**
 * Shows the store's update dialog for an offered update (on the main thread), in place of the one
 * still showing. A failure is reported with a message and result 3017.
 */
public final class UpdateDialogTask implements Runnable {
    public final AppInfo updateInfo;
    public final int downloadType;
    public final Activity activity;
    public final HonorInteractionCallback callback;

    public UpdateDialogTask(AppInfo updateInfo, int downloadType, Activity activity, HonorInteractionCallback callback) {
        this.updateInfo = updateInfo;
        this.downloadType = downloadType;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            try {
                WeakReference<Dialog> reference = UpdateState.dialogRef;
                // The weak reference lets a dialog of a finished activity be collected.
                if (reference != null && reference.get() != null && reference.get().isShowing()) {
                    reference.get().dismiss();
                }
            } catch (Throwable throwable) {
                // A failure while dismissing does not stop the new dialog from being shown.
                LogUtils.logError("UpdateSDKImpl", throwable);
            }
            updateInfo.downloadType = downloadType;
            Dialog dialog = UpdateDialogManager.showUpdateDialog(activity, updateInfo, callback);
            UpdateState.dialogRef = new WeakReference<>(dialog);
        } catch (Throwable throwable) {
            LogUtils.logError("UpdateSDKImpl", throwable);
            String message = activity.getApplicationContext().getString(2131952304);
            UpdateState.showMessage(activity.getApplicationContext(), message, false, callback);
            UpdateState.notifyResult(callback, 3017);
        }
    }
}
