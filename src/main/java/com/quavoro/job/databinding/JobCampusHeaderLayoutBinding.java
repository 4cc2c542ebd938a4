package com.quavoro.job.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.bannerview.BannerViewPager;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds two BannerViewPagers, two ViewPager2s and three MagicIndicators, so same-typed fields are
 * told apart by name alone.
 */
public final class JobCampusHeaderLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final BannerViewPager topBannerPager;

    @NonNull
    public final ViewPager2 calendarPager;
    @NonNull
    public final MagicIndicator topIndicator;

    @NonNull
    public final BannerViewPager bottomBannerPager;
    @NonNull
    public final ShapeConstraintLayout firstCardLayout;
    @NonNull
    public final ShapeConstraintLayout secondCardLayout;

    @NonNull
    public final MagicIndicator firstIndicator;
    @NonNull
    public final MagicIndicator secondIndicator;
    @NonNull
    public final ShapeLinearLayout firstLinearLayout;
    @NonNull
    public final ShapeLinearLayout secondLinearLayout;

    @NonNull
    public final ShapeTextView headerText;

    @NonNull
    public final AppCompatTextView firstLabel;
    @NonNull
    public final AppCompatTextView secondLabel;
    @NonNull
    public final ViewPager2 listPager;

    /**
     * Constructor order differs from field order: topIndicator comes before calendarPager, and
     * firstIndicator and secondIndicator follow the linear layouts. The banners, pagers,
     * indicators, cards, linear layouts and labels each form a same-typed pair. A swap within a
     * pair compiles and binds the wrong view without any error.
     */
    public JobCampusHeaderLayoutBinding(@NonNull LinearLayout rootLayout,
            @NonNull BannerViewPager topBannerPager, @NonNull MagicIndicator topIndicator,
            @NonNull ViewPager2 calendarPager, @NonNull ShapeConstraintLayout firstCardLayout,
            @NonNull ShapeConstraintLayout secondCardLayout,
            @NonNull BannerViewPager bottomBannerPager,
            @NonNull ShapeLinearLayout firstLinearLayout,
            @NonNull ShapeLinearLayout secondLinearLayout,
            @NonNull MagicIndicator firstIndicator, @NonNull MagicIndicator secondIndicator,
            @NonNull ShapeTextView headerText, @NonNull AppCompatTextView firstLabel,
            @NonNull AppCompatTextView secondLabel, @NonNull ViewPager2 listPager) {
        this.rootLayout = rootLayout;
        this.topBannerPager = topBannerPager;
        this.topIndicator = topIndicator;
        this.calendarPager = calendarPager;
        this.firstCardLayout = firstCardLayout;
        this.secondCardLayout = secondCardLayout;
        this.bottomBannerPager = bottomBannerPager;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.firstIndicator = firstIndicator;
        this.secondIndicator = secondIndicator;
        this.headerText = headerText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.listPager = listPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
