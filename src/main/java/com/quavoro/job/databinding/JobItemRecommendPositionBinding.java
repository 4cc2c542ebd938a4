/*
 * Holds the ConstraintLayout root of a recommended-position item with a title, a ShapeTextView
 * tag, a salary text and a divider. Callers construct it from views they already found, since
 * there is no inflate or bind here.
 */
package com.quavoro.job.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class JobItemRecommendPositionBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView titleText;

    public final ShapeTextView tagText;

    public final AppCompatTextView salaryText;

    public final View divider;

    /**
     * The two AppCompatTextView parameters become titleText and salaryText by position alone.
     */
    public JobItemRecommendPositionBinding(
            ConstraintLayout constraintLayout,
            AppCompatTextView appCompatTextView,
            ShapeTextView shapeTextView,
            AppCompatTextView appCompatTextView2,
            View view
    ) {
        this.rootLayout = constraintLayout;
        this.titleText = appCompatTextView;
        this.tagText = shapeTextView;
        this.salaryText = appCompatTextView2;
        this.divider = view;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
