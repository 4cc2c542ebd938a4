/*
 * Click listener that closes the photo upload screen it was built with by finishing that activity,
 * whatever view was clicked.
 */
package com.quavoro.student.user.ui.aiphoto.update;

import android.view.View;

public final class UploadPhotoFinishListener implements View.OnClickListener {
    public final UploadPhotoActivity activity;

    public UploadPhotoFinishListener(UploadPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = UploadPhotoActivity.defaultRequestCode;
        UploadPhotoActivity uploadPhotoActivity = this.activity;
        uploadPhotoActivity.finish();
    }
}
