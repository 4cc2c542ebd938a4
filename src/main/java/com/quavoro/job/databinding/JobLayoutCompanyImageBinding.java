/*
 * Holds views of a layout whose root is a LinearLayout: an image frame, logo and cover images, a
 * FlexboxLayout for tags, and two text views. Instances are made through the public constructor
 * from views the caller has already found. getRoot returns the root.
 */
package com.quavoro.job.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

public final class JobLayoutCompanyImageBinding implements ViewBinding {

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final FrameLayout imageFrame;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FlexboxLayout tagLayout;

    @NonNull
    public final TextView secondText;

    /**
     * Parameters are positional, and their order differs from the field declarations. Each stored
     * field takes the argument of the same name.
     */
    public JobLayoutCompanyImageBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final FrameLayout imageFrame,
            @NonNull final ImageView logoImage,
            @NonNull final ImageView coverImage,
            @NonNull final FlexboxLayout tagLayout,
            @NonNull final TextView titleText,
            @NonNull final TextView secondText,
            @NonNull final TextView firstText,
            @NonNull final TextView secondTextTwo) {
        this.rootLayout = rootView;
        this.imageFrame = imageFrame;
        this.logoImage = logoImage;
        this.coverImage = coverImage;
        this.tagLayout = tagLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
