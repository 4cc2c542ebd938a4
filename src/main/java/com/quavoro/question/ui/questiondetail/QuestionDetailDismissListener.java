package com.quavoro.question.ui.questiondetail;

import android.content.DialogInterface;

/**
 * When the dialog is dismissed, sets the activity's answer dialog to null, so the activity stops
 * holding the closed dialog.
 */
public final class QuestionDetailDismissListener implements DialogInterface.OnDismissListener {
    public final QuestionDetailActivity activity;

    public QuestionDetailDismissListener(QuestionDetailActivity questionDetailActivity) {
        this.activity = questionDetailActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.setAnswerDialog(null);
    }
}
