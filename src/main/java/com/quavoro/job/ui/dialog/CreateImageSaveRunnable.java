package com.quavoro.job.ui.dialog;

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
        // Saves the image in a coroutine bound to the owner's lifecycle
        this.dialog.saveImage();
    }
}
