/*
 * Binds the activity_splash layout: a LinearLayout root holding a video view, two frame layouts,
 * three image views and two shape text views. inflate builds the layout, adds it to a parent if
 * asked, and hands the root to bind. bind finds all eight children in a fixed order and either
 * builds the binding or throws a NullPointerException naming the first child it could not find.
 */
package com.quavoro.activity.databinding;

import com.quavoro.activity.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ActivitySplashBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView appImageView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final FrameLayout frameLayoutSecond;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageViewTwo;

    @NonNull
    public final ShapeTextView shapeTextView;

    @NonNull
    public final ShapeTextView shapeTextViewTwo;

    @NonNull
    public final TXCloudVideoView videoView;

    /**
     * Parameter order differs from the order the fields are declared in; bind passes its arguments
     * in this parameter order, with the video view first.
     */
    public ActivitySplashBinding(@NonNull LinearLayout rootView,
                                 @NonNull TXCloudVideoView videoView,
                                 @NonNull FrameLayout frameLayout,
                                 @NonNull FrameLayout frameLayoutSecond,
                                 @NonNull ImageView imageView,
                                 @NonNull AppCompatImageView appImageView,
                                 @NonNull ImageView imageViewTwo,
                                 @NonNull ShapeTextView shapeTextView,
                                 @NonNull ShapeTextView shapeTextViewTwo) {
        this.rootView = rootView;
        this.videoView = videoView;
        this.frameLayout = frameLayout;
        this.frameLayoutSecond = frameLayoutSecond;
        this.imageView = imageView;
        this.appImageView = appImageView;
        this.imageViewTwo = imageViewTwo;
        this.shapeTextView = shapeTextView;
        this.shapeTextViewTwo = shapeTextViewTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params; with attachToParent
        // true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order and stop at the first null. Example: if video_view,
            // frame_layout and frame_layout_second are found but image_view is not, control breaks
            // out with id = R.id.image_view, and the message names that view.
            id = R.id.video_view;
            TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.frame_layout_second;
            FrameLayout frameLayoutSecond = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutSecond == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // app_image_view is typed AppCompatImageView, while image_view and image_view_two are
            // plain ImageView fields.
            id = R.id.app_image_view;
            AppCompatImageView appImageView = ViewBindings.findChildViewById(rootView, id);
            if (appImageView == null) {
                break missingId;
            }

            id = R.id.image_view_two;
            ImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewTwo == null) {
                break missingId;
            }

            // Two views share the ShapeTextView type, so each is told apart only by its id,
            // shape_text_view or shape_text_view_two.
            id = R.id.shape_text_view;
            ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
            if (shapeTextView == null) {
                break missingId;
            }

            id = R.id.shape_text_view_two;
            ShapeTextView shapeTextViewTwo = ViewBindings.findChildViewById(rootView, id);
            if (shapeTextViewTwo == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout's root is
            // of another type.
            return new ActivitySplashBinding((LinearLayout) rootView, videoView, frameLayout, frameLayoutSecond, imageView, appImageView, imageViewTwo, shapeTextView, shapeTextViewTwo);
        }
        // getResourceName gives the "package:id/entry" form of the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
