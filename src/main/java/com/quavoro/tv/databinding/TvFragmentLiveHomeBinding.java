package com.quavoro.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.tv.ui.sxhbase.widget.NestedScrollableHost;

public final class TvFragmentLiveHomeBinding implements ViewBinding {

/**
 * The root is a NestedScrollableHost, so getRoot returns the host rather than the ViewPager2 held
 * in viewPager.
 */
@NonNull
public final NestedScrollableHost root;

@NonNull
public final ViewPager2 viewPager;

public TvFragmentLiveHomeBinding(@NonNull NestedScrollableHost rootView,
        @NonNull ViewPager2 viewPager) {
    this.root = rootView;
    this.viewPager = viewPager;
}

@Override
@NonNull
public View getRoot() {
    return root;
}

}
