package com.quavoro.job.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeFrameLayout;
import com.quavoro.textview.PuHuiBoldFontTextView;

/**
 * Binding for a recommend-live item. The root ConstraintLayout is what getRoot returns.
 */
public final class JobItemHomeRemmendLiveBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView label;

    public final ShapeFrameLayout cardOne;

    public final ShapeFrameLayout cardTwo;

    public final RoundImageView cover;

    public final PuHuiBoldFontTextView titleText;

    /**
     * Arguments are assigned by position. The two ShapeFrameLayouts become cardOne then cardTwo,
     * so swapping them still compiles.
     */
    public JobItemHomeRemmendLiveBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, ShapeFrameLayout shapeFrameLayout, ShapeFrameLayout shapeFrameLayout2, RoundImageView roundImageView, PuHuiBoldFontTextView puHuiBoldFontTextView) {
        this.rootLayout = constraintLayout;
        this.label = appCompatTextView;
        this.cardOne = shapeFrameLayout;
        this.cardTwo = shapeFrameLayout2;
        this.cover = roundImageView;
        this.titleText = puHuiBoldFontTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
