/*
 * Binds a layout that consists of a single ShapeTextView, which is both the root and the only
 * field. There are no children, so bind does no lookups: it rejects a null view and casts anything
 * else.
 */
package com.quavoro.student.user.databinding;

import com.quavoro.student.user.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class StuViewHrEntranceBinding implements ViewBinding {

    public final ShapeTextView entranceView;

    public StuViewHrEntranceBinding(ShapeTextView entranceView) {
        this.entranceView = entranceView;
    }


    @Override
    public View getRoot() {
        return entranceView;
    }

    @NonNull
    public static StuViewHrEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StuViewHrEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.stu_view_hr_entrance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StuViewHrEntranceBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // Unlike the multi-view bindings, the failure reported here is a null root rather than
            // a missing child, and the message is the parameter name.
            throw new NullPointerException("rootView");
        }
        // A root of any other type throws ClassCastException.
        return new StuViewHrEntranceBinding((ShapeTextView) rootView);
    }
}
