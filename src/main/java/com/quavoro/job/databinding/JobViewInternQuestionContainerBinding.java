package com.quavoro.job.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * The ConstraintLayout is the root. contentLayout, questionLayout, questionText and divider are
 * held as separate fields, passed in field order and stored without null checks.
 */
public final class JobViewInternQuestionContainerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final LinearLayout contentLayout;

    public final ShapeLinearLayout questionLayout;

    public final ShapeTextView questionText;

    public final View divider;

    public JobViewInternQuestionContainerBinding(ConstraintLayout rootLayout, LinearLayout contentLayout, ShapeLinearLayout questionLayout, ShapeTextView questionText, View divider) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.questionLayout = questionLayout;
        this.questionText = questionText;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
