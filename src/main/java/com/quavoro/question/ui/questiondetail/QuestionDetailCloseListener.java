/*
 * Closes the question detail screen on a click by finishing the activity given at construction;
 * the clicked view is not consulted.
 */
package com.quavoro.question.ui.questiondetail;

import android.view.View;

import java.util.List;

public final class QuestionDetailCloseListener implements View.OnClickListener {
    public final QuestionDetailActivity activity;

    public QuestionDetailCloseListener(QuestionDetailActivity questionDetailActivity) {
        this.activity = questionDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        List list = QuestionDetailActivity.Companion.getQuestionDetailList();
        this.activity.finish();
    }
}
