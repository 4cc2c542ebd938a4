package com.quavoro.community.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.community.ui.view.CustomRecyclerView;
import com.quavoro.community.ui.view.ShapeLoadingBtn;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Two StateFrameLayouts are held: rootStateLayout, which getRoot returns, and contentStateLayout.
 * Because they share a type, passing one in the other's place still compiles.
 */
public final class CommunityFragmentLetterDetailBinding implements ViewBinding {

    @NonNull
    public final StateFrameLayout rootStateLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final CustomRecyclerView recyclerView;

    @NonNull
    public final ShapeTextView titleText;

    @NonNull
    public final StateFrameLayout contentStateLayout;

    @NonNull
    public final ShapeLoadingBtn loadingButton;

    @NonNull
    public final ShapeTextView actionText;

    @NonNull
    public final Space spaceView;

    /**
     * This list has three same-typed pairs: two StateFrameLayouts, two LinearLayouts and two
     * ShapeTextViews. Each pair compiles in either order, so every argument must match its field
     * name.
     */
    public CommunityFragmentLetterDetailBinding(@NonNull StateFrameLayout rootStateLayout,
            @NonNull LinearLayout topLayout, @NonNull LinearLayout bottomLayout,
            @NonNull CustomRecyclerView recyclerView, @NonNull ShapeTextView titleText,
            @NonNull StateFrameLayout contentStateLayout, @NonNull ShapeLoadingBtn loadingButton,
            @NonNull ShapeTextView actionText, @NonNull Space spaceView) {
        this.rootStateLayout = rootStateLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.contentStateLayout = contentStateLayout;
        this.loadingButton = loadingButton;
        this.actionText = actionText;
        this.spaceView = spaceView;
    }

    /**
     * Returns the outer rootStateLayout, never contentStateLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootStateLayout;
    }
}
