package com.quavoro.job.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.job.ui.company.v2.widget.BusinessLayout;

/**
 * The BusinessLayout is the root. Five TextView parameters sit side by side, so a swapped pair
 * still compiles. Keep the order title, subtitle, count, status, footer.
 */
public final class JobViewCompanyV2BusinessBinding implements ViewBinding {
    public final BusinessLayout businessLayout;

    public final AppCompatImageView iconImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView countText;

    public final TextView statusText;

    public final TextView footerText;

    public JobViewCompanyV2BusinessBinding(BusinessLayout businessLayout, AppCompatImageView iconImage, TextView titleText, TextView subtitleText, TextView countText, TextView statusText, TextView footerText) {
        this.businessLayout = businessLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.statusText = statusText;
        this.footerText = footerText;
    }

    @Override
    public final View getRoot() {
        return this.businessLayout;
    }
}
