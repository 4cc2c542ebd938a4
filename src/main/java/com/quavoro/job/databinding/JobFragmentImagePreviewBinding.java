/*
 * Wraps a single PhotoView that is both the only bound view and the root returned by getRoot.
 * There is no inflate or bind here, so callers construct the binding with the view directly.
 */
package com.quavoro.job.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.photoview.PhotoView;

public final class JobFragmentImagePreviewBinding implements ViewBinding {

    @NonNull
    public final PhotoView photoView;

    public JobFragmentImagePreviewBinding(@NonNull PhotoView photoView) {
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return photoView;
    }
}
