package com.quavoro.job.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.shape.widget.ShapeView;

/**
 * The ConstraintLayout is the root. The title and subtitle are AppCompatTextViews, the action is a
 * ShapeTextView, and the background is a ShapeView.
 */
public final class JobViewInternWikiContainerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final ShapeTextView actionText;

    public final ShapeView background;

    public JobViewInternWikiContainerBinding(ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, ShapeTextView actionText, ShapeView background) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.background = background;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
     */
    public final ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
