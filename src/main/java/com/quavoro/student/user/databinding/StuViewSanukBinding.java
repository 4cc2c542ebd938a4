/*
 * Binds the stu_view_sanuk layout, whose root is a SanukView holding an icon image and a label.
 * bind finds the icon and label by ID and throws, naming the first absent one. getRoot returns the
 * SanukView itself, which is also exposed as a field.
 */
package com.quavoro.student.user.databinding;

import com.quavoro.student.user.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.student.user.widget.SanukView;

public final class StuViewSanukBinding implements ViewBinding {

    public final AppCompatImageView iconImage;

    public final AppCompatTextView labelText;

    public final SanukView sanukView;

    /**
     * All three parameter types differ, so the compiler checks argument order.
     */
    public StuViewSanukBinding(SanukView sanukView, AppCompatImageView iconImage, AppCompatTextView labelText) {
        this.sanukView = sanukView;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }


    @Override
    public View getRoot() {
        return sanukView;
    }

    @NonNull
    public static StuViewSanukBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StuViewSanukBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching happens through addView afterwards, so attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.stu_view_sanuk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StuViewSanukBinding bind(@NonNull View rootView) {
        int id;
        // Checks icon_image, then label_text. id tracks the current lookup so the exception names
        // the missing one.
        missingId: {
            id = R.id.icon_image;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.label_text;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a SanukView, otherwise it throws
            // ClassCastException.
            return new StuViewSanukBinding((SanukView) rootView, iconImage, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
