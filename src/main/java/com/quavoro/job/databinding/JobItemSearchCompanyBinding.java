/*
 * Wraps the job_item_search_company layout: a RelativeLayout root holding a divider, a round logo
 * image and five text views. inflate creates the tree, attaches it to the parent when asked, and
 * looks up every child by ID inside one constructor call. The public fields then give callers
 * direct access to those views, and getRoot returns the RelativeLayout.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;

import androidx.viewbinding.ViewBindings;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

public final class JobItemSearchCompanyBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final RoundImageView logoImage;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Parameters come in the order divider, logo, then first to fifth text, not in the
     * alphabetical order of the field declarations, so callers must pass views positionally to
     * match.
     */
    public JobItemSearchCompanyBinding(
            @NonNull final RelativeLayout rootView,
            @NonNull final View divider,
            @NonNull final RoundImageView logoImage,
            @NonNull final TextView firstText,
            @NonNull final TextView secondText,
            @NonNull final TextView thirdText,
            @NonNull final TextView fourthText,
            @NonNull final TextView fifthText) {
        this.rootLayout = rootView;
        this.divider = divider;
        this.fifthText = fifthText;
        this.firstText = firstText;
        this.fourthText = fourthText;
        this.logoImage = logoImage;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates R.layout.job_item_search_company; the views are looked up by id. */
    public static JobItemSearchCompanyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets it supply layout params. Any
        // attachment happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.job_item_search_company, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // divider is passed uncast because its field type is plain View. Every other lookup is
        // cast to its field's type, so a view of another class under that ID throws
        // ClassCastException.
        return new JobItemSearchCompanyBinding((RelativeLayout) root, ViewBindings.findChildViewById(root, R.id.divider), (RoundImageView) ViewBindings.findChildViewById(root, R.id.logo_image), (TextView) ViewBindings.findChildViewById(root, R.id.first_text), (TextView) ViewBindings.findChildViewById(root, R.id.second_text), (TextView) ViewBindings.findChildViewById(root, R.id.third_text), (TextView) ViewBindings.findChildViewById(root, R.id.fourth_text), (TextView) ViewBindings.findChildViewById(root, R.id.fifth_text));
    }
}
