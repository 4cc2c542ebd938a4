package com.quavoro.question.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a pager layout: a horizontally scrolling tab strip, a content frame, an indicator
 * row and a bottom container under a RelativeLayout root.
 */
public final class QaViewPagerLayoutBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final LinearLayout bottomContainer;

    public final FrameLayout contentFrame;

    public final LinearLayout indicatorContainer;

    public final HorizontalScrollView tabScroll;

    public final LinearLayout tabContainer;

    /**
     * Five arguments are LinearLayouts, so only their position decides which field each reaches. A
     * reordering still compiles.
     */
    public QaViewPagerLayoutBinding(@NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout headerContainer,
            @NonNull LinearLayout tabContainer,
            @NonNull FrameLayout contentFrame,
            @NonNull HorizontalScrollView tabScroll,
            @NonNull LinearLayout indicatorContainer,
            @NonNull LinearLayout tabBar,
            @NonNull LinearLayout bottomContainer) {
        this.rootLayout = rootLayout;
        this.tabContainer = tabContainer;
        this.contentFrame = contentFrame;
        this.tabScroll = tabScroll;
        this.indicatorContainer = indicatorContainer;
        this.bottomContainer = bottomContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
