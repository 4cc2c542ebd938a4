/*
 * Holds a LinearLayoutCompat root together with a MagicIndicator and a ViewPager2. There is no
 * inflate or bind here, so callers construct it with views they found themselves. getRoot hands
 * back the first constructor argument.
 */
package com.quavoro.job.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class JobFragmentSearchNormalBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager2 viewPager;

    public JobFragmentSearchNormalBinding(@NonNull LinearLayoutCompat rootLayout,
            @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the LinearLayoutCompat that contains the indicator and the pager.
        return rootLayout;
    }
}
