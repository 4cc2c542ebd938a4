/*
 * Binds a LinearLayout section holding a FlexboxLayout under spot_layout. bind requires both
 * spot_layout and text_spot_title to be present but keeps only the FlexboxLayout; otherwise it
 * throws a NullPointerException naming the missing ID. The class has no inflate, so it binds views
 * that already exist.
 */
package com.quavoro.job.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.quavoro.job.R;

public final class JobViewPositionLightSpotContainerBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final FlexboxLayout spotLayout;

    public JobViewPositionLightSpotContainerBinding(LinearLayout rootLayout, FlexboxLayout spotLayout) {
        this.rootLayout = rootLayout;
        this.spotLayout = spotLayout;
    }

    /**
     * spot_layout is checked first, so when both IDs are missing the message names spot_layout.
     */
    public static JobViewPositionLightSpotContainerBinding bind(View rootView) {
        int viewId = R.id.spot_layout;
        FlexboxLayout flexboxLayout = (FlexboxLayout)ViewBindings.findChildViewById(rootView, R.id.spot_layout);
        if (flexboxLayout != null) {
            viewId = R.id.text_spot_title;
            TextView textView = (TextView)ViewBindings.findChildViewById(rootView, R.id.text_spot_title);
            // The root is cast to LinearLayout. The title TextView is checked for presence but
            // left out of the binding.
            if (textView != null)
                return new JobViewPositionLightSpotContainerBinding((LinearLayout)rootView, flexboxLayout);
        }
        // Example: if spot_layout is found but text_spot_title is not, viewId still holds
        // text_spot_title, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
