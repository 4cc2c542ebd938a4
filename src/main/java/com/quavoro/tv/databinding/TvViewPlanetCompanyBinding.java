package com.quavoro.tv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.tv.ui.selvatro.widget.RingView;

/**
 * There is no separate root layout. getRoot returns firstRing, so the first constructor argument
 * becomes the root.
 */
public final class TvViewPlanetCompanyBinding implements ViewBinding {
    public final RingView firstRing;
    public final RingView secondRing;

    public TvViewPlanetCompanyBinding(
            RingView firstRing,
            RingView secondRing) {
        this.firstRing = firstRing;
        this.secondRing = secondRing;
    }

    @Override
    public View getRoot() {
        return firstRing;
    }

}
