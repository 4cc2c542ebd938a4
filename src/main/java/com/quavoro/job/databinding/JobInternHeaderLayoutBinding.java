package com.quavoro.job.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.bannerview.BannerViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the header's views, rooted at a LinearLayout. All fields are final and set once in the
 * constructor, so a binding stays tied to the single view tree it was built from.
 */
public final class JobInternHeaderLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BannerViewPager bannerPager;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ViewPager2 viewPager;

    public JobInternHeaderLayoutBinding(@NonNull LinearLayout rootView,
                                        @NonNull BannerViewPager bannerPager, @NonNull MagicIndicator indicator,
                                        @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bannerPager = bannerPager;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
