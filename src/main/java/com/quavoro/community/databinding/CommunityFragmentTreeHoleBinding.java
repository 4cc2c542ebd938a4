package com.quavoro.community.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.community.ui.view.WelcomeTipsView;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.shape.widget.ShapeView;

/**
 * Sixteen views are bound at construction. The fields are final, so the binding cannot be
 * repointed at a re-inflated layout and a new instance is needed.
 */
public final class CommunityFragmentTreeHoleBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final AppCompatImageView shareImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final Space spaceView;

    @NonNull
    public final ShapeTextView postButton;

    @NonNull
    public final ShapeTextView publishButton;

    @NonNull
    public final AppCompatTextView noticeText;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final ShapeView backgroundView;

    /**
     * Typed as plain View, so no subclass behaviour can be assumed for emptyView.
     */
    @NonNull
    public final View emptyView;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final WelcomeTipsView tipsView;

    /**
     * This list has three same-typed runs that compile in any order. They are the two
     * AppCompatImageViews, then titleText, subtitleText and noticeText as AppCompatTextView, then
     * postButton and publishButton as ShapeTextView. Argument order must follow the field names.
     */
    public CommunityFragmentTreeHoleBinding(@NonNull FrameLayout rootLayout,
            @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView shareImage,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull LottieAnimationView animationView, @NonNull FrameLayout contentFrame,
            @NonNull Space spaceView, @NonNull ShapeTextView postButton,
            @NonNull ShapeTextView publishButton, @NonNull AppCompatTextView noticeText,
            @NonNull CustomTitleBar titleBar, @NonNull ShapeView backgroundView,
            @NonNull View emptyView, @NonNull ViewPager2 viewPager,
            @NonNull WelcomeTipsView tipsView) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.animationView = animationView;
        this.contentFrame = contentFrame;
        this.spaceView = spaceView;
        this.postButton = postButton;
        this.publishButton = publishButton;
        this.noticeText = noticeText;
        this.titleBar = titleBar;
        this.backgroundView = backgroundView;
        this.emptyView = emptyView;
        this.viewPager = viewPager;
        this.tipsView = tipsView;
    }

    /**
     * Returns rootLayout, not contentFrame, even though both are FrameLayouts.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
