/*
 * Runnable whose action depends on kind. Kind 0 casts target to CreateImageDialog and saves its
 * image. Any other kind casts target to the reply dialog binding and shows the soft keyboard for
 * its input field. Each kind needs a target of the matching type, or run() throws
 * ClassCastException.
 */
package com.quavoro.community.ui.dialog;

import androidx.lifecycle.LifecycleOwnerKt;

import com.quavoro.community.databinding.CommunityDialogReplyBinding;
import com.quavoro.ktutils.core.KeyboardExtKt;

import kotlinx.coroutines.BuildersKt;

public final class DialogActionTask implements Runnable {
    // selects which action run() performs
    public final int kind;
    public final Object target;

    public DialogActionTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int which = this.kind;
        Object receiver = this.target;
        switch (which) {
            case 0:
                CreateImageDialog createImageDialog = (CreateImageDialog) receiver;
                createImageDialog.saveImage();
                return;
            default:
                CommunityDialogReplyBinding communityDialogReplyBinding = (CommunityDialogReplyBinding) receiver;
                KeyboardExtKt.showSoftInput(0, communityDialogReplyBinding.inputEditText);
                return;
        }
    }
}
