package com.quavoro.community.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Same shape as the receive-animation binding, but the two classes are separate types and cannot
 * stand in for each other.
 */
public final class CommunityDialogTreeHolePostAnimationBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Stores the LottieAnimationView as given. Playback is not started here.
     */
    public CommunityDialogTreeHolePostAnimationBinding(@NonNull FrameLayout rootLayout,
            @NonNull LottieAnimationView animationView) {
        this.rootLayout = rootLayout;
        this.animationView = animationView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
