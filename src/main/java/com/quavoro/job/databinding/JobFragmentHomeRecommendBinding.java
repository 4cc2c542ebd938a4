package com.quavoro.job.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.NotifyIndicatorContainer;
import com.quavoro.job.ui.home.widget.FoldHeaderRecyclerView;
import com.quavoro.job.ui.home.widget.NestedAppRefreshLayout;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Holds seven views for the recommend page: a fold-header list, a refresh wrapper, two images, a
 * notify container and a shaped text. The frame layout is the root.
 */
public final class JobFragmentHomeRecommendBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final FoldHeaderRecyclerView foldRecyclerView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RoundImageView roundImage;

    @NonNull
    public final NotifyIndicatorContainer notifyContainer;

    @NonNull
    public final NestedAppRefreshLayout refreshLayout;

    @NonNull
    public final ShapeTextView shapeText;

    /**
     * None of the seven arguments may be null, because the fields are read directly without
     * checks.
     */
    public JobFragmentHomeRecommendBinding(@NonNull FrameLayout rootLayout,
            @NonNull FoldHeaderRecyclerView foldRecyclerView, @NonNull ImageView imageView,
            @NonNull RoundImageView roundImage, @NonNull NotifyIndicatorContainer notifyContainer,
            @NonNull NestedAppRefreshLayout refreshLayout, @NonNull ShapeTextView shapeText) {
        this.rootLayout = rootLayout;
        this.foldRecyclerView = foldRecyclerView;
        this.imageView = imageView;
        this.roundImage = roundImage;
        this.notifyContainer = notifyContainer;
        this.refreshLayout = refreshLayout;
        this.shapeText = shapeText;
    }

    /**
     * Returns the frame layout, not refreshLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
