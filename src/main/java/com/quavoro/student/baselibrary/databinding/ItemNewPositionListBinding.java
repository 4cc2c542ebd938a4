/*
 * Inflates the item_new_position_list layout and binds its child views to typed final fields, so
 * callers reach them without repeated lookups. inflate looks up every required ID in a fixed
 * order, passes the found views to the constructor, and getRoot hands back the inflated root. The
 * inflated view is not attached to the parent passed in; that parent only supplies layout
 * parameters. Each lookup must succeed or inflate throws, so a layout edit that removes or renames
 * one of these IDs fails at the first bind instead of later, when a field is used.
 */
package com.quavoro.student.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.student.baselibrary.R;
import com.quavoro.tagview.SingleLineTagView;

/**
 * Holds one inflated row; instances come from inflate, or from the constructor when the caller
 * already has the views.
 */
public final class ItemNewPositionListBinding implements ViewBinding {
    /**
     * The inflated layout root; inflate casts it to RelativeLayout, so the layout's top element
     * must be that type or a ClassCastException is thrown.
     */
    @NonNull
    public final RelativeLayout rootView;
    /**
     * Bound to R.id.imgCompany.
     */
    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final TextView companyText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View footerView;

    @NonNull
    public final ImageView arrowImage;

    /**
     * Bound to R.id.tvJobLoc.
     */
    @NonNull
    public final TextView locationText;

    /**
     * Bound to R.id.imgCompanyIdentifier.
     */
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final SingleLineTagView tagView;

    /**
     * Bound to R.id.tvContactName, not to an ID matching the field name.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Stores the views as given, with no null checks at run time; the parameter order differs from
     * the field order, so positional callers must follow this signature.
     */
    public ItemNewPositionListBinding(@NonNull RelativeLayout rootView, @NonNull View dividerView, @NonNull RoundImageView avatarImage, @NonNull ImageView iconImage, @NonNull ImageView arrowImage, @NonNull SingleLineTagView tagView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView infoText, @NonNull TextView dateText, @NonNull TextView locationText, @NonNull TextView companyText, @NonNull View footerView) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.tagView = tagView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.dateText = dateText;
        this.locationText = locationText;
        this.companyText = companyText;
        this.footerView = footerView;
    }

    /**
     * Produces a binding or throws; it never returns null and never returns a partly filled
     * binding.
     */
    @NonNull
    public static ItemNewPositionListBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false, so the caller decides when and where the row is added to a
        // parent.
        View view = layoutInflater.inflate(R.layout.item_new_position_list, viewGroup, false);
        // missingId always holds the ID currently being looked up, so the exception at the end names the
        // first view that was missing.
        int missingId = R.id.dividerView;
        // Typed as plain View, so any view class with this ID is accepted without a cast.
        View dividerView = ViewBindings.findChildViewById(view, R.id.dividerView);
        if (dividerView != null) {
            missingId = R.id.flowLocationsView;
            // Checked only for presence and then discarded. The cast runs before the null check,
            // so a view of another type here throws ClassCastException instead of the missing-view
            // exception; the same holds for every cast lookup below.
            if (((FlexboxLayout) ViewBindings.findChildViewById(view, R.id.flowLocationsView)) != null) {
                missingId = R.id.imgCompany;
                RoundImageView avatarImage = (RoundImageView) ViewBindings.findChildViewById(view, R.id.imgCompany);
                if (avatarImage != null) {
                    missingId = R.id.imgCompanyIdentifier;
                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, R.id.imgCompanyIdentifier);
                    if (iconImage != null) {
                        missingId = R.id.imgLoc;
                        ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(view, R.id.imgLoc);
                        if (arrowImage != null) {
                            missingId = R.id.imgSalaryContainer;
                            // imgSalaryContainer, jobTag and jobTagView are required to exist but
                            // are not kept in the binding.
                            if (((ImageView) ViewBindings.findChildViewById(view, R.id.imgSalaryContainer)) != null) {
                                missingId = R.id.jobTag;
                                if (((ImageView) ViewBindings.findChildViewById(view, R.id.jobTag)) != null) {
                                    missingId = R.id.jobTagView;
                                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.jobTagView)) != null) {
                                        missingId = R.id.layoutBottom;
                                        // layoutBottom and the next ID, one_line_tag_hot, are also
                                        // presence checks only.
                                        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutBottom)) != null) {
                                            missingId = R.id.one_line_tag_hot;
                                            if (((ImageView) ViewBindings.findChildViewById(view, R.id.one_line_tag_hot)) != null) {
                                                missingId = R.id.one_line_tag_view;
                                                SingleLineTagView tagView = (SingleLineTagView) ViewBindings.findChildViewById(view, R.id.one_line_tag_view);
                                                if (tagView != null) {
                                                    missingId = R.id.tvContactName;
                                                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.tvContactName);
                                                    if (titleText != null) {
                                                        missingId = R.id.tvDesc;
                                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.tvDesc);
                                                        if (subtitleText != null) {
                                                            missingId = R.id.tvInfo;
                                                            TextView infoText = (TextView) ViewBindings.findChildViewById(view, R.id.tvInfo);
                                                            if (infoText != null) {
                                                                missingId = R.id.tvJobDate;
                                                                TextView dateText = (TextView) ViewBindings.findChildViewById(view, R.id.tvJobDate);
                                                                if (dateText != null) {
                                                                    missingId = R.id.tvJobLoc;
                                                                    TextView locationText = (TextView) ViewBindings.findChildViewById(view, R.id.tvJobLoc);
                                                                    if (locationText != null) {
                                                                        missingId = R.id.tvJobName;
                                                                        TextView companyText = (TextView) ViewBindings.findChildViewById(view, R.id.tvJobName);
                                                                        if (companyText != null) {
                                                                            missingId = R.id.useless;
                                                                            // Bound to R.id.useless; dropping that ID from the
                                                                            // layout makes every inflate fail.
                                                                            View footerView = ViewBindings.findChildViewById(view, R.id.useless);
                                                                            if (footerView != null) {
                                                                                // Reached only after all 18 lookups succeed: 12
                                                                                // views are stored together with the root, and 6
                                                                                // were only checked.
                                                                                return new ItemNewPositionListBinding((RelativeLayout) view, dividerView, avatarImage, iconImage, arrowImage, tagView, titleText, subtitleText, infoText, dateText, locationText, companyText, footerView);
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
                }
            }
        }
        // Example: if tvDesc is absent, missingId still holds R.id.tvDesc, and the message ends
        // with its resource name in package:id/tvDesc form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the same root instance on every call; the binding never replaces it.
        return this.rootView;
    }
}
