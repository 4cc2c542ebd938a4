/*
 * Wraps the FrameLayout root of hr_push_fragment_countdown and its hintText TextView. Both inflate
 * overloads end in bind, which looks up hint_text among the root's children and throws a
 * NullPointerException with the resource name when it is missing, so a returned binding always has
 * both views set.
 */
package com.quavoro.hr_double_push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavoro.hr_double_push.R;

/**
 * The three-second count down before the push starts.
 */
public final class HrPushFragmentCountdownBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView hintText;

    private HrPushFragmentCountdownBinding(FrameLayout rootView, TextView hintText) {
        this.rootView = rootView;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HrPushFragmentCountdownBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the root element are not turned into
        // layout params until a container supplies its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HrPushFragmentCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hr_push_fragment_countdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HrPushFragmentCountdownBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before the lookup so the code after the labelled block can report
            // which view was absent.
            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root element is not a
            // FrameLayout.
            return new HrPushFragmentCountdownBinding((FrameLayout) rootView, hintText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
