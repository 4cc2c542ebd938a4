/*
 * Binds the views of the job_activity_search layout into final fields so callers reach them
 * without repeated lookups. inflate builds the view tree with no parent, then looks up five child
 * views by ID in a fixed order and passes them, with the root cast to ConstraintLayout, to the
 * constructor. If any lookup comes back null, inflate throws rather than return a partly filled
 * binding. getRoot and getRootLayout hand back the same root view.
 */
package com.quavoro.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.job.R;

public final class JobActivitySearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatEditText searchText;

    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    public JobActivitySearchBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatEditText searchText, @NonNull FrameLayout contentLayout,
            @NonNull AppCompatImageView imageView, @NonNull TextView primaryText,
            @NonNull TextView secondaryText) {
        this.rootLayout = rootLayout;
        this.searchText = searchText;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Returns the same object as getRoot, but typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Only a LayoutInflater is taken, so the root is inflated with a null parent and left
     * detached; the caller must add getRoot() to a container itself, and the root's layout_
     * attributes get no parent to build layout params from.
     */
    @NonNull
    public static JobActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.job_activity_search, null, false);
        int id;
        // id is set before each lookup, so on leaving this block it holds the first ID whose
        // ViewBindings.findChildViewById result was null. Lookups run et_search, search_layout,
        // image_nodata, tv_nodata, then tv_nodata_secondry.
        missingId: {
            id = R.id.et_search;
            // The explicit cast means a view of another class under et_search throws
            // ClassCastException here instead of reaching the missing-view message.
            AppCompatEditText searchText = (AppCompatEditText) ViewBindings.findChildViewById(root, R.id.et_search);
            if (searchText != null) {
                id = R.id.search_layout;
                FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(root, R.id.search_layout);
                if (contentLayout != null) {
                    id = R.id.image_nodata;
                    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.image_nodata);
                    if (imageView != null) {
                        id = R.id.tv_nodata;
                        TextView primaryText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_nodata);
                        if (primaryText != null) {
                            id = R.id.tv_nodata_secondry;
                            TextView secondaryText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_nodata_secondry);
                            if (secondaryText != null) {
                                // The cast assumes the layout's top element is a ConstraintLayout;
                                // any other root type throws ClassCastException here.
                                return new JobActivitySearchBinding((ConstraintLayout) root, searchText,
                                        contentLayout, imageView, primaryText, secondaryText);
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its resource name so the exception names the missing view, for
        // example a name ending in id/tv_nodata when only the fourth lookup failed.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
