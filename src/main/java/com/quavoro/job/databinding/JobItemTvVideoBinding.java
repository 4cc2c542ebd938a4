/*
 * Binds the job_item_tv_video layout, a ShapeLinearLayout root with a title text and a
 * TvVideoView. inflate builds the tree against the given parent without attaching it, then
 * requires both children. If either is absent, it throws with the missing view's resource name.
 * getRoot and getRootLayout return the same root object, the latter typed as ShapeLinearLayout.
 */
package com.quavoro.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.job.R;
import com.quavoro.job.widget.TvVideoView;
import com.quavoro.shape.widget.ShapeLinearLayout;

public final class JobItemTvVideoBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TvVideoView videoView;

    public JobItemTvVideoBinding(
            @NonNull final ShapeLinearLayout rootView,
            @NonNull final AppCompatTextView titleText,
            @NonNull final TvVideoView videoView) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.videoView = videoView;
    }

    /**
     * Returns the same object as getRoot, but typed as ShapeLinearLayout so callers can use that
     * class's methods without a cast.
     */
    @NonNull
    public ShapeLinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static JobItemTvVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                @NonNull ViewGroup parent) {
        // The parent only supplies layout params. The new view is never added to it here, so
        // attaching it is left to the caller.
        View root = inflater.inflate(R.layout.job_item_tv_video, parent, false);
        // viewId always holds the ID being looked up. If the title is found but video_view is not, the
        // exception names video_view.
        int viewId = R.id.title_text;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.title_text);
        if (titleText != null) {
            viewId = R.id.video_view;
            TvVideoView videoView = (TvVideoView) ViewBindings.findChildViewById(root, R.id.video_view);
            if (videoView != null) {
                // The root is cast to ShapeLinearLayout, which throws ClassCastException if the
                // layout's top element is another class.
                return new JobItemTvVideoBinding(
                        (ShapeLinearLayout) root,
                        titleText,
                        videoView
                );
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of the
        // ID in viewId.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
