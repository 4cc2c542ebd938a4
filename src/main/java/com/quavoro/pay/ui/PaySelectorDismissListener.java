/*
 * When a PaySelectorDialog is dismissed, fetches that dialog's callback and, if one is set,
 * invokes it with 0. A kind-0 PayResultCallback, the kind PayResultCallback's case 1 creates, then
 * finishes the activity with "cancle".
 */
package com.quavoro.pay.ui;

import android.content.DialogInterface;

public final class PaySelectorDismissListener implements DialogInterface.OnDismissListener {
    public final PaySelectorDialog dialog;

    public PaySelectorDismissListener(PaySelectorDialog paySelectorDialog) {
        this.dialog = paySelectorDialog;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        PayResultCallback callback = this.dialog.getCallback();
        if (callback != null) {
            callback.invoke(0);
        }
    }
}
