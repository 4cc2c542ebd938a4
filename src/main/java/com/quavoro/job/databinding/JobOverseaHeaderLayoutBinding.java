package com.quavoro.job.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.bannerview.BannerViewPager;
import com.quavoro.baselibrary.widget.NestedScrollableHost;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeFrameLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Holds the overseas header: a banner pager, a category list, three images and several labels,
 * under a LinearLayout root.
 */
public final class JobOverseaHeaderLayoutBinding implements ViewBinding {

    @NonNull
    public final ShapeTextView actionText;

    @NonNull
    public final BannerViewPager bannerPager;

    @NonNull
    public final ShapeFrameLayout bannerContainer;

    @NonNull
    public final RecyclerView categoryList;

    @NonNull
    public final ShapeConstraintLayout contentLayout;

    @NonNull
    public final RoundImageView firstImage;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final NestedScrollableHost scrollHost;

    @NonNull
    public final RoundImageView secondImage;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RoundImageView thirdImage;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments are positional, and titlePager is stored as bannerPager. The three RoundImageViews
     * share one type, as do the TextViews, so passing two of them in swapped positions still
     * compiles.
     */
    public JobOverseaHeaderLayoutBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final NestedScrollableHost scrollHost,
            @NonNull final BannerViewPager titlePager,
            @NonNull final ShapeFrameLayout bannerContainer,
            @NonNull final ShapeConstraintLayout contentLayout,
            @NonNull final RoundImageView firstImage,
            @NonNull final RoundImageView secondImage,
            @NonNull final RoundImageView thirdImage,
            @NonNull final RecyclerView categoryList,
            @NonNull final TextView titleText,
            @NonNull final TextView subtitleText,
            @NonNull final ShapeTextView actionText,
            @NonNull final TextView firstLabel,
            @NonNull final TextView secondLabel) {
        this.rootLayout = rootView;
        this.scrollHost = scrollHost;
        this.bannerPager = titlePager;
        this.bannerContainer = bannerContainer;
        this.contentLayout = contentLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.categoryList = categoryList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
