package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.rtmp.ui.TXCloudVideoView;

public final class TvFragmentInteractiveBinding implements ViewBinding {

@NonNull
public final ConstraintLayout root;

/**
 * This is kept apart from root even though MotionLayout is a ConstraintLayout subclass. The two
 * are separate fields.
 */
@NonNull
public final MotionLayout motionLayout;

@NonNull
public final AppCompatImageView firstImageView;

@NonNull
public final AppCompatImageView secondImageView;

@NonNull
public final AppCompatImageView thirdImageView;

@NonNull
public final TXCloudVideoView firstVideoView;

@NonNull
public final TextView firstTextView;

@NonNull
public final TextView secondTextView;

@NonNull
public final TXCloudVideoView secondVideoView;

/**
 * Arguments are positional and several share a type: three AppCompatImageViews, two
 * TXCloudVideoViews and two TextViews. Swapping same-typed arguments compiles but binds the wrong
 * view.
 */
public TvFragmentInteractiveBinding(@NonNull ConstraintLayout rootView,
        @NonNull MotionLayout motionLayout, @NonNull AppCompatImageView firstImageView,
        @NonNull AppCompatImageView secondImageView, @NonNull AppCompatImageView thirdImageView,
        @NonNull TXCloudVideoView firstVideoView, @NonNull TextView textView,
        @NonNull TextView textView2, @NonNull TXCloudVideoView secondVideoView) {
    this.root = rootView;
    this.motionLayout = motionLayout;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.firstVideoView = firstVideoView;
    this.firstTextView = textView;
    this.secondTextView = textView2;
    this.secondVideoView = secondVideoView;
}

@Override
@NonNull
public View getRoot() {
    return root;
}

}
