/*
 * Binds the stu_view_major_classify picker layout: a WheelView with cancel and confirm text views
 * inside a ShapeLinearLayout root. Both inflate overloads end in bind. bind resolves the three
 * children by ID and throws, naming the first missing one, instead of returning a partial binding.
 */
package com.quavoro.student.user.databinding;

import com.quavoro.student.user.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.quavoro.shape.widget.ShapeLinearLayout;

public final class StuViewMajorClassifyBinding implements ViewBinding {

    public final WheelView wheelView;

    public final ShapeLinearLayout rootLayout;

    /**
     * Bound from the layout ID cancel.
     */
    public final AppCompatTextView btnCancel;

    /**
     * Bound from the layout ID confirm.
     */
    public final AppCompatTextView btnConfirm;


    /**
     * cancel and confirm share a type, so swapping these arguments would compile yet bind the two
     * buttons the wrong way round.
     */
    public StuViewMajorClassifyBinding(ShapeLinearLayout rootLayout, AppCompatTextView cancel, AppCompatTextView confirm, WheelView wheelView) {
        this.rootLayout = rootLayout;
        this.btnCancel = cancel;
        this.btnConfirm = confirm;
        this.wheelView = wheelView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StuViewMajorClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StuViewMajorClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching happens through addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.stu_view_major_classify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StuViewMajorClassifyBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run as cancel, confirm, then wheel_view. id holds the one being tried, so the
        // exception names the first that is absent.
        missingId: {
            id = R.id.cancel;
            AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            AppCompatTextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.wheel_view;
            WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
            if (wheelView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ShapeLinearLayout.
            return new StuViewMajorClassifyBinding((ShapeLinearLayout) rootView, cancel, confirm, wheelView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
