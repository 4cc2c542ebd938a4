package com.quavoro.tv.ui.live.interactive;

import android.view.View;

/**
 * Button handler for InteractiveQuitDialog: action 0 is confirm, any other value is cancel.
 */
public final class InteractiveQuitClickListener implements View.OnClickListener {
    public final int action;
    public final InteractiveQuitDialog dialog;

    public InteractiveQuitClickListener(InteractiveQuitDialog interactiveQuitDialog, int i) {
        this.action = i;
        this.dialog = interactiveQuitDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InteractiveQuitDialog interactiveQuitDialog = this.dialog;
        switch (this.action) {
            case 0:
                // The dismiss comes first, so anything the listener shows is not closed by this
                // click.
                interactiveQuitDialog.dismiss();
                kotlin.jvm.functions.Function0<kotlin.Unit> interactiveClickListener = interactiveQuitDialog.getOnConfirm();
                if (interactiveClickListener != null) {
                    interactiveClickListener.invoke();
                    return;
                }
                return;
            default:
                // Cancel behaves the same way. With no onCancel, the click only dismisses.
                interactiveQuitDialog.dismiss();
                kotlin.jvm.functions.Function0<kotlin.Unit> interactiveClickListener2 = interactiveQuitDialog.getOnCancel();
                if (interactiveClickListener2 != null) {
                    interactiveClickListener2.invoke();
                    return;
                }
                return;
        }
    }
}
