/*
 * Restores the landscape live screen after one of its dialogs is dismissed. The kind fixed at
 * construction picks which dialog field on the helper's dialog manager is cleared, so the manager
 * can later show a new one. Each branch then hides the system bars and re-enables immersive mode
 * on the activity.
 */
package com.quavoro.tv.ui.live;

import android.content.DialogInterface;

import com.quavoro.tv.utils.VideoActivityExtKt;

public final class LandDialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final LiveActivityLandHelper helper;

    public LandDialogDismissListener(LiveActivityLandHelper helper, int kind) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Kinds map as follows: 0 is the reward draw dialog, 1 the more dialog, 2 the question
        // dialog, and any other value the generic dialog field. For example, kind 5 clears dialog.
        switch (kind) {
            case 0: {
                LiveActivityLandHelper helper = this.helper;
                // The manager's reference is cleared before the window work. If it were not, the
                // dismissed dialog would stay referenced and could be treated as still open.
                helper.dialogManager.rewardDrawDialog = null;

                LiveActivity activity = helper.activity;
                // Dismissing a dialog can bring the system bars back, so they are hidden again.
                // Immersive mode is then reapplied to keep the video full screen.
                VideoActivityExtKt.hideSystemBars(activity);
                VideoActivityExtKt.enableImmersiveMode(activity);
                return;
            }

            case 1: {
                LiveActivityLandHelper helper = this.helper;
                helper.dialogManager.moreDialog = null;

                LiveActivity activity = helper.activity;
                VideoActivityExtKt.hideSystemBars(activity);
                VideoActivityExtKt.enableImmersiveMode(activity);
                return;
            }

            case 2: {
                LiveActivityLandHelper helper = this.helper;
                helper.dialogManager.questionDialog = null;

                LiveActivity activity = helper.activity;
                VideoActivityExtKt.hideSystemBars(activity);
                VideoActivityExtKt.enableImmersiveMode(activity);
                return;
            }

            default: {
                LiveActivityLandHelper helper = this.helper;
                helper.dialogManager.dialog = null;

                LiveActivity activity = helper.activity;
                VideoActivityExtKt.hideSystemBars(activity);
                VideoActivityExtKt.enableImmersiveMode(activity);
                return;
            }
        }
    }
}
