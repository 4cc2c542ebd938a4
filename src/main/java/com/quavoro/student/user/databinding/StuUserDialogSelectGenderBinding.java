package com.quavoro.student.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;

/**
 * The root and both options are ShapeLinearLayout, so swapping rootView with either option in the
 * constructor compiles but changes what getRoot returns.
 */
public final class StuUserDialogSelectGenderBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final ShapeLinearLayout shapeLinearLayout2;

    @NonNull
    public final ShapeLinearLayout shapeLinearLayout3;

    public StuUserDialogSelectGenderBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ShapeLinearLayout shapeLinearLayout2,
            @NonNull ShapeLinearLayout shapeLinearLayout3) {
        this.rootLayout = rootView;
        this.shapeLinearLayout2 = shapeLinearLayout2;
        this.shapeLinearLayout3 = shapeLinearLayout3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
