package com.quavoro.baselibrary.webview.jsinterface;

import android.view.View;

public final class SystemUiVisibilityHandler implements View.OnSystemUiVisibilityChangeListener {
    public final JsMethodActionImp actionImp;
    public final View view;

    public SystemUiVisibilityHandler(View view, JsMethodActionImp jsMethodActionImp) {
        this.view = view;
        this.actionImp = jsMethodActionImp;
    }

    @Override // android.view.View.OnSystemUiVisibilityChangeListener
    public final void onSystemUiVisibilityChange(int i) {
        // Bit 4 is View.SYSTEM_UI_FLAG_FULLSCREEN, so the action runs only when the fullscreen
        // flag is cleared; other visibility changes are ignored.
        if ((i & 4) == 0) {
            // Posting defers the action to the view's message queue, so it runs after the current
            // visibility callback returns.
            this.view.post(new JsMethodActionRunnable(this.actionImp, 3));
        }
    }
}
