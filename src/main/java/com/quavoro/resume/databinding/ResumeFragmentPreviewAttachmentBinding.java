package com.quavoro.resume.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.resume.ui.preview.view.PreviewResumeTitleGroupView;
import com.quavoro.roundview.RoundImageView;

/**
 * Holds the views of the attachment preview screen. Every field is set once in the constructor and
 * never reassigned.
 */
public final class ResumeFragmentPreviewAttachmentBinding implements ViewBinding {

    @NonNull
    public final LinearLayout attachmentContainer;

    @NonNull
    public final AppCompatTextView addressText;

    @NonNull
    public final AppCompatTextView emailText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView phoneText;

    @NonNull
    public final RoundImageView roundImage;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final PreviewResumeTitleGroupView titleGroupView;

    /**
     * The four text views share one type, so argument order alone decides the mapping: name, then
     * phone, email and address. Swapping arguments compiles but shows data in the wrong field.
     */
    public ResumeFragmentPreviewAttachmentBinding(
            @NonNull NestedScrollView nestedScrollView,
            @NonNull PreviewResumeTitleGroupView previewResumeTitleGroupView,
            @NonNull RoundImageView roundImageView,
            @NonNull LinearLayout linearLayout,
            @NonNull AppCompatTextView appCompatTextView,
            @NonNull AppCompatTextView appCompatTextView2,
            @NonNull AppCompatTextView appCompatTextView3,
            @NonNull AppCompatTextView appCompatTextView4) {
        this.scrollView = nestedScrollView;
        this.titleGroupView = previewResumeTitleGroupView;
        this.roundImage = roundImageView;
        this.attachmentContainer = linearLayout;
        this.nameText = appCompatTextView;
        this.phoneText = appCompatTextView2;
        this.emailText = appCompatTextView3;
        this.addressText = appCompatTextView4;
    }

    /**
     * The scroll view is the root, so the whole screen is attached or detached through it.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.scrollView;
    }
}
