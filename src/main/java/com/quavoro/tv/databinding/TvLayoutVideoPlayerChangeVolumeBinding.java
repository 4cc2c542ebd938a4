package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the volume overlay views. The constructor looks nothing up, so the caller supplies every
 * view.
 */
public final class TvLayoutVideoPlayerChangeVolumeBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final LinearLayout changeLayout;
    public final ProgressBar volumeProgress;
    public final ImageView volumeIcon;

    /**
     * Both LinearLayout arguments share a type, so swapping rootLayout and changeLayout still
     * compiles, and getRoot would then return the wrong one.
     */
    public TvLayoutVideoPlayerChangeVolumeBinding(
            LinearLayout rootLayout,
            LinearLayout changeLayout,
            ProgressBar volumeProgress,
            ImageView volumeIcon) {
        this.rootLayout = rootLayout;
        this.changeLayout = changeLayout;
        this.volumeProgress = volumeProgress;
        this.volumeIcon = volumeIcon;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
