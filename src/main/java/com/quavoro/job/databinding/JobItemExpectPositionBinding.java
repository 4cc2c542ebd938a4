/*
 * Holds the ShapeConstraintLayout root of an expected-position item with an arrow image and two
 * texts. There is no inflate or bind, so callers construct it from views they already found;
 * getRoot returns the root that was passed in.
 */
package com.quavoro.job.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;

public final class JobItemExpectPositionBinding implements ViewBinding {

    public final ShapeConstraintLayout rootLayout;

    public final AppCompatImageView arrow;

    public final AppCompatTextView positionName;

    public final AppCompatTextView extraText;

    /**
     * The two AppCompatTextView parameters share a type, so their order alone decides which
     * becomes positionName and which extraText.
     */
    public JobItemExpectPositionBinding(
            ShapeConstraintLayout shapeConstraintLayout,
            AppCompatImageView appCompatImageView,
            AppCompatTextView appCompatTextView,
            AppCompatTextView appCompatTextView2
    ) {
        this.rootLayout = shapeConstraintLayout;
        this.arrow = appCompatImageView;
        this.positionName = appCompatTextView;
        this.extraText = appCompatTextView2;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
