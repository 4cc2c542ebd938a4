/*
 * Binds a template item layout whose root is itself the single AppCompatImageView. The binding
 * holds that one view in imageView, returns it from getRoot, and bind does no child lookups.
 */
package com.quavoro.student.user.databinding;

import com.quavoro.student.user.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class StuUserItemTemplateBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView imageView;

    public StuUserItemTemplateBinding(@NonNull AppCompatImageView rootView) {
        this.imageView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return imageView;
    }

    @NonNull
    public static StuUserItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StuUserItemTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies the LayoutParams type; if attachToParent is true, it must be
        // non-null for the addView call.
        View root = inflater.inflate(R.layout.stu_user_item_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StuUserItemTemplateBinding bind(@NonNull View rootView) {
        // An explicit null check takes the place of the missing-id path; a null root throws with
        // the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root must be an AppCompatImageView, or this cast throws ClassCastException.
        return new StuUserItemTemplateBinding((AppCompatImageView) rootView);
    }
}
