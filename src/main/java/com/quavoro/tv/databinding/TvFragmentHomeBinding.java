package com.quavoro.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The fields hold strong references, so both the indicator and the pager stay reachable for as
 * long as this binding is referenced.
 */
public final class TvFragmentHomeBinding implements ViewBinding {

@NonNull
public final ConstraintLayout root;

@NonNull
public final MagicIndicator magicIndicator;

@NonNull
public final ViewPager2 viewPager;

public TvFragmentHomeBinding(@NonNull ConstraintLayout rootView,
        @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 viewPager) {
    this.root = rootView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
}

@Override
@NonNull
public View getRoot() {
    return root;
}

}
