package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.tv.ui.live.widge.SimpleVideoView;

public final class TvFragmentTvBinding implements ViewBinding {

@NonNull
public final ConstraintLayout root;

@NonNull
public final AppCompatImageView imageView;

@NonNull
public final AppCompatTextView firstTextView;

@NonNull
public final AppCompatTextView secondTextView;

@NonNull
public final LinearLayout linearLayout;

/**
 * This is typed only as View, so widget-specific calls need a cast.
 */
@NonNull
public final View view;

/**
 * SimpleVideoView comes from ui.live.widge; this binding only stores it.
 */
@NonNull
public final SimpleVideoView simpleVideoView;

/**
 * firstTextView and secondTextView are both AppCompatTextView, so argument order alone decides
 * which field gets which view.
 */
public TvFragmentTvBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView firstTextView,
        @NonNull AppCompatTextView secondTextView, @NonNull LinearLayout linearLayout,
        @NonNull View view, @NonNull SimpleVideoView simpleVideoView) {
    this.root = rootView;
    this.imageView = imageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.linearLayout = linearLayout;
    this.view = view;
    this.simpleVideoView = simpleVideoView;
}

@Override
@NonNull
public View getRoot() {
    return root;
}

}
