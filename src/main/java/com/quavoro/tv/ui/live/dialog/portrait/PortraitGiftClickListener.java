/*
 * Click listener for a gift dialog's buttons. Construction ids 0, 1 and 2 map to codes 1, 2 and 3,
 * and any other id maps to code 4. Each branch hands its code to the dialog's clickCallback, if
 * set, and then dismisses, so the callback runs before the dialog starts closing.
 */
package com.quavoro.tv.ui.live.dialog.portrait;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PortraitGiftClickListener implements View.OnClickListener {
    public final /* synthetic */ int id;
    public final /* synthetic */ PortraitGiftDialog dialog;

    public /* synthetic */ PortraitGiftClickListener(PortraitGiftDialog portraitGiftDialog, int id) {
        this.id = id;
        this.dialog = portraitGiftDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PortraitGiftDialog portraitGiftDialog = this.dialog;
        // Example: a listener built with id 1 sends 2. An id of 7 lands in default and sends 4,
        // the same as id 3, so the callback cannot tell apart ids of 3 and above.
        switch (this.id) {
            case 0:
                Function1<Object, Unit> dialogActionCallback = portraitGiftDialog.clickCallback;
                if (dialogActionCallback != null) {
                    dialogActionCallback.invoke(1);
                }
                portraitGiftDialog.dismiss();
                return;
            case 1:
                Function1<Object, Unit> dialogActionCallback2 = portraitGiftDialog.clickCallback;
                if (dialogActionCallback2 != null) {
                    dialogActionCallback2.invoke(2);
                }
                portraitGiftDialog.dismiss();
                return;
            case 2:
                Function1<Object, Unit> dialogActionCallback3 = portraitGiftDialog.clickCallback;
                if (dialogActionCallback3 != null) {
                    dialogActionCallback3.invoke(3);
                }
                portraitGiftDialog.dismiss();
                return;
            default:
                Function1<Object, Unit> dialogActionCallback4 = portraitGiftDialog.clickCallback;
                if (dialogActionCallback4 != null) {
                    dialogActionCallback4.invoke(4);
                }
                portraitGiftDialog.dismiss();
                return;
        }
    }
}
