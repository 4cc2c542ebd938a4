/*
 * Holds focus and keyboard steps for OneTextEditorActivity's edit field as a Runnable. Type 0
 * requests focus on the field, and every other type shows the soft keyboard for the same field.
 */
package com.quavoro.resume.ui.educationexperience.editor;

import com.quavoro.ktutils.core.KeyboardExtKt;

public final class OneTextEditorFocusTask implements Runnable {
    public final int type;
    public final OneTextEditorActivity activity;

    public OneTextEditorFocusTask(OneTextEditorActivity oneTextEditorActivity, int type) {
        this.type = type;
        this.activity = oneTextEditorActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int currentType = this.type;
        OneTextEditorActivity activity = this.activity;
        switch (currentType) {
            case 0: {
                activity.getViewBinding().editText.requestFocus();
                return;
            }
            case 1: {
                // Branch 1 and the default branch make the same call with a first argument of 0,
                // so any type other than 0 behaves the same way.
                KeyboardExtKt.showSoftInput(0, activity.getViewBinding().editText);
                return;
            }
            default: {
                KeyboardExtKt.showSoftInput(0, activity.getViewBinding().editText);
                return;
            }
        }
    }
}
