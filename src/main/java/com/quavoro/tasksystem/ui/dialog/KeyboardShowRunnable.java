/*
 * Requests the soft keyboard for the nameInput field of a ConfirmNameDialog. The dialog's binding
 * is read only when run, not when this object is built.
 */
package com.quavoro.tasksystem.ui.dialog;

import com.quavoro.ktutils.core.KeyboardExtKt;

public final class KeyboardShowRunnable implements Runnable {
    public final ConfirmNameDialog dialog;

    public KeyboardShowRunnable(ConfirmNameDialog confirmNameDialog) {
        this.dialog = confirmNameDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        KeyboardExtKt.showSoftInput(0, this.dialog.getViewBinding().nameInput);
    }
}
