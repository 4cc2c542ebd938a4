package com.quavoro.activity.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * There is no inflate method. Callers must build this binding from views they have already found.
 */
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
     * Parameter order differs from field order. The two FrameLayouts and the ImageViews share
     * types, so swapped arguments compile without error.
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

}
