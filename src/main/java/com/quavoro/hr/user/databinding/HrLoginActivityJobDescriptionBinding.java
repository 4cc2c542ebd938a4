package com.quavoro.hr.user.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeEditText;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binding for the job-description screen. Its root is a ConstraintLayout, unlike the
 * LinearLayoutCompat roots of the other login screens.
 */
public final class HrLoginActivityJobDescriptionBinding implements ViewBinding {

    public final AppCompatTextView countText;

    public final AppCompatImageView iconImage;

    public final ConstraintLayout rootLayout;

    public final ShapeEditText descriptionEdit;

    public final ShapeTextView submitText;

    /**
     * The argument order (root, submit, edit, icon, count) differs from the field order, so
     * callers must follow the parameter list.
     */
    public HrLoginActivityJobDescriptionBinding(ConstraintLayout constraintLayout, ShapeTextView shapeTextView, ShapeEditText shapeEditText, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        this.rootLayout = constraintLayout;
        this.submitText = shapeTextView;
        this.descriptionEdit = shapeEditText;
        this.iconImage = appCompatImageView;
        this.countText = appCompatTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Returns the ConstraintLayout passed first.
        return rootLayout;
    }
}
