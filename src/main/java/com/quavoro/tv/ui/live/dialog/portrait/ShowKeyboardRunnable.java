/*
 * Runnable that opens the soft keyboard on the question input dialog's inputText field. It does
 * nothing if the binding or that field is null.
 */
package com.quavoro.tv.ui.live.dialog.portrait;

import com.quavoro.ktutils.core.KeyboardExtKt;
import com.quavoro.shape.widget.ShapeEditText;
import com.quavoro.tv.databinding.TvDialogPortraitQuestionInputBinding;

public final class ShowKeyboardRunnable implements Runnable {
    public final /* synthetic */ PortraitQuestionInputDialog dialog;

    public /* synthetic */ ShowKeyboardRunnable(PortraitQuestionInputDialog portraitQuestionInputDialog) {
        this.dialog = portraitQuestionInputDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The binding is fetched when the runnable runs, not at construction, so a posted run uses
        // the dialog's views as they are at that moment. The null checks cover a binding or field
        // that is absent by then.
        TvDialogPortraitQuestionInputBinding tvDialogPortraitQuestionInputBinding = this.dialog.getBinding();
        if (tvDialogPortraitQuestionInputBinding != null) {
            ShapeEditText shapeEditText = tvDialogPortraitQuestionInputBinding.inputText;
            if (shapeEditText != null) {
                KeyboardExtKt.showSoftInput(1, shapeEditText);
            }
        }
    }
}
