package com.quavoro.alumni.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

/**
 * Binding for a ConstraintLayout header with three frame, image and text slots.
 */
public final class AlItemTopCompanyHeaderBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final FrameLayout firstFrameLayout;

    public final FrameLayout secondFrameLayout;

    public final FrameLayout thirdFrameLayout;

    public final RoundImageView firstImageView;

    public final RoundImageView secondImageView;

    public final RoundImageView thirdImageView;

    public final AppCompatTextView firstTextView;

    public final AppCompatTextView secondTextView;

    public final AppCompatTextView thirdTextView;

    /**
     * The arguments are grouped by kind, not by slot. All three frames come first, then all three
     * images, then all three texts. The n-th argument of each group fills the matching first,
     * second or third field.
     */
    public AlItemTopCompanyHeaderBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, RoundImageView roundImageView, RoundImageView roundImageView2, RoundImageView roundImageView3, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.rootView = constraintLayout;
        this.firstFrameLayout = frameLayout;
        this.secondFrameLayout = frameLayout2;
        this.thirdFrameLayout = frameLayout3;
        this.firstImageView = roundImageView;
        this.secondImageView = roundImageView2;
        this.thirdImageView = roundImageView3;
        this.firstTextView = appCompatTextView;
        this.secondTextView = appCompatTextView2;
        this.thirdTextView = appCompatTextView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
