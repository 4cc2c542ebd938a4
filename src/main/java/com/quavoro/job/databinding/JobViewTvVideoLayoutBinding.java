package com.quavoro.job.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;
import com.quavoro.job.ui.search.widget.TvVideoView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The root is the TvVideoView itself, so getRoot returns that custom view and the other fields are
 * the views bound alongside it.
 */
public final class JobViewTvVideoLayoutBinding implements ViewBinding {
    public final TXCloudVideoView cloudVideoView;
    public final ProgressBar bufferProgress;
    public final ImageView closeImage;
    public final ImageView coverImage;
    public final TextView fullscreenText;
    public final ProgressBar loadingProgress;
    public final View overlay;
    public final ImageView playImage;

    public final ShapeTextView retryText;

    public final ShapeTextView statusText;

    public final TvVideoView rootView;

    /**
     * The arguments bind by position. The first ProgressBar becomes loadingProgress and the second
     * bufferProgress. The images become cover, play and close in that order, and the
     * ShapeTextViews become retry and then status.
     */
    public JobViewTvVideoLayoutBinding(TvVideoView tvVideoView, ProgressBar progressBar, ImageView imageView, ImageView imageView2, ImageView imageView3, ProgressBar progressBar2, TextView textView, ShapeTextView shapeTextView, ShapeTextView shapeTextView2, TXCloudVideoView txCloudVideoView, View view) {
        this.rootView = tvVideoView;
        this.loadingProgress = progressBar;
        this.coverImage = imageView;
        this.playImage = imageView2;
        this.closeImage = imageView3;
        this.bufferProgress = progressBar2;
        this.fullscreenText = textView;
        this.retryText = shapeTextView;
        this.statusText = shapeTextView2;
        this.cloudVideoView = txCloudVideoView;
        this.overlay = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
