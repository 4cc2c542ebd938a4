/*
 * Reads a FailureTipsDialog's title (kind 0) or content (any other kind) from its arguments each
 * time it is invoked.
 */
package com.quavoro.tasksystem.ui.dialog;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class FailureTipsArgumentGetter implements Function0 {
    public final int kind;
    public final FailureTipsDialog dialog;

    public FailureTipsArgumentGetter(FailureTipsDialog failureTipsDialog, int kind) {
        this.kind = kind;
        this.dialog = failureTipsDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // With no arguments bundle the result is null for either kind, so callers must handle a
        // missing title or content.
        Bundle arguments = this.dialog.getArguments();
        switch (this.kind) {
            case 0:
                return arguments != null ? arguments.getString("title") : null;
            default:
                return arguments != null ? arguments.getString("content") : null;
        }
    }
}
