/*
 * Updates the question screen's labels when an input gains or loses focus, with the mode given at
 * construction picking the input. Mode 0 watches the main input and its submit label, and any
 * other mode watches the content field and its counter label.
 */
package com.quavoro.question.ui.question;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class QuestionInputFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final QuestionActivity activity;

    public QuestionInputFocusListener(QuestionActivity questionActivity, int mode) {
        this.mode = mode;
        this.activity = questionActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int which = this.mode;
        QuestionActivity activity = this.activity;
        switch (which) {
            case 0:
                if (hasFocus) {
                    CharSequence text = activity.getViewBinding().editInput.getText();
                    // The submit label is activated only while focused with at least 50
                    // characters; a null text counts as length 0.
                    activity.getViewBinding().submitText.setActivated((text != null ? text.length() : 0) >= 50);
                    // Below API 30 the window's soft input mode becomes 48 (adjust nothing) while
                    // focused and 16 (adjust resize) after focus leaves; newer versions leave it
                    // unchanged.
                    if (Build.VERSION.SDK_INT < 30) {
                        Window window = activity.getWindow();
                        if (window != null) {
                            window.setSoftInputMode(48);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Losing focus always deactivates the label, whatever the text length.
                activity.getViewBinding().submitText.setActivated(false);
                if (Build.VERSION.SDK_INT < 30) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        window.setSoftInputMode(16);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (hasFocus) {
                    CharSequence contentText = activity.getViewBinding().editContent.getText();
                    // The content field uses a threshold of 1000: 999 characters leaves the
                    // counter inactive, 1000 activates it.
                    activity.getViewBinding().countText.setActivated((contentText != null ? contentText.length() : 0) >= 1000);
                    return;
                }
                activity.getViewBinding().countText.setActivated(false);
                return;
        }
    }
}
