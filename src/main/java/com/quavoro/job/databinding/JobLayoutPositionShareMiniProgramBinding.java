package com.quavoro.job.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only two fields: the root FrameLayout and qrImage.
 */
public final class JobLayoutPositionShareMiniProgramBinding implements ViewBinding {

    @NonNull
    public final ImageView qrImage;

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * qrImage is the fourth argument. backImage and logoImage before it are also ImageViews, so
     * passing them in the wrong position still compiles.
     */
    public JobLayoutPositionShareMiniProgramBinding(
            @NonNull final FrameLayout rootView,
            @NonNull final ImageView backImage,
            @NonNull final ImageView logoImage,
            @NonNull final ImageView qrImage,
            @NonNull final TextView titleText,
            @NonNull final TextView salaryText,
            @NonNull final TextView companyText,
            @NonNull final TextView locationText,
            @NonNull final TextView descriptionText,
            @NonNull final TextView educationText,
            @NonNull final TextView experienceText,
            @NonNull final TextView tagText) {
        this.rootLayout = rootView;
        this.qrImage = qrImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
