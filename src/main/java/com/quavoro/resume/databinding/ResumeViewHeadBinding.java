package com.quavoro.resume.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

/**
 * Binding for the head block. ResumeViewDetailContentBinding exposes it through its rootLayout
 * field.
 */
public final class ResumeViewHeadBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RoundImageView avatarImage;

    public final AppCompatTextView nameText;

    public final AppCompatTextView infoText;

    public final AppCompatTextView extraText;

    /**
     * nameText, infoText and extraText share one type, so arguments in the wrong order compile and
     * bind the wrong text views.
     */
    public ResumeViewHeadBinding(ConstraintLayout rootView, RoundImageView avatarImage,
            AppCompatTextView nameText, AppCompatTextView infoText, AppCompatTextView extraText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.infoText = infoText;
        this.extraText = extraText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
