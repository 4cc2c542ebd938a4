/*
 * Serves clicks for two bottom-sheet dialogs, with the id deciding which type the held dialog is.
 * Id 0 treats it as PortraitMoreDialog, dismisses it and passes it to thirdListener when that is
 * set. Any other id treats it as PortraitQuestionDialog and dismisses it.
 */
package com.quavoro.tv.ui.live.dialog.portrait;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PortraitBottomSheetClickListener implements View.OnClickListener {
    public final /* synthetic */ int id;
    public final /* synthetic */ BottomSheetDialog dialog;

    public /* synthetic */ PortraitBottomSheetClickListener(BottomSheetDialog bottomSheetDialog, int id) {
        this.id = id;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BottomSheetDialog bottomSheetDialog = this.dialog;
        switch (this.id) {
            case 0:
                // The cast requires the id to match the dialog type given at construction. Pairing
                // id 0 with any other BottomSheetDialog throws ClassCastException here.
                PortraitMoreDialog portraitMoreDialog = (PortraitMoreDialog) bottomSheetDialog;
                portraitMoreDialog.dismiss();
                Function1<Object, Unit> dialogActionCallback = portraitMoreDialog.thirdListener;
                if (dialogActionCallback != null) {
                    dialogActionCallback.invoke(portraitMoreDialog);
                    return;
                }
                return;
            default:
                ((PortraitQuestionDialog) bottomSheetDialog).dismiss();
                return;
        }
    }
}
