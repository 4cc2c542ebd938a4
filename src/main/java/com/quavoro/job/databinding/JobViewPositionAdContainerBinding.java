/*
 * Holds the views of an ad container rooted at a FrameLayout, with a RoundImageView and an
 * ImageView. There is no inflate or bind, so instances come from the constructor.
 */
package com.quavoro.job.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

public final class JobViewPositionAdContainerBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    public final RoundImageView adImage;

    public final ImageView iconImage;

    /**
     * iconImage precedes adImage in the parameter list, the reverse of the field order.
     */
    public JobViewPositionAdContainerBinding(FrameLayout rootLayout, ImageView iconImage, RoundImageView adImage) {
        this.rootLayout = rootLayout;
        this.adImage = adImage;
        this.iconImage = iconImage;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
