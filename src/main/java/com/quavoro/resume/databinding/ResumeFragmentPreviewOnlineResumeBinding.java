package com.quavoro.resume.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.resume.ui.preview.view.PreviewResumeScrollView;

/**
 * The container, not the scroll view, is returned as root. The scroll view is reached only through
 * its field.
 */
public final class ResumeFragmentPreviewOnlineResumeBinding implements ViewBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final PreviewResumeScrollView scrollView;

    /**
     * The first argument becomes the root container and the second the scroll view.
     */
    public ResumeFragmentPreviewOnlineResumeBinding(@NonNull LinearLayout linearLayout, @NonNull PreviewResumeScrollView previewResumeScrollView) {
        this.container = linearLayout;
        this.scrollView = previewResumeScrollView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.container;
    }
}
