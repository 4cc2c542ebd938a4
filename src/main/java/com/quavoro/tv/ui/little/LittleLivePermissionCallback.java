/*
 * Handles the result of a permission request for LittleLiveActivity: on denial it shows a toast,
 * and on grant it runs the action held in the activity's dialog field.
 */
package com.quavoro.tv.ui.little;

import androidx.activity.result.ActivityResultCallback;

import com.quavoro.ktutils.core.ToastExtKt;
import com.quavoro.tv.ui.little.dialog.DialogRunnable;

public final class LittleLivePermissionCallback implements ActivityResultCallback {

    public final LittleLiveActivity activity;

    public LittleLivePermissionCallback(LittleLiveActivity littleLiveActivity) {
        this.activity = littleLiveActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The result must be a non-null Boolean.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        LittleLiveActivity littleLiveActivity = this.activity;
        if (!booleanValue) {
            ToastExtKt.showToast(littleLiveActivity, "请授予存储权限");
        } else {
            // Run the pending action once the permission is granted
            DialogRunnable dialogRunnable = littleLiveActivity.dialog;
            if (dialogRunnable != null) {
                dialogRunnable.run();
            }
            // Clearing the field after the run means a later grant does nothing unless a new
            // action is set; on denial the action stays in place.
            littleLiveActivity.dialog = null;
        }
    }
}
