package com.quavoro.job.ui.dialog;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

/**
 * Runs the save on the activity's lifecycle scope, so the coroutine is cancelled when that
 * activity is destroyed.
 */
public final class CreateImageSaveRunnable implements Runnable {
    public final CreateImageDialog dialog;

    public CreateImageSaveRunnable(CreateImageDialog dialog) {
        this.dialog = dialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = CreateImageDialog.INIT_MARKER;
        CreateImageDialog dialog = this.dialog;
        // Saves the image in a coroutine bound to the owner's lifecycle
        BuildersKt.OooO0OO(LifecycleOwnerKt.getLifecycleScope(dialog.activity), null, null, new CreateImageDialog$saveImage$1(dialog, null), 3);
    }
}
