package com.quavoro.tv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;

public final class TvItemPositionInfoTitleBinding implements ViewBinding {

    public final ShapeConstraintLayout rootView;
    /**
     * This is a nested binding for an included layout, not a View; reach its views through its own
     * fields.
     */
    public final TvMergeFilterContainerBinding filterContainer;

    public final AppCompatTextView textView;

    public TvItemPositionInfoTitleBinding(ShapeConstraintLayout rootView, TvMergeFilterContainerBinding filterContainer, AppCompatTextView textView) {
        this.rootView = rootView;
        this.filterContainer = filterContainer;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
