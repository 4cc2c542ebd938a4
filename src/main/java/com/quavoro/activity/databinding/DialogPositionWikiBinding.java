/*
 * Keeps a ShapeLinearLayout root with one text view and one action button, fixed at construction;
 * getRoot returns the root.
 */
package com.quavoro.activity.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.shape.widget.ShapeLinearLayout;

public final class DialogPositionWikiBinding implements ViewBinding {

    public final AppPrimaryButton actionButton;

    public final ShapeLinearLayout rootView;

    public final AppCompatTextView textView;

    /**
     * The text view comes before the button in the arguments, though the button field is declared
     * first; no null checks are made.
     */
    public DialogPositionWikiBinding(ShapeLinearLayout shapeLinearLayout, AppCompatTextView appCompatTextView, AppPrimaryButton appPrimaryButton) {
        this.rootView = shapeLinearLayout;
        this.textView = appCompatTextView;
        this.actionButton = appPrimaryButton;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
