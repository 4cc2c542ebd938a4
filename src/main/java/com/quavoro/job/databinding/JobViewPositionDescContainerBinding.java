/*
 * Binds a description section rooted at a LinearLayout, exposing a FlexboxLayout of tags and a
 * PositionDescTextView. bind checks three children in a nested chain and builds the binding when
 * all exist. Otherwise it throws a NullPointerException with the missing view's resource name. No
 * inflate is defined, so callers bind a view they already have.
 */
package com.quavoro.job.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.quavoro.job.R;
import com.quavoro.job.ui.position.widget.PositionDescTextView;

public final class JobViewPositionDescContainerBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final FlexboxLayout tagLayout;

    public final PositionDescTextView descText;

    public JobViewPositionDescContainerBinding(LinearLayout rootLayout, FlexboxLayout tagLayout, PositionDescTextView descText) {
        this.rootLayout = rootLayout;
        this.tagLayout = tagLayout;
        this.descText = descText;
    }

    public static JobViewPositionDescContainerBinding bind(View rootView) {
        // viewId always holds the ID being looked up, so the exception names the first view that came
        // back null.
        int viewId = R.id.tag_layout;
        // The cast applies to the result of findChildViewById, so a view with this ID but of
        // another type throws ClassCastException.
        FlexboxLayout flexboxLayout = (FlexboxLayout)ViewBindings.findChildViewById(rootView, R.id.tag_layout);
        if (flexboxLayout != null) {
            viewId = R.id.text_desc;
            PositionDescTextView positionDescTextView = (PositionDescTextView)ViewBindings.findChildViewById(rootView, R.id.text_desc);
            if (positionDescTextView != null) {
                viewId = R.id.text_desc_title;
                TextView textView = (TextView)ViewBindings.findChildViewById(rootView, R.id.text_desc_title);
                // text_desc_title must exist for bind to succeed, yet that view is not stored in
                // the binding. The root must be a LinearLayout for the cast that follows.
                if (textView != null)
                    return new JobViewPositionDescContainerBinding((LinearLayout)rootView, flexboxLayout, positionDescTextView);
            }
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
