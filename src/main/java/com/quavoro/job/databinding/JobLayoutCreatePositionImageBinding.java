/*
 * Builds a binding for the job_layout_create_position_image layout, a LinearLayout root with
 * background and logo images, FlexboxLayouts and several text views. inflate creates the tree with
 * no parent, then walks a fixed chain of fifteen ID lookups, each nested inside the success of the
 * one before. Any failed lookup drops out of the nesting to a single throw that names the missing
 * ID. The found views go to the constructor, and getRoot and getRootLayout return the same root.
 */
package com.quavoro.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.quavoro.job.R;

public final class JobLayoutCreatePositionImageBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final TextView companyText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView salaryText;

    @NonNull
    public final FlexboxLayout tagLayout;

    @NonNull
    public final TextView titleText;

    /**
     * inflate passes views in this exact order, so reordering the parameters means changing that
     * call too. Field declaration order does not matter.
     */
    public JobLayoutCreatePositionImageBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final AppCompatImageView backImage,
            @NonNull final ImageView logoImage,
            @NonNull final FlexboxLayout tagLayout,
            @NonNull final TextView titleText,
            @NonNull final TextView salaryText,
            @NonNull final TextView companyText,
            @NonNull final TextView locationText,
            @NonNull final TextView descriptionText) {
        this.rootLayout = rootView;
        this.backImage = backImage;
        this.logoImage = logoImage;
        this.tagLayout = tagLayout;
        this.titleText = titleText;
        this.salaryText = salaryText;
        this.companyText = companyText;
        this.descriptionText = descriptionText;
        this.locationText = locationText;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout so no cast is needed.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static JobLayoutCreatePositionImageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no layout params from a container, and
        // nothing is attached. Callers add getRoot to a view tree themselves if needed.
        View root = inflater.inflate(R.layout.job_layout_create_position_image, null, false);
        // viewId is set just before each lookup, so the exception names the first missing ID in the
        // order below.
        int viewId = R.id.back_image;
        // Each cast checks the found view's class, so a view of another type under one of these
        // IDs throws ClassCastException rather than reaching the throw below.
        AppCompatImageView backImage = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.back_image);
        if (backImage != null) {
            viewId = R.id.bottom_image;
            // bottom_image, category_image and top_image act as presence checks: a null result
            // ends the chain at the throw below with that ID.
            if (((ImageView) ViewBindings.findChildViewById(root, R.id.bottom_image)) != null) {
                viewId = R.id.category_image;
                if (((ImageView) ViewBindings.findChildViewById(root, R.id.category_image)) != null) {
                    viewId = R.id.top_image;
                    if (((ImageView) ViewBindings.findChildViewById(root, R.id.top_image)) != null) {
                        viewId = R.id.logo_image;
                        ImageView logoImage = (ImageView) ViewBindings.findChildViewById(root, R.id.logo_image);
                        if (logoImage != null) {
                            viewId = R.id.name_layout;
                            // name_layout and rl_logo are presence checks too. tag_layout after
                            // them is the FlexboxLayout held as tagLayout.
                            if (((FlexboxLayout) ViewBindings.findChildViewById(root, R.id.name_layout)) != null) {
                                viewId = R.id.rl_logo;
                                if (((RelativeLayout) ViewBindings.findChildViewById(root, R.id.rl_logo)) != null) {
                                    viewId = R.id.tag_layout;
                                    // A null here leaves viewId at tag_layout, so the exception
                                    // names it.
                                    FlexboxLayout tagLayout = (FlexboxLayout) ViewBindings.findChildViewById(root, R.id.tag_layout);
                                    if (tagLayout != null) {
                                        viewId = R.id.tv_address;
                                        // tv_address and tv_industry are further presence checks
                                        // before the text lookups below.
                                        if (((TextView) ViewBindings.findChildViewById(root, R.id.tv_address)) != null) {
                                            viewId = R.id.tv_industry;
                                            if (((TextView) ViewBindings.findChildViewById(root, R.id.tv_industry)) != null) {
                                                viewId = R.id.tv_name;
                                                // tv_name supplies titleText. The next steps map
                                                // tv_salary, tv_stock_code, tv_stock_info and
                                                // tv_stock_location to salaryText, companyText,
                                                // locationText and descriptionText, in that order.
                                                TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_name);
                                                if (titleText != null) {
                                                    viewId = R.id.tv_salary;
                                                    TextView salaryText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_salary);
                                                    if (salaryText != null) {
                                                        viewId = R.id.tv_stock_code;
                                                        TextView companyText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_stock_code);
                                                        if (companyText != null) {
                                                            viewId = R.id.tv_stock_info;
                                                            TextView locationText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_stock_info);
                                                            if (locationText != null) {
                                                                viewId = R.id.tv_stock_location;
                                                                // Example: with every earlier view present but
                                                                // tv_stock_location missing, viewId equals
                                                                // R.id.tv_stock_location at this point, and the
                                                                // throw names it.
                                                                TextView descriptionText = (TextView) ViewBindings.findChildViewById(root, R.id.tv_stock_location);
                                                                if (descriptionText != null) {
                                                                    // All fifteen lookups succeeded. The root cast to
                                                                    // LinearLayout throws ClassCastException if the
                                                                    // layout's top element is another class.
                                                                    return new JobLayoutCreatePositionImageBinding(
                                            (LinearLayout) root,
                                            backImage,
                                            logoImage,
                                            tagLayout,
                                            titleText,
                                            salaryText,
                                            companyText,
                                            locationText,
                                            descriptionText
                                    );
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup. For example, if logo_image is absent, the message names
        // logo_image, because viewId was set to it just before that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
