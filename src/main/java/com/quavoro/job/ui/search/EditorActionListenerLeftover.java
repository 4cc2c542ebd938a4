package com.quavoro.job.ui.search;

// The branch of EditorActionListener that serves the fair room's input dialog (it creates EditorActionListener(this, 3)),
// split out in place; out of the build until that dialog compiles (build-excludes.txt), then it goes back into
// EditorActionListener.

import android.view.KeyEvent;
import android.widget.TextView;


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
