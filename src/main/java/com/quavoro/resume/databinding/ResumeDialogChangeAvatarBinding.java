package com.quavoro.resume.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

/**
 * Binding with a LinearLayoutCompat root. Fields are final and set only here.
 */
public final class ResumeDialogChangeAvatarBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public final RoundImageView avatarImage;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    /**
     * The four TextView arguments share a type, so their order must match the fields. A swap still
     * compiles.
     */
    public ResumeDialogChangeAvatarBinding(LinearLayoutCompat rootView, RoundImageView avatarImage,
            TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
