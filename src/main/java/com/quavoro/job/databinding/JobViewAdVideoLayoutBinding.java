package com.quavoro.job.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.job.ui.search.widget.AdVideoView;
import com.quavoro.shape.widget.ShapeTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The root is the AdVideoView, and the TXCloudVideoView is a separate field. Code that needs the
 * player must use videoView, not getRoot.
 */
public final class JobViewAdVideoLayoutBinding implements ViewBinding {
    public final AdVideoView adVideoView;

    public final ImageView coverImage;

    public final ImageView playIcon;

    public final ProgressBar progressBar;

    public final ShapeTextView actionText;

    public final TextView titleText;

    public final TXCloudVideoView videoView;

    public final View divider;

    /**
     * Argument order matches field order, and all eight views are kept without null checks.
     */
    public JobViewAdVideoLayoutBinding(AdVideoView adVideoView, ImageView coverImage, ImageView playIcon, ProgressBar progressBar, ShapeTextView actionText, TextView titleText, TXCloudVideoView videoView, View divider) {
        this.adVideoView = adVideoView;
        this.coverImage = coverImage;
        this.playIcon = playIcon;
        this.progressBar = progressBar;
        this.actionText = actionText;
        this.titleText = titleText;
        this.videoView = videoView;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return this.adVideoView;
    }
}
