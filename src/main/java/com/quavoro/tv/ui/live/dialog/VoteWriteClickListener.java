/*
 * Handles clicks for a written-vote dialog, with one class serving both buttons and the
 * constructor id choosing the branch. Id 0 dismisses. Any other id dismisses, then reads the edit
 * text. When both the text and the listener exist, it invokes the listener with the dialog's
 * selection and the entered string.
 */
package com.quavoro.tv.ui.live.dialog;

import android.text.Editable;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VoteWriteClickListener implements View.OnClickListener {
    public final /* synthetic */ int id;
    public final /* synthetic */ VoteWriteDialog dialog;

    public /* synthetic */ VoteWriteClickListener(VoteWriteDialog voteWriteDialog, int id) {
        this.id = id;
        this.dialog = voteWriteDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VoteWriteDialog voteWriteDialog = this.dialog;
        switch (this.id) {
            case 0:
                int i = VoteWriteDialog.defaultValue;
                voteWriteDialog.dismiss();
                return;
            default:
                int i2 = VoteWriteDialog.defaultValue;
                voteWriteDialog.dismiss();
                Editable text = voteWriteDialog.binding.editTextWrite.getText();
                // A null Editable ends the click with nothing reported, while an empty one still
                // reaches the listener as an empty string.
                if (text == null) {
                    return;
                }
                Function2<Object, Object, Unit> liveDialogHandler = voteWriteDialog.listener;
                if (liveDialogHandler != null) {
                    liveDialogHandler.invoke(voteWriteDialog.selection, text.toString());
                    return;
                }
                return;
        }
    }
}
