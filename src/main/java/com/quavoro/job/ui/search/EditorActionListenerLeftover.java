package com.quavoro.job.ui.search;

// Branches of EditorActionListener that serve other parts (the guide's input dialog and the two live
// input dialogs), split out in place; out of the build until those dialogs compile (build-excludes.txt, P06).

import android.view.KeyEvent;
import android.widget.TextView;

import com.quavoro.student.user.ui.guide.InputContentDialog;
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
            case 1:
                int i3 = InputContentDialog.STATIC_MARKER;
                CharSequence text = v.getText();
                // Only non-empty text with actionId 6 (IME_ACTION_DONE) is handled. Returning
                // false lets the system apply its default handling.
                if (text == null || text.length() == 0 || i != 6) {
                    return false;
                }
                String content = text.toString();
                InputContentDialog inputContentDialog = (InputContentDialog) target;
                inputContentDialog.loadAdvice(content);
                return true;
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
