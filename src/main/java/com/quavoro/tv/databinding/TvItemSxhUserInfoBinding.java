package com.quavoro.tv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

public final class TvItemSxhUserInfoBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final AppCompatImageView imageView;

    public final AppCompatTextView textView;

    public final AppCompatTextView secondTextView;

    public final AppCompatTextView thirdTextView;

    public final RoundImageView roundImageView;

    /**
     * Three AppCompatTextView arguments sit together; their order fixes textView, secondTextView
     * and thirdTextView, and the compiler does not check it.
     */
    public TvItemSxhUserInfoBinding(ConstraintLayout rootView, AppCompatImageView imageView, AppCompatTextView textView, AppCompatTextView secondTextView, AppCompatTextView thirdTextView, RoundImageView roundImageView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.roundImageView = roundImageView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
