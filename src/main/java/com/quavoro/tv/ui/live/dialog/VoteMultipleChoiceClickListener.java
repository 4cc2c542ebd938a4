/*
 * Click listener for a multiple-choice vote dialog. The id passed at construction tells the
 * buttons apart, but both branches only dismiss the dialog. Whichever id a button gets, a click
 * closes the dialog and reports nothing.
 */
package com.quavoro.tv.ui.live.dialog;

import android.view.View;

public final class VoteMultipleChoiceClickListener implements View.OnClickListener {
    public final /* synthetic */ int id;
    public final /* synthetic */ VoteMultipleChoiceDialog dialog;

    public /* synthetic */ VoteMultipleChoiceClickListener(VoteMultipleChoiceDialog voteMultipleChoiceDialog, int id) {
        this.id = id;
        this.dialog = voteMultipleChoiceDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VoteMultipleChoiceDialog voteMultipleChoiceDialog = this.dialog;
        switch (this.id) {
            case 0:
                int i = VoteMultipleChoiceDialog.defaultValue;
                voteMultipleChoiceDialog.dismiss();
                return;
            default:
                int i2 = VoteMultipleChoiceDialog.defaultValue;
                voteMultipleChoiceDialog.dismiss();
                return;
        }
    }
}
