/*
 * Reads a string argument of an AwardPicDialog each time it is invoked: kind 0 returns url, and
 * any other kind returns tips.
 */
package com.quavoro.tasksystem.ui.dialog;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class AwardPicArgumentGetter implements Function0 {
    public final int kind;
    public final AwardPicDialog dialog;

    public AwardPicArgumentGetter(AwardPicDialog awardPicDialog, int kind) {
        this.kind = kind;
        this.dialog = awardPicDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Null arguments or a missing key make the result null rather than throwing.
        Bundle arguments = this.dialog.getArguments();
        switch (this.kind) {
            case 0:
                return arguments != null ? arguments.getString("url") : null;
            default:
                return arguments != null ? arguments.getString("tips") : null;
        }
    }
}
