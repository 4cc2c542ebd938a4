package com.quavoro.bannerview;

import com.zhpan.indicator.base.BaseIndicatorView;

public final class BannerDataChangeListener implements BannerViewPager.OnDataChangeListener {
    public final BannerViewPager bannerViewPager;

    public BannerDataChangeListener(BannerViewPager bannerViewPager) {
        this.bannerViewPager = bannerViewPager;
    }

    @Override
    public final void onDataChanged(int i, int i2) {
        BaseIndicatorView indicatorView = this.bannerViewPager.indicator;
        // The instanceof check also skips a null indicator.
        if (indicatorView instanceof BaseIndicatorView) {
            // i2 is the page count and i is the selected page. The slide progress is reset to 0 so
            // no partial offset carries over.
            indicatorView.setPageSize(i2);
            indicatorView.setCurrentPosition(i);
            indicatorView.setSlideProgress(0.0f);
            indicatorView.OooO0OO();
        }
    }
}
