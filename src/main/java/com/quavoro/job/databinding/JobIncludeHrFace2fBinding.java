package com.quavoro.job.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.job.ui.home.recommend.widget.NestedScrollableHost;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Holds a shape constraint layout root with a scrollable host, a list and a shaped text.
 */
public final class JobIncludeHrFace2fBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootLayout;

    @NonNull
    public final NestedScrollableHost hostLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShapeTextView shapeText;

    /**
     * All four arguments are non-null and stored as given. getRoot returns the first one.
     */
    public JobIncludeHrFace2fBinding(@NonNull ShapeConstraintLayout rootLayout,
            @NonNull NestedScrollableHost hostLayout, @NonNull RecyclerView recyclerView,
            @NonNull ShapeTextView shapeText) {
        this.rootLayout = rootLayout;
        this.hostLayout = hostLayout;
        this.recyclerView = recyclerView;
        this.shapeText = shapeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
