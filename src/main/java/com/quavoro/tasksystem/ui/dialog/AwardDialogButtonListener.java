/*
 * Handles button clicks for three dialog types; kind decides both which dialog class the fragment
 * is cast to and what the click does. Kind 0 dismisses an AccumulatedTipsDialog and records an
 * event carrying its task's ID. Kind 1 and every other value run the dialog's optional callback
 * and then dismiss the dialog.
 */
package com.quavoro.tasksystem.ui.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.quavoro.dalibrary.DAHelper;
import com.quavoro.tasksystem.model.TaskModel;

import kotlin.jvm.functions.Function0;

/** Click handler shared by several dialogs; {@code kind} selects the dialog. */
public final class AwardDialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final DialogFragment fragment;

    public AwardDialogButtonListener(DialogFragment dialogFragment, int kind) {
        this.kind = kind;
        this.fragment = dialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DialogFragment dialogFragment = this.fragment;
        // The fragment must be of the class that matches kind, or the cast throws a
        // ClassCastException. For example, kind 1 with an AwardPicDialog fails.
        switch (this.kind) {
            case 0:
                AccumulatedTipsDialog accumulatedTipsDialog = (AccumulatedTipsDialog) dialogFragment;
                accumulatedTipsDialog.dismiss();
                // The task is read after dismiss. A null task sends the event with a null task ID
                // instead of failing.
                TaskModel.Task task = accumulatedTipsDialog.getTask();
                DAHelper.Companion.addEvent$app("wdrw", "Task", "task_1000031", task != null ? task.getTaskId() : null, null, null, null, null, null, null, null);
                return;
            case 1:
                AwardLinkCodeDialog awardLinkCodeDialog = (AwardLinkCodeDialog) dialogFragment;
                Function0 rightCallback = awardLinkCodeDialog.getRightCallback();
                // The callback runs before dismiss. A null callback is skipped and the dialog
                // still closes.
                if (rightCallback != null) {
                    rightCallback.invoke();
                }
                awardLinkCodeDialog.dismiss();
                return;
            default:
                AwardPicDialog awardPicDialog = (AwardPicDialog) dialogFragment;
                Function0 onSaveCallback = awardPicDialog.getOnSaveCallback$app();
                // Same order as kind 1: the save callback, if set, runs before the dialog is
                // dismissed.
                if (onSaveCallback != null) {
                    onSaveCallback.invoke();
                }
                awardPicDialog.dismiss();
                return;
        }
    }
}
