package com.quavoro.job.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * The whole item is one ShapeTextView, so the content text is also the root.
 */
public final class JobItemFilterContentNewBinding implements ViewBinding {

    public final ShapeTextView contentText;

    public JobItemFilterContentNewBinding(ShapeTextView shapeTextView) {
        this.contentText = shapeTextView;
    }

    /**
     * Returns the same view as contentText, because the layout has no separate container.
     */
    @Override
    public final View getRoot() {
        return this.contentText;
    }
}
