/*
 * Shows the soft keyboard for the question activity's main input, then moves the cursor past the
 * last character so typing continues at the end of any existing text.
 */
package com.quavoro.question.ui.question;

import com.quavoro.ktutils.core.KeyboardExtKt;

public final class ShowInputRunnable implements Runnable {
    public final QuestionActivity activity;

    public ShowInputRunnable(QuestionActivity questionActivity) {
        this.activity = questionActivity;
    }

    @Override
    public final void run() {
        QuestionActivity activity = this.activity;
        KeyboardExtKt.showSoftInput(0, activity.getViewBinding().editInput);
        activity.getViewBinding().editInput.setSelection(activity.getViewBinding().editInput.length());
    }
}
