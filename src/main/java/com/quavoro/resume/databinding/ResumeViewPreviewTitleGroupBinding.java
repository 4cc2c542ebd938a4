package com.quavoro.resume.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.resume.ui.preview.view.PreviewResumeTitleGroupView;

/**
 * The root is a PreviewResumeTitleGroupView, the type of the seven title groups in
 * ResumeViewPreviewContentBinding. contentLayout is a plain LinearLayout.
 */
public final class ResumeViewPreviewTitleGroupBinding implements ViewBinding {
    public final PreviewResumeTitleGroupView rootView;

    public final LinearLayout contentLayout;

    public final AppCompatTextView titleText;

    public ResumeViewPreviewTitleGroupBinding(PreviewResumeTitleGroupView rootView,
            LinearLayout contentLayout, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
