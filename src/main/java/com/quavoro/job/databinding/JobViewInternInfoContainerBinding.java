package com.quavoro.job.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.quavoro.job.ui.position.widget.CompanyInfoSpace;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.salaryview.SalaryView;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * The root is rootLayout, a ConstraintLayout. Every other view is exposed as its own field, and
 * none is checked for null here.
 */
public final class JobViewInternInfoContainerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final View topDivider;

    public final View bottomDivider;

    public final CompanyInfoSpace infoSpace;

    public final FlexboxLayout tagLayout;

    public final FrameLayout frameLayout;

    public final RoundImageView logoImage;

    public final ImageView iconImage;

    public final ImageView arrowImage;

    public final View separator;

    public final TextView nameText;

    public final TextView titleText;

    public final ShapeTextView tagText;

    public final TextView addressText;

    public final SalaryView salaryView;

    public final ShapeTextView actionText;

    /**
     * Takes sixteen positional arguments in field order. Same-typed views, such as topDivider,
     * bottomDivider and separator, or nameText, titleText and addressText, are told apart only by
     * position, so a swap still compiles.
     */
    public JobViewInternInfoContainerBinding(ConstraintLayout rootLayout, View topDivider, View bottomDivider, CompanyInfoSpace infoSpace, FlexboxLayout tagLayout, FrameLayout frameLayout, RoundImageView logoImage, ImageView iconImage, ImageView arrowImage, View separator, TextView nameText, TextView titleText, ShapeTextView tagText, TextView addressText, SalaryView salaryView, ShapeTextView actionText) {
        this.rootLayout = rootLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.infoSpace = infoSpace;
        this.tagLayout = tagLayout;
        this.frameLayout = frameLayout;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.separator = separator;
        this.nameText = nameText;
        this.titleText = titleText;
        this.tagText = tagText;
        this.addressText = addressText;
        this.salaryView = salaryView;
        this.actionText = actionText;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
