package com.quavoro.job.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binding for a company item. The root ConstraintLayout is what getRoot returns.
 */
public final class JobItemMoreCompanyBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final RoundImageView logo;

    public final TextView nameText;

    public final TextView industryText;

    public final TextView sizeText;

    public final ShapeTextView tagText;

    /**
     * Arguments are assigned by position. The three TextViews become nameText, industryText, then
     * sizeText, so swapping them still compiles.
     */
    public JobItemMoreCompanyBinding(
            ConstraintLayout constraintLayout,
            RoundImageView roundImageView,
            TextView textView,
            TextView textView2,
            TextView textView3,
            ShapeTextView shapeTextView
    ) {
        this.rootLayout = constraintLayout;
        this.logo = roundImageView;
        this.nameText = textView;
        this.industryText = textView2;
        this.sizeText = textView3;
        this.tagText = shapeTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
