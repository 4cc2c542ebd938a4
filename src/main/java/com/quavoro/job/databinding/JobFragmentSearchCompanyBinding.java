/*
 * Gives typed access to job_fragment_search_company: a LinearLayout root with two FrameLayouts, a
 * plain View, an AppRefreshLayout, a RecyclerView, a StateFrameLayout and two TextViews. The
 * single inflate method inflates the layout and builds the binding directly. It casts the root and
 * passes eight id lookups to the constructor in parameter order.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

public final class JobFragmentSearchCompanyBinding implements ViewBinding {

    /**
     * This is the root, taken from the inflated view by a cast rather than by a lookup.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final FrameLayout secondFrame;

    /**
     * It is typed only as View, so any widget with the divider id is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateFrameLayout statePage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public JobFragmentSearchCompanyBinding(@NonNull LinearLayout rootLayout,
            @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
            @NonNull View divider, @NonNull AppRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView, @NonNull StateFrameLayout statePage,
            @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootLayout = rootLayout;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.divider = divider;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.statePage = statePage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the LinearLayout that holds the other eight views.
        return rootLayout;
    }

    /** Inflates R.layout.job_fragment_search_company without a parent; the views are looked up by id. */
    @NonNull
    public static JobFragmentSearchCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent leaves the root without LayoutParams until it is added to a
        // container.
        View root = inflater.inflate(R.layout.job_fragment_search_company, null, false);
        // The lookups run left to right, each one searching below root. firstFrame and secondFrame
        // share a type, as do firstText and secondText, so swapping those ids would compile but
        // fill the wrong fields.
        return new JobFragmentSearchCompanyBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.first_frame), ViewBindings.findChildViewById(root, R.id.second_frame),
                ViewBindings.findChildViewById(root, R.id.divider), ViewBindings.findChildViewById(root, R.id.refresh_layout),
                ViewBindings.findChildViewById(root, R.id.recycler_view), ViewBindings.findChildViewById(root, R.id.state_page),
                ViewBindings.findChildViewById(root, R.id.first_text), ViewBindings.findChildViewById(root, R.id.second_text));
    }
}
