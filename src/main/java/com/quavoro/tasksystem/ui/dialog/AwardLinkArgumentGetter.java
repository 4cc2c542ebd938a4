/*
 * Supplies one launch argument of an AwardLinkCodeDialog on demand, with kind choosing the key: 0
 * title, 1 leftStr, 2 rightStr, 3 tips, and any other value the taskType parcelable.
 */
package com.quavoro.tasksystem.ui.dialog;

import android.os.Bundle;
import android.os.Parcelable;

import com.quavoro.tasksystem.model.RewardModel;

import kotlin.jvm.functions.Function0;

public final class AwardLinkArgumentGetter implements Function0 {
    public final int kind;
    public final AwardLinkCodeDialog dialog;

    public AwardLinkArgumentGetter(AwardLinkCodeDialog awardLinkCodeDialog, int kind) {
        this.kind = kind;
        this.dialog = awardLinkCodeDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Arguments are read on every invoke rather than cached. A dialog without arguments yields
        // null for every kind.
        Bundle arguments = this.dialog.getArguments();
        switch (this.kind) {
            case 0:
                return arguments != null ? arguments.getString("title") : null;
            case 1:
                return arguments != null ? arguments.getString("leftStr") : null;
            case 2:
                return arguments != null ? arguments.getString("rightStr") : null;
            case 3:
                return arguments != null ? arguments.getString("tips") : null;
            default: {
                Parcelable taskType;
                if (arguments != null) {
                    taskType = arguments.getParcelable("taskType");
                } else {
                    taskType = null;
                }
                // Returns the parcelable only if it is a RewardModel.RewardType. A missing key or
                // a value of another type gives null.
                return taskType instanceof RewardModel.RewardType ? taskType : null;
            }
        }
    }
}
