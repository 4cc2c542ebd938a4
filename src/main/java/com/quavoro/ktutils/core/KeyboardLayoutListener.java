package com.quavoro.ktutils.core;

import android.app.Activity;
import android.view.ViewTreeObserver;

import com.quavoro.message.ui.chat.ChatSoftInputListener;
import com.quavoro.message.ui.chat.MsgChatActivity;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Activity activity;

    public KeyboardLayoutListener(Activity activity) {
        this.activity = activity;
    }

    // Notifies the chat screen whenever the measured keyboard height changes.
    @Override
    public final void onGlobalLayout() {
        // With no callback registered, nothing is measured and the stored height keeps its old
        // value.
        ChatSoftInputListener callback = KeyboardExtKt.softInputCallback;
        if (callback == null) {
            return;
        }
        int keyboardHeight = KeyboardExtKt.getKeyboardHeight(this.activity);
        // inputMode holds the last seen keyboard height, so the chat scrolls only when the height
        // changes, not on every layout pass.
        if (KeyboardExtKt.inputMode != keyboardHeight) {
            int i = MsgChatActivity.initialIndex;
            callback.activity.scrollToBottom();
            KeyboardExtKt.inputMode = keyboardHeight;
        }
    }
}
