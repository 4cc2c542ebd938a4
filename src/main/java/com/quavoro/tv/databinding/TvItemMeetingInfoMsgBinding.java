package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavoro.shape.widget.ShapeLinearLayout;

/**
 * Pairs a LottieAnimationView with a TextView under a ShapeLinearLayout root; fields stay fixed
 * after construction.
 */
public final class TvItemMeetingInfoMsgBinding implements ViewBinding {

    public final ShapeLinearLayout rootView;
    public final LottieAnimationView animationView;

    public final TextView textView;

    public TvItemMeetingInfoMsgBinding(ShapeLinearLayout rootView, LottieAnimationView animationView, TextView textView) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
