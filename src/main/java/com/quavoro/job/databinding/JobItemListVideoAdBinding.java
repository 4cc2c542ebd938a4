package com.quavoro.job.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.job.ui.search.widget.AdVideoView;

/**
 * Binding for a video ad item. The root ConstraintLayout is what getRoot returns.
 */
public final class JobItemListVideoAdBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final ImageView cover;

    public final TextView title;

    public final AdVideoView videoView;

    /**
     * Arguments are assigned by position: root, then cover, title and video view.
     */
    public JobItemListVideoAdBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, AdVideoView adVideoView) {
        this.rootLayout = constraintLayout;
        this.cover = imageView;
        this.title = textView;
        this.videoView = adVideoView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
