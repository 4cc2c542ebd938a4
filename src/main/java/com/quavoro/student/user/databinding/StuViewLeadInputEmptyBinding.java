/*
 * Binds the stu_view_lead_input_empty layout, rooted at a LinearLayout. Inflation always ends in
 * bind. bind requires hint_text and title_text to exist and throws, naming the first one absent.
 * The returned binding exposes the root through rootLayout and getRoot.
 */
package com.quavoro.student.user.databinding;

import com.quavoro.student.user.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class StuViewLeadInputEmptyBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public StuViewLeadInputEmptyBinding(LinearLayout rootLayout, AppCompatTextView hintText, AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StuViewLeadInputEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StuViewLeadInputEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is attached by addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.stu_view_lead_input_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StuViewLeadInputEmptyBinding bind(@NonNull View rootView) {
        int id;
        // Checks hint_text before title_text, and id tracks which one failed. If both are missing,
        // hint_text is reported.
        missingId: {
            id = R.id.hint_text;
            AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout, otherwise it throws ClassCastException.
            return new StuViewLeadInputEmptyBinding((LinearLayout) rootView, hintText, titleText);
        }
        // The message carries the full resource name, for example package:id/title_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
