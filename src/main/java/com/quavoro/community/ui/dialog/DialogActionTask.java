package com.quavoro.community.ui.dialog;

import androidx.lifecycle.LifecycleOwnerKt;

import com.quavoro.community.databinding.CommunityDialogReplyBinding;
import com.quavoro.ktutils.core.KeyboardExtKt;

import kotlinx.coroutines.BuildersKt;

/**
 * Runs one of two actions picked by kind; target must be of the matching type, or the cast throws
 * ClassCastException.
 */
public final class DialogActionTask implements Runnable {
    // selects which action run() performs
    public final int kind;
    public final Object target;

    public DialogActionTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                CreateImageDialog createImageDialog = (CreateImageDialog) obj;
                // Launched in the activity's lifecycle scope, so the save is cancelled when that
                // activity is destroyed.
                createImageDialog.saveImage();
                return;
            default:
                CommunityDialogReplyBinding communityDialogReplyBinding = (CommunityDialogReplyBinding) obj;
                // Every kind other than 0 lands here.
                KeyboardExtKt.showSoftInput(0, communityDialogReplyBinding.inputEditText);
                return;
        }
    }
}
