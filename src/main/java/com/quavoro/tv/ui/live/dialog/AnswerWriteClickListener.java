/*
 * Routes clicks for an answer-writing dialog. One listener class serves both buttons, and the id
 * given at construction picks the branch. Id 0 only dismisses. Any other id dismisses, then passes
 * the dialog's answerId and the typed input text to the dialog's two-argument listener, if one is
 * set.
 */
package com.quavoro.tv.ui.live.dialog;

import android.text.Editable;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnswerWriteClickListener implements View.OnClickListener {
    public final /* synthetic */ int id;
    public final /* synthetic */ AnswerWriteDialog dialog;

    public /* synthetic */ AnswerWriteClickListener(AnswerWriteDialog answerWriteDialog, int id) {
        this.id = id;
        this.dialog = answerWriteDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AnswerWriteDialog answerWriteDialog = this.dialog;
        switch (this.id) {
            case 0:
                answerWriteDialog.dismiss();
                return;
            default:
                answerWriteDialog.dismiss();
                // The text is read after dismiss, from the binding the dialog still holds. A null
                // Editable skips the callback, while an empty one still sends an empty string.
                Editable text = answerWriteDialog.binding.etInput.getText();
                if (text != null) {
                    Function2<Object, Object, Unit> liveDialogHandler = answerWriteDialog.listener;
                    if (liveDialogHandler != null) {
                        liveDialogHandler.invoke(answerWriteDialog.answerId, text.toString());
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
