/*
 * Binds a filter layout whose root is a ShapeLinearLayout. bind looks up the text views under the
 * given root by ID and wraps them, together with the root, in a holder of final fields, and
 * getRoot hands the root back.
 */
package com.quavoro.job.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.job.R;
import com.quavoro.shape.widget.ShapeLinearLayout;

public final class JobLayoutFilterViewBinding implements ViewBinding {
    public final ShapeLinearLayout rootView;
    /**
     * Refers to the same view as rootView, because bind fills both from the one root argument.
     */
    public final ShapeLinearLayout containerLayout;
    public final TextView firstTextView;
    public final TextView secondTextView;

    public JobLayoutFilterViewBinding(ShapeLinearLayout rootView,
            ShapeLinearLayout containerLayout, TextView firstTextView, TextView secondTextView) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static JobLayoutFilterViewBinding bind(View rootView) {
        // Holds the ID of the lookup in progress, so a failed lookup leaves it naming the view
        // that was not found. For example, if the first two lookups succeed and second_text_view
        // is absent, the message uses that ID's resource name.
        int id;
        missing_id: {
            ShapeLinearLayout containerLayout = (ShapeLinearLayout) rootView;
            id = R.id.third_text_view;
            // This view must exist for binding to succeed, but it is not kept in any field.
            TextView thirdTextView = ViewBindings.findChildViewById(rootView, R.id.third_text_view);
            if (thirdTextView != null) {
                id = R.id.first_text_view;
                TextView firstTextView = ViewBindings.findChildViewById(rootView, R.id.first_text_view);
                if (firstTextView != null) {
                    id = R.id.second_text_view;
                    TextView secondTextView = ViewBindings.findChildViewById(rootView, R.id.second_text_view);
                    if (secondTextView != null) {
                        return new JobLayoutFilterViewBinding((ShapeLinearLayout) rootView, containerLayout, firstTextView, secondTextView);
                    }
                }
            }
            break missing_id;
        }
        // Reached only when a lookup returned null. A root that is not a ShapeLinearLayout fails
        // earlier, with a ClassCastException from the cast above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
