/*
 * Ties the wiki header to the app bar's collapse: on each reported offset, the header image is
 * scrolled by the same distance, and the title text and title bar background alpha track how far
 * the bar has moved.
 */
package com.quavoro.job.ui.wiki;

import com.google.android.material.appbar.AppBarLayout;
import com.quavoro.ktutils.core.ScreenExtKt;

public final class PositionWikiOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final PositionWikiActivity activity;

    public PositionWikiOffsetListener(PositionWikiActivity positionWikiActivity) {
        this.activity = positionWikiActivity;
    }

    // Fades the title bar in over the first 44dp of app bar collapse.
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        PositionWikiActivity positionWikiActivity = this.activity;
        float dpToPxFloat = ScreenExtKt.dpToPxFloat(44, positionWikiActivity);
        // AppBarLayout reports 0 when fully expanded and negative values while collapsing, so
        // negating gives a distance of zero or more.
        int scrolledDistance = -verticalOffset;
        positionWikiActivity.getBinding().imageView.setScrollY(scrolledDistance);
        float fraction = scrolledDistance / dpToPxFloat;
        if (fraction > 1.0F) {
            fraction = 1.0F;
        }
        // Example: at density 3, 44dp is 132px, so a 66px scroll gives fraction 0.5 and a
        // background alpha of 127.
        int backgroundAlpha = (int) (255 * fraction);
        positionWikiActivity.getBinding().positionWikiHeadBinding.titleBar.getTitleView().setAlpha(fraction);
        // mutate gives the background its own drawable state, so the alpha change does not reach
        // other drawables sharing that state.
        positionWikiActivity.getBinding().positionWikiHeadBinding.titleBar.getBackground().mutate().setAlpha(backgroundAlpha);
    }
}
