/*
 * Handles the two buttons of an InteractiveQuitDialog. Action 0 confirms and any other value
 * cancels; both close the dialog before running their optional callback.
 */
package com.quavoro.tv.ui.live.interactive;

import android.view.View;

public final class InteractiveQuitClickListener implements View.OnClickListener {
    public final int action;
    public final InteractiveQuitDialog dialog;

    public InteractiveQuitClickListener(InteractiveQuitDialog interactiveQuitDialog, int action) {
        this.action = action;
        this.dialog = interactiveQuitDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InteractiveQuitDialog interactiveQuitDialog = this.dialog;
        // The dialog is dismissed before onConfirm runs, so the callback always sees a closed
        // dialog. If onConfirm is null, the click only closes it.
        switch (this.action) {
            case 0:
                interactiveQuitDialog.dismiss();
                kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm = interactiveQuitDialog.getOnConfirm();
                if (onConfirm != null) {
                    onConfirm.invoke();
                    return;
                }
                return;
            default:
                // Cancel behaves the same way. With no onCancel, the click only dismisses.
                interactiveQuitDialog.dismiss();
                kotlin.jvm.functions.Function0<kotlin.Unit> onCancel = interactiveQuitDialog.getOnCancel();
                if (onCancel != null) {
                    onCancel.invoke();
                    return;
                }
                return;
        }
    }
}
