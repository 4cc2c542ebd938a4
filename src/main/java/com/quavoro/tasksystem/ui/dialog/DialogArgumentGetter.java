/*
 * Fetches a launch value from one of four owners on demand, casting owner by kind: the task
 * parcelable of an AccumulatedTipsDialog, the taskId of a ConfirmNameDialog, the url intent extra
 * of an ImageActivity, or the content of a TipsDialog.
 */
package com.quavoro.tasksystem.ui.dialog;

import android.os.Bundle;
import android.os.Parcelable;

import com.quavoro.tasksystem.model.TaskModel;

import kotlin.jvm.functions.Function0;

/** Reads a launch argument of the owning dialog or activity; {@code kind} selects which. */
public final class DialogArgumentGetter implements Function0 {
    public final int kind;
    public final Object owner;

    public DialogArgumentGetter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // owner must match the class that kind expects, or the cast throws a ClassCastException.
        Object owner = this.owner;
        switch (this.kind) {
            case 0: {
                Bundle arguments = ((AccumulatedTipsDialog) owner).getArguments();
                Parcelable task;
                if (arguments != null) {
                    task = arguments.getParcelable("task");
                } else {
                    task = null;
                }
                // A task stored as another Parcelable type is returned as null instead of failing
                // a cast.
                return task instanceof TaskModel.Task ? task : null;
            }
            case 1: {
                Bundle arguments = ((ConfirmNameDialog) owner).getArguments();
                return arguments != null ? arguments.getString("taskId") : null;
            }
            case 2:
                // Reads the activity's intent extra rather than a fragment bundle. getStringExtra
                // gives null when url is absent.
                return ((ImageActivity) owner).getIntent().getStringExtra("url");
            default: {
                Bundle arguments = ((TipsDialog) owner).getArguments();
                return arguments != null ? arguments.getString("content") : null;
            }
        }
    }
}
