package com.quavoro.job.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * The whole item is one ShapeTextView, so the title text is also the root.
 */
public final class JobItemFilterTitleBinding implements ViewBinding {

    public final ShapeTextView titleText;

    public JobItemFilterTitleBinding(ShapeTextView shapeTextView) {
        this.titleText = shapeTextView;
    }

    /**
     * Returns the same view as titleText, because the layout has no separate container.
     */
    @Override
    public final View getRoot() {
        return this.titleText;
    }
}
