/*
 * Builds a binding for job_window_job_filter in a single inflate method. That method resolves the
 * reset button, apply text, divider and filter list by id through nested null checks, and throws
 * naming the first one that is absent. A returned binding therefore has all five fields set.
 */
package com.quavoro.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.job.R;
import com.quavoro.shape.widget.ShapeTextView;

public final class JobWindowJobFilterBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final AppPrimaryButton resetButton;
    public final LinearLayout filterList;
    public final ShapeTextView applyText;

    public final View divider;

    /**
     * Two LinearLayouts are taken by position: the first is the root and the second is filterList.
     * Swapping them compiles but binds them the wrong way round.
     */
    public JobWindowJobFilterBinding(LinearLayout linearLayout, AppPrimaryButton appPrimaryButton, ShapeTextView shapeTextView, View view, LinearLayout linearLayout2) {
        this.rootLayout = linearLayout;
        this.resetButton = appPrimaryButton;
        this.applyText = shapeTextView;
        this.divider = view;
        this.filterList = linearLayout2;
    }

    public static JobWindowJobFilterBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and never attached, so the layout's root attributes produce no
        // LayoutParams until the caller adds the view somewhere.
        View view = layoutInflater.inflate(R.layout.job_window_job_filter, null, false);
        // viewId always holds the id being looked up, so the exception names the first child that came
        // back null. Lookups run resetButton, applyText, divider, filterList.
        int viewId = R.id.reset_button;
        AppPrimaryButton appPrimaryButton = (AppPrimaryButton) ViewBindings.findChildViewById(view, R.id.reset_button);
        if (appPrimaryButton != null) {
            viewId = R.id.apply_text;
            ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.apply_text);
            if (shapeTextView != null) {
                viewId = R.id.divider;
                View dividerView = ViewBindings.findChildViewById(view, R.id.divider);
                if (dividerView != null) {
                    viewId = R.id.filter_list;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.filter_list);
                    if (linearLayout2 != null) {
                        // Reached only when all four lookups succeeded. The cast requires the root
                        // to be a LinearLayout.
                        return new JobWindowJobFilterBinding((LinearLayout) view, appPrimaryButton, shapeTextView, dividerView, linearLayout2);
                    }
                }
            }
        }
        // Any null lookup falls out of the nested ifs to here, with viewId naming that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
