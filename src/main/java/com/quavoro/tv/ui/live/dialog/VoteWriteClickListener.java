package com.quavoro.tv.ui.live.dialog;

import android.text.Editable;
import android.view.View;

import com.quavoro.tv.ui.live.LiveDialogHandler;

/**
 * id 0 only dismisses. Any other id dismisses and then reports the selection with the typed text.
 */
public final class VoteWriteClickListener implements View.OnClickListener {
    public final /* synthetic */ int id;
    public final /* synthetic */ VoteWriteDialog dialog;

    public /* synthetic */ VoteWriteClickListener(VoteWriteDialog voteWriteDialog, int i) {
        this.id = i;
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
                // Dismiss comes first, so the dialog closes even if the text is null or no
                // listener is set. Blank text is still passed on.
                voteWriteDialog.dismiss();
                Editable text = voteWriteDialog.binding.inputText.getText();
                if (text == null) {
                    return;
                }
                LiveDialogHandler liveDialogHandler = voteWriteDialog.listener;
                if (liveDialogHandler != null) {
                    liveDialogHandler.invoke(voteWriteDialog.selection, text.toString());
                    return;
                }
                return;
        }
    }
}
