/*
 * Holds the views of a company header rooted at a HeaderV2View, including a TXCloudVideoView, a
 * background image and a loading bar alongside the name, size, industry and address texts. No
 * inflate or bind is defined, so the constructor is the only entry point, and it stores whatever
 * references it receives.
 */
package com.quavoro.job.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.job.ui.company.v2.widget.HeaderV2View;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class JobViewCompanyHeaderV2Binding implements ViewBinding {
    public final HeaderV2View headerView;

    public final TXCloudVideoView videoView;

    public final ImageView backgroundImage;

    public final RoundImageView logoImage;

    public final ImageView iconImage;

    public final ShapeView background;

    public final ShapeLinearLayout tagLayout;

    public final ProgressBar loadingBar;

    /**
     * nameText, industryText and addressText are typed as AppCompatTextView, while sizeText is a
     * plain TextView. Views passed to the constructor must match these types.
     */
    public final AppCompatTextView nameText;

    public final TextView sizeText;

    public final AppCompatTextView industryText;

    public final AppCompatTextView addressText;

    /**
     * Arguments are stored without checks, so a null passed here stays null in the public field.
     */
    public JobViewCompanyHeaderV2Binding(HeaderV2View headerView, TXCloudVideoView videoView, ImageView backgroundImage, RoundImageView logoImage, ImageView iconImage, ShapeView background, ShapeLinearLayout tagLayout, ProgressBar loadingBar, AppCompatTextView nameText, TextView sizeText, AppCompatTextView industryText, AppCompatTextView addressText) {
        this.headerView = headerView;
        this.videoView = videoView;
        this.backgroundImage = backgroundImage;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.background = background;
        this.tagLayout = tagLayout;
        this.loadingBar = loadingBar;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.industryText = industryText;
        this.addressText = addressText;
    }

    @Override
    public final View getRoot() {
        return this.headerView;
    }
}
