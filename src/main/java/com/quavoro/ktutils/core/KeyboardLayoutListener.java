package com.quavoro.ktutils.core;

import android.app.Activity;
import android.view.ViewTreeObserver;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Activity activity;

    public KeyboardLayoutListener(Activity activity) {
        this.activity = activity;
    }

    // Notifies the registered callback (the chat screen) whenever the measured keyboard height
    // changes.
    @Override
    public final void onGlobalLayout() {
        // With no callback registered, nothing is measured and the stored height keeps its old
        // value.
        OnSoftInputChangedListener callback = KeyboardExtKt.softInputCallback;
        if (callback == null) {
            return;
        }
        int keyboardHeight = KeyboardExtKt.getKeyboardHeight(this.activity);
        // inputMode holds the last seen keyboard height, so the callback runs only when the height
        // changes, not on every layout pass.
        if (KeyboardExtKt.inputMode != keyboardHeight) {
            callback.onSoftInputChanged(keyboardHeight);
            KeyboardExtKt.inputMode = keyboardHeight;
        }
    }
}
