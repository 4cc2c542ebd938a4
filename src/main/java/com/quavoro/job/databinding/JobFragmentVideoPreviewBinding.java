/*
 * Gives typed access to job_fragment_video_preview, a ConstraintLayout holding a ProgressBar, two
 * ImageViews, two TextViews, an AppCompatSeekBar, a Group and a TXCloudVideoView. The single
 * inflate method inflates the layout, attaches it on request, casts the root and passes eight id
 * lookups to the constructor. There is no bind, so an existing tree cannot be wrapped through this
 * class.
 */
package com.quavoro.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.job.R;

import com.tencent.rtmp.ui.TXCloudVideoView;

public final class JobFragmentVideoPreviewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final AppCompatSeekBar seekBar;

    /**
     * A ConstraintLayout Group sets the visibility of all views it references, so changing it can
     * show or hide several views of this layout together.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final TextView secondText;

    /**
     * This is the video surface; like the other fields, it is found by id under the root.
     */
    @NonNull
    public final TXCloudVideoView videoView;

    public JobFragmentVideoPreviewBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ProgressBar progressBar, @NonNull ImageView firstImage,
            @NonNull TextView firstText, @NonNull ImageView secondImage,
            @NonNull AppCompatSeekBar seekBar, @NonNull Group group,
            @NonNull TextView secondText, @NonNull TXCloudVideoView videoView) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.firstImage = firstImage;
        this.firstText = firstText;
        this.secondImage = secondImage;
        this.seekBar = seekBar;
        this.group = group;
        this.secondText = secondText;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout that the eight looked-up views live under.
        return rootLayout;
    }

    /** Inflates R.layout.job_fragment_video_preview; the views are looked up by id. */
    @NonNull
    public static JobFragmentVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for LayoutParams; attachToRoot stays false, so attaching happens
        // only in the branch below.
        View root = inflater.inflate(R.layout.job_fragment_video_preview, parent, false);
        // A true flag requires a non-null parent, or addView cannot be reached on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run left to right in constructor order. firstImage and secondImage share a type,
        // as do firstText and secondText, so swapping their ids compiles but fills the wrong
        // fields.
        return new JobFragmentVideoPreviewBinding((ConstraintLayout) root,
                ViewBindings.findChildViewById(root, R.id.progress_bar), ViewBindings.findChildViewById(root, R.id.first_image),
                ViewBindings.findChildViewById(root, R.id.first_text), ViewBindings.findChildViewById(root, R.id.second_image),
                ViewBindings.findChildViewById(root, R.id.seek_bar), ViewBindings.findChildViewById(root, R.id.group),
                ViewBindings.findChildViewById(root, R.id.second_text), ViewBindings.findChildViewById(root, R.id.video_view));
    }
}
