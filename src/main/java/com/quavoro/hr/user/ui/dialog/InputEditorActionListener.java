/*
 * Handles the keyboard action on the input field of either a content-input dialog (type 0) or the
 * intern input popup (any other type). Both branches submit only on the Done action with non-blank
 * text. The keyboard is hidden and the text goes to the owner's callback, and the popup also
 * passes its previous text from getLastText.
 */
package com.quavoro.hr.user.ui.dialog;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.text.StringsKt;

public final class InputEditorActionListener implements TextView.OnEditorActionListener {
    public final int type;
    public final KeyEvent.Callback callback;

    public InputEditorActionListener(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.type) {
            case 0:
                ContentInputDialog contentInputDialog = (ContentInputDialog) this.callback;
                CharSequence text = contentInputDialog.binding.inputEdit.getText();
                // Action id 6 is EditorInfo.IME_ACTION_DONE; returning false for empty text or any
                // other action leaves the event to default handling.
                if (text == null || text.length() == 0 || actionId != 6) {
                    return false;
                }
                Editable currentText = contentInputDialog.binding.inputEdit.getText();
                if (currentText != null && !StringsKt.isBlank(currentText)) {
                    contentInputDialog.hideKeyboardOrDismiss();
                    contentInputDialog.callback.invoke(currentText);
                }
                // Done is still consumed when the text is only whitespace, in which case nothing
                // is submitted and the dialog stays as it is.
                return true;
            default:
                InternInputPopupView internInputPopupView = (InternInputPopupView) this.callback;
                CharSequence popupText = internInputPopupView.getBinding().inputEdit.getText();
                if (popupText == null || popupText.length() == 0 || actionId != 6) {
                    return false;
                }
                Editable currentPopupText = internInputPopupView.getBinding().inputEdit.getText();
                if (currentPopupText != null && !StringsKt.isBlank(currentPopupText)) {
                    // This branch calls hideKeyboard, not hideKeyboardOrDismiss, before handing
                    // both texts to the listener.
                    internInputPopupView.hideKeyboard();
                    internInputPopupView.getListener().invoke(currentPopupText, internInputPopupView.getLastText());
                }
                return true;
        }
    }
}
