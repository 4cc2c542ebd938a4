/*
 * Watches system UI visibility changes on a view. Whenever bit value 4 is clear in the new flags,
 * it posts a JsMethodActionRunnable with type code 3 for the stored actionImp.
 */
package com.quavoro.baselibrary.webview.jsinterface;

import android.view.View;

public final class SystemUiVisibilityHandler implements View.OnSystemUiVisibilityChangeListener {
    public final JsMethodActionImp actionImp;
    public final View view;

    public SystemUiVisibilityHandler(View view, JsMethodActionImp actionImp) {
        this.view = view;
        this.actionImp = actionImp;
    }

    @Override // android.view.View.OnSystemUiVisibilityChangeListener
    public final void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & 4) == 0) {
            this.view.post(new JsMethodActionRunnable(this.actionImp, 3));
        }
    }
}
