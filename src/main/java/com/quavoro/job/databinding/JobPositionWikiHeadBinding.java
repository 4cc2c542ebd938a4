package com.quavoro.job.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * The CollapsingToolbarLayout is the root, so both frames and the title bar travel with it
 * wherever the root is attached.
 */
public final class JobPositionWikiHeadBinding implements ViewBinding {
    public final CollapsingToolbarLayout collapsingToolbar;

    public final FrameLayout topFrame;

    public final FrameLayout bottomFrame;

    public final CustomTitleBar titleBar;

    /**
     * Stores the views as given, with no null checks.
     */
    public JobPositionWikiHeadBinding(CollapsingToolbarLayout collapsingToolbar, FrameLayout topFrame, FrameLayout bottomFrame, CustomTitleBar titleBar) {
        this.collapsingToolbar = collapsingToolbar;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.titleBar = titleBar;
    }

    @Override
    public final View getRoot() {
        return this.collapsingToolbar;
    }
}
