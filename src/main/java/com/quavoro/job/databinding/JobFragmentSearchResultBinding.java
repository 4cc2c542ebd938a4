/*
 * Pairs a MagicIndicator and a ViewPager2 under a LinearLayoutCompat root. The class offers no
 * factory of its own, so the caller passes all three views to the constructor. getRoot returns the
 * root it was given.
 */
package com.quavoro.job.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class JobFragmentSearchResultBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager2 viewPager;

    public JobFragmentSearchResultBinding(@NonNull LinearLayoutCompat rootLayout,
            @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the container that was passed first to the constructor.
        return rootLayout;
    }
}
