package com.quavoro.bannerview;

import android.view.View;

import com.zhpan.indicator.base.BaseIndicatorView;

public final class BannerDataChangeListener implements BannerViewPager.OnDataChangeListener {
    public final BannerViewPager bannerViewPager;

    public BannerDataChangeListener(BannerViewPager bannerViewPager) {
        this.bannerViewPager = bannerViewPager;
    }

    @Override
    public final void onDataChanged(int currentPosition, int pageSize) {
        View view = this.bannerViewPager.getIndicator();
        // The instanceof check also skips a null indicator.
        if (view instanceof BaseIndicatorView) {
            BaseIndicatorView indicatorView = (BaseIndicatorView) view;
            // pageSize is the page count and currentPosition is the selected page. The slide progress is reset to 0 so
            // no partial offset carries over.
            indicatorView.setPageSize(pageSize);
            indicatorView.setCurrentPosition(currentPosition);
            indicatorView.setSlideProgress(0.0f);
            indicatorView.notifyDataChanged();
        }
    }
}
