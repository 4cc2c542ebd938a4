/*
 * Holds references to the views of a company header whose root is a HeaderV1View, including a
 * logo, icon and arrow images, a tag layout, a flex layout and four texts. This class has no
 * inflate or bind, so the constructor is its only way to build an instance. Callers must supply
 * views they have already found.
 */
package com.quavoro.job.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.quavoro.job.ui.company.v2.widget.HeaderV1View;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeView;

public final class JobViewCompanyHeaderV1Binding implements ViewBinding {
    public final HeaderV1View headerView;

    public final RoundImageView logoImage;

    public final ImageView iconImage;

    public final ShapeView background;

    public final ImageView arrowImage;

    public final ShapeLinearLayout tagLayout;

    public final FlexboxLayout flexLayout;

    public final TextView industryText;

    public final TextView nameText;

    public final TextView sizeText;

    public final TextView addressText;

    /**
     * The parameter order differs from the field order: arrowImage comes before background, and
     * nameText before industryText. Positional calls must follow this signature.
     */
    public JobViewCompanyHeaderV1Binding(HeaderV1View headerView, RoundImageView logoImage, ImageView iconImage, ImageView arrowImage, ShapeView background, ShapeLinearLayout tagLayout, FlexboxLayout flexLayout, TextView nameText, TextView industryText, TextView sizeText, TextView addressText) {
        this.headerView = headerView;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.background = background;
        this.tagLayout = tagLayout;
        this.flexLayout = flexLayout;
        this.nameText = nameText;
        this.industryText = industryText;
        this.sizeText = sizeText;
        this.addressText = addressText;
    }

    @Override
    public final View getRoot() {
        return this.headerView;
    }
}
