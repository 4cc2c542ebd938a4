package com.quavoro.community.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * refreshContainer is a nested binding. Its views are reached through its own fields, not through
 * rootLayout here.
 */
public final class CommunityFragmentNoticeBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final CommunityLayoutRefreshContainerBinding refreshContainer;

    public CommunityFragmentNoticeBinding(@NonNull FrameLayout rootLayout,
            @NonNull CommunityLayoutRefreshContainerBinding refreshContainer) {
        this.rootLayout = rootLayout;
        this.refreshContainer = refreshContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
