/*
 * Binds the job_layout_header_filter layout, whose root is a NotifyIndicatorContainer holding a
 * content layout, a title, and filter texts with arrow images. inflate creates the tree against a
 * NestedScrollingContainer without attaching it and passes the root to bind. bind runs a nested
 * chain of ID lookups in which each step runs only if the previous one found its view. Any failed
 * lookup falls through to one throw naming the ID last stored in viewId. The root object is stored
 * twice, as rootLayout and as filterContainer.
 */
package com.quavoro.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.NotifyIndicatorContainer;
import com.quavoro.job.R;
import com.quavoro.job.ui.home.widget.NestedScrollingContainer;

public final class JobLayoutHeaderFilterBinding implements ViewBinding {

    @NonNull
    public final NotifyIndicatorContainer rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final NotifyIndicatorContainer filterContainer;

    @NonNull
    public final AppCompatImageView firstArrowImage;

    @NonNull
    public final TextView firstFilterText;

    @NonNull
    public final AppCompatImageView secondArrowImage;

    @NonNull
    public final TextView secondFilterText;

    @NonNull
    public final TextView thirdFilterText;

    @NonNull
    public final TextView titleText;

    /**
     * bind passes views in this exact positional order, so the parameter list and that call must
     * change together.
     */
    public JobLayoutHeaderFilterBinding(
            @NonNull final NotifyIndicatorContainer rootView,
            @NonNull final ConstraintLayout contentLayout,
            @NonNull final TextView titleText,
            @NonNull final NotifyIndicatorContainer filterContainer,
            @NonNull final TextView firstFilterText,
            @NonNull final TextView secondFilterText,
            @NonNull final AppCompatImageView firstArrowImage,
            @NonNull final TextView thirdFilterText,
            @NonNull final AppCompatImageView secondArrowImage) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.filterContainer = filterContainer;
        this.firstFilterText = firstFilterText;
        this.secondFilterText = secondFilterText;
        this.firstArrowImage = firstArrowImage;
        this.thirdFilterText = thirdFilterText;
        this.secondArrowImage = secondArrowImage;
    }

    /**
     * Looks up six children by ID and casts each one. The root must be a NotifyIndicatorContainer,
     * or the casts throw ClassCastException. Any null lookup ends in a NullPointerException that
     * names the ID last stored in viewId.
     */
    @NonNull
    public static JobLayoutHeaderFilterBinding bind(@NonNull View rootView) {
        // viewId is reassigned before every lookup so the failure message names the missing ID.
        int viewId = R.id.content_layout;
        // content_layout is the first required child. If it is absent, viewId still holds its ID
        // and the throw names content_layout.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.content_layout);
        if (contentLayout != null) {
            // tv_title supplies titleText and must be found before the root is taken as
            // filterContainer.
            viewId = R.id.tv_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (titleText != null) {
                // No lookup here: filterContainer is the root itself, cast to
                // NotifyIndicatorContainer, so it is the same object as rootLayout.
                NotifyIndicatorContainer filterContainer = (NotifyIndicatorContainer) rootView;
                viewId = R.id.tv_first_filter;
                // Each lookup is cast to its field's type before the null check, so a view of
                // another class under the ID throws ClassCastException instead of reaching the
                // throw below.
                TextView firstFilterText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_first_filter);
                if (firstFilterText != null) {
                    viewId = R.id.tv_second_filter;
                    TextView secondFilterText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_second_filter);
                    if (secondFilterText != null) {
                        viewId = R.id.tv_third_filter;
                        AppCompatImageView firstArrowImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.tv_third_filter);
                        if (firstArrowImage != null) {
                            viewId = R.id.view_filter_arrow1;
                            TextView thirdFilterText = (TextView) ViewBindings.findChildViewById(rootView, R.id.view_filter_arrow1);
                            if (thirdFilterText != null) {
                                viewId = R.id.view_filter_arrow2;
                                AppCompatImageView secondArrowImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.view_filter_arrow2);
                                if (secondArrowImage != null) {
                                    // The root is cast again here for rootLayout. filterContainer
                                    // above already holds the same reference.
                                    return new JobLayoutHeaderFilterBinding(
                                            (NotifyIndicatorContainer) rootView,
                                            contentLayout,
                                            titleText,
                                            filterContainer,
                                            firstFilterText,
                                            secondFilterText,
                                            firstArrowImage,
                                            thirdFilterText,
                                            secondArrowImage
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_second_filter is missing, viewId was set to it just before that lookup,
        // so the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static JobLayoutHeaderFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                       @NonNull NestedScrollingContainer parent) {
        // The parent only supplies layout params. The view is not added to it, so attaching
        // getRoot is left to the caller.
        View root = inflater.inflate(R.layout.job_layout_header_filter, parent, false);
        return bind(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
