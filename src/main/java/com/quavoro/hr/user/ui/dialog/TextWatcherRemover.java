/*
 * Cleanup action that unregisters a text-change watcher from its EditText and returns Unit.
 */
package com.quavoro.hr.user.ui.dialog;

import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextWatcherRemover implements Function0 {
    public final EditText editText;
    public final InternInputPopupViewKt$textChangeFlow$1$watcher$1 watcher;

    public TextWatcherRemover(EditText editText, InternInputPopupViewKt$textChangeFlow$1$watcher$1 internInputPopupViewKt$textChangeFlow$1$watcher$1) {
        this.editText = editText;
        this.watcher = internInputPopupViewKt$textChangeFlow$1$watcher$1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // After this call the watcher sees no more text changes, and calling it again does nothing
        // because removing an absent listener has no effect.
        this.editText.removeTextChangedListener(this.watcher);
        return Unit.INSTANCE;
    }
}
