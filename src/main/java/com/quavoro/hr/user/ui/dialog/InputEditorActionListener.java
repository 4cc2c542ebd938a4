package com.quavoro.hr.user.ui.dialog;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.text.StringsKt;

/**
 * Type 0 serves ContentInputDialog and any other type serves InternInputPopupView, and the
 * callback is cast accordingly.
 */
public final class InputEditorActionListener implements TextView.OnEditorActionListener {
    public final int type;
    public final KeyEvent.Callback callback;

    public InputEditorActionListener(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.callback = callback;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.type) {
            case 0:
                ContentInputDialog contentInputDialog = (ContentInputDialog) this.callback;
                CharSequence text = contentInputDialog.binding.inputEdit.getText();
                // Only IME action 6 (EditorInfo.IME_ACTION_DONE) on non-empty text is consumed;
                // returning false lets the default handling run.
                if (text == null || text.length() == 0 || i != 6) {
                    return false;
                }
                Editable text2 = contentInputDialog.binding.inputEdit.getText();
                // Whitespace-only text still consumes the action but delivers nothing. The
                // keyboard is hidden before the callback gets the text.
                if (text2 != null && !StringsKt.isBlank(text2)) {
                    contentInputDialog.hideKeyboardOrDismiss();
                    contentInputDialog.callback.invoke(text2);
                }
                return true;
            default:
                InternInputPopupView internInputPopupView = (InternInputPopupView) this.callback;
                CharSequence text3 = internInputPopupView.getBinding().inputEdit.getText();
                if (text3 == null || text3.length() == 0 || i != 6) {
                    return false;
                }
                Editable text4 = internInputPopupView.getBinding().inputEdit.getText();
                if (text4 != null && !StringsKt.isBlank(text4)) {
                    internInputPopupView.hideKeyboard();
                    internInputPopupView.getListener().invoke(text4, internInputPopupView.getLastText());
                }
                return true;
        }
    }
}
