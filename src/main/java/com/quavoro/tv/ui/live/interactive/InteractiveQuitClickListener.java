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
                int i = InteractiveQuitDialog.DEFAULT_CODE;
                // The dismiss comes first, so anything the listener shows is not closed by this
                // click.
                interactiveQuitDialog.dismiss();
                InteractiveClickListener interactiveClickListener = interactiveQuitDialog.confirmListener;
                if (interactiveClickListener != null) {
                    interactiveClickListener.onClick(view);
                    return;
                }
                return;
            default:
                int i2 = InteractiveQuitDialog.DEFAULT_CODE;
                // Cancel behaves the same way. With no cancelListener, the click only dismisses.
                interactiveQuitDialog.dismiss();
                InteractiveClickListener interactiveClickListener2 = interactiveQuitDialog.cancelListener;
                if (interactiveClickListener2 != null) {
                    interactiveClickListener2.onClick(view);
                    return;
                }
                return;
        }
    }
}
