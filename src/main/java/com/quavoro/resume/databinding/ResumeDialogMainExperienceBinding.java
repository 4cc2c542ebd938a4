package com.quavoro.resume.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeLinearLayout;

/**
 * Binding with a ShapeLinearLayout root. Every field is final and assigned once by the
 * constructor.
 */
public final class ResumeDialogMainExperienceBinding implements ViewBinding {
    public final ShapeLinearLayout rootView;

    public final ShapeConstraintLayout layoutOne;

    public final ShapeConstraintLayout layoutTwo;

    public final ShapeConstraintLayout layoutThree;

    public final AppCompatTextView textOne;

    public final AppCompatTextView textTwo;

    public final AppCompatTextView textThree;

    public final AppCompatTextView textFour;

    public final AppCompatTextView textFive;

    public final AppCompatTextView textSix;

    public final AppCompatTextView textSeven;

    /**
     * The three layouts share a type, and so do the seven texts. Argument order must follow the
     * fields, since a swap compiles but binds the wrong views.
     */
    public ResumeDialogMainExperienceBinding(ShapeLinearLayout rootView,
            ShapeConstraintLayout layoutOne, ShapeConstraintLayout layoutTwo,
            ShapeConstraintLayout layoutThree, AppCompatTextView textOne, AppCompatTextView textTwo,
            AppCompatTextView textThree, AppCompatTextView textFour, AppCompatTextView textFive,
            AppCompatTextView textSix, AppCompatTextView textSeven) {
        this.rootView = rootView;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
