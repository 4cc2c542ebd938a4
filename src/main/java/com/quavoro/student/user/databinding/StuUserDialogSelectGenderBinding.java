/*
 * Binds the select-gender dialog layout: a ShapeLinearLayout root holding two more
 * ShapeLinearLayouts, found under shape_linear_layout2 and shape_linear_layout3. The inflate
 * overloads inflate the layout and call bind, which resolves both children. If a child is missing,
 * bind throws a NullPointerException naming the first missing id.
 */
package com.quavoro.student.user.databinding;

import com.quavoro.student.user.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;

public final class StuUserDialogSelectGenderBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootLayout;

    /**
     * All three fields share the ShapeLinearLayout type, so the constructor cannot tell them
     * apart, and argument order alone decides which view lands in which field.
     */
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

    @NonNull
    public static StuUserDialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StuUserDialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent gives the LayoutParams type for the root's layout_ attributes; the view is
        // attached in the next step only if asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.stu_user_dialog_select_gender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StuUserDialogSelectGenderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each search, so if shape_linear_layout2 is missing, the error names
            // it and shape_linear_layout3 is never looked up.
            id = R.id.shape_linear_layout2;
            ShapeLinearLayout shapeLinearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (shapeLinearLayout2 == null) {
                break missingId;
            }

            id = R.id.shape_linear_layout3;
            ShapeLinearLayout shapeLinearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (shapeLinearLayout3 == null) {
                break missingId;
            }

            // The root itself is cast, not looked up, so a root of another class throws
            // ClassCastException.
            return new StuUserDialogSelectGenderBinding((ShapeLinearLayout) rootView, shapeLinearLayout2, shapeLinearLayout3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
