package com.quavoro.course.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.bannerview.BannerViewPager;
import com.quavoro.baselibrary.widget.NestedScrollableHost;

/**
 * The root is the NestedScrollableHost around the BannerViewPager. getRoot returns host, not
 * pager.
 */
public final class CourseBanner3dBinding implements ViewBinding {
    public final NestedScrollableHost host;

    public final BannerViewPager pager;

    public CourseBanner3dBinding(NestedScrollableHost host, BannerViewPager bannerViewPager) {
        this.host = host;
        this.pager = bannerViewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.host;
    }
}
