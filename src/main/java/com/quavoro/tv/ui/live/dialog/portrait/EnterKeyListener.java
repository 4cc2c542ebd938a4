/*
 * Editor-action listener that reports an action as handled only when it carries a key event whose
 * code is 66, Android's KEYCODE_ENTER. All other actions are left to the default handling.
 */
package com.quavoro.tv.ui.live.dialog.portrait;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EnterKeyListener implements TextView.OnEditorActionListener {
    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int i2 = PortraitQuestionInputDialog.defaultCode;
        // IME actions may arrive without a key event
        return event != null && event.getKeyCode() == 66;
    }
}
