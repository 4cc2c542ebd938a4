package com.quavoro.job.ui.search;

// Branches of EditorActionListener that serve the two live input dialogs (they create EditorActionListener(this, 2)
// and (this, 3)), split out in place; out of the build until those dialogs compile (build-excludes.txt), then
// each branch goes back into EditorActionListener.

import android.view.KeyEvent;
import android.widget.TextView;

import com.quavoro.tv.ui.live.dialog.LiveInputDialog;

public final class EditorActionListenerLeftover implements TextView.OnEditorActionListener {
    private final int mode;
    private final Object target;

    public EditorActionListenerLeftover(Object target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
        Object target = this.target;
        switch (this.mode) {
            case 2:
                int i4 = LiveInputDialog.STATIC_MARKER;
                // Only actionId 4 (IME_ACTION_SEND) sends. Other actions return false and fall
                // through to the default handling.
                if (i == 4) {
                    ((LiveInputDialog) target).sendMessage();
                    return true;
                }
                return false;
            default:
                int i5 = com.quavoro.tv.ui.sxhbase.dialog.LiveInputDialog.STATIC_MARKER;
                if (i == 4) {
                    ((com.quavoro.tv.ui.sxhbase.dialog.LiveInputDialog) target).send();
                    return true;
                }
                return false;
        }
    }
}
