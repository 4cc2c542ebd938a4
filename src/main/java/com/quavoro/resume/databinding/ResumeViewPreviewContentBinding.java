package com.quavoro.resume.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.resume.ui.preview.view.PreviewJobIntentionView;
import com.quavoro.resume.ui.preview.view.PreviewResumeTitleGroupView;
import com.quavoro.roundview.RoundImageView;

/**
 * Binding for the preview content. jobIntentionView has the type that roots
 * ResumeViewPreviewJobIntentionBinding. The seven title groups have the type that roots
 * ResumeViewPreviewTitleGroupBinding.
 */
public final class ResumeViewPreviewContentBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public final PreviewResumeTitleGroupView titleGroupOne;

    public final PreviewResumeTitleGroupView titleGroupTwo;

    public final PreviewResumeTitleGroupView titleGroupThree;

    public final PreviewResumeTitleGroupView titleGroupFour;

    public final PreviewResumeTitleGroupView titleGroupFive;

    public final PreviewResumeTitleGroupView titleGroupSix;

    public final PreviewResumeTitleGroupView titleGroupSeven;

    public final RoundImageView avatarImage;

    public final PreviewJobIntentionView jobIntentionView;

    public final AppCompatTextView textOne;

    public final AppCompatTextView textTwo;

    public final AppCompatTextView textThree;

    /**
     * Seven parameters share PreviewResumeTitleGroupView and three share AppCompatTextView. Keep
     * the call order matching the parameter order, because swapped arguments of one type compile
     * but bind the wrong views.
     */
    public ResumeViewPreviewContentBinding(LinearLayoutCompat rootView,
            PreviewResumeTitleGroupView titleGroupOne, PreviewResumeTitleGroupView titleGroupTwo,
            PreviewResumeTitleGroupView titleGroupThree,
            PreviewResumeTitleGroupView titleGroupFour,
            PreviewResumeTitleGroupView titleGroupFive, PreviewResumeTitleGroupView titleGroupSix,
            PreviewResumeTitleGroupView titleGroupSeven, RoundImageView avatarImage,
            PreviewJobIntentionView jobIntentionView, AppCompatTextView textOne,
            AppCompatTextView textTwo, AppCompatTextView textThree) {
        this.rootView = rootView;
        this.titleGroupOne = titleGroupOne;
        this.titleGroupTwo = titleGroupTwo;
        this.titleGroupThree = titleGroupThree;
        this.titleGroupFour = titleGroupFour;
        this.titleGroupFive = titleGroupFive;
        this.titleGroupSix = titleGroupSix;
        this.titleGroupSeven = titleGroupSeven;
        this.avatarImage = avatarImage;
        this.jobIntentionView = jobIntentionView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
