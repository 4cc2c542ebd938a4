/*
 * Holds the FrameLayout root of a share layout and one image view, built directly through the
 * public constructor. getRoot returns the root.
 */
package com.quavoro.job.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.tagview.SingleLineTagView;

public final class JobLayoutCompanyShareMiniProgramBinding implements ViewBinding {

    @NonNull
    public final ImageView qrImage;

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * The field qrImage is set from the backImage argument, and rootLayout from rootView.
     */
    public JobLayoutCompanyShareMiniProgramBinding(
            @NonNull final FrameLayout rootView,
            @NonNull final ImageView backImage,
            @NonNull final SingleLineTagView descriptionText,
            @NonNull final TextView educationText,
            @NonNull final TextView experienceText,
            @NonNull final TextView salaryText,
            @NonNull final TextView titleText) {
        this.rootLayout = rootView;
        this.qrImage = backImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
