/*
 * Submits the live input dialog when the keyboard's send action fires, and consumes only that
 * action.
 */
package com.quavoro.tv.ui.little.dialog;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class LiveInputEditorListener implements TextView.OnEditorActionListener {
    public final LiveInputDialog dialog;

    public LiveInputEditorListener(LiveInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            dialog.submit();
            return true;
        }
        // Returning false leaves every other action id to the text view's default handling, so
        // those actions do not submit.
        return false;
    }
}
