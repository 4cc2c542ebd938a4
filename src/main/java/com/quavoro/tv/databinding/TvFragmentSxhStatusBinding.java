package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TvFragmentSxhStatusBinding implements ViewBinding {

@NonNull
public final FrameLayout root;

@NonNull
public final AppCompatImageView imageView;

@NonNull
public final AppCompatTextView firstTextView;

@NonNull
public final AppCompatTextView thirdTextView;

@NonNull
public final AppCompatTextView secondTextView;

/**
 * firstLinearLayout and secondLinearLayout are the last two arguments and share a type, so their
 * order decides the mapping.
 */
@NonNull
public final LinearLayout firstLinearLayout;

@NonNull
public final LinearLayout secondLinearLayout;

/**
 * thirdTextView is taken before secondTextView, matching the field order. A caller passing them in
 * numeric order would swap the two fields.
 */
public TvFragmentSxhStatusBinding(@NonNull FrameLayout rootView,
        @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView firstTextView,
        @NonNull AppCompatTextView thirdTextView, @NonNull AppCompatTextView secondTextView,
        @NonNull LinearLayout firstLinearLayout, @NonNull LinearLayout secondLinearLayout) {
    this.root = rootView;
    this.imageView = imageView;
    this.firstTextView = firstTextView;
    this.thirdTextView = thirdTextView;
    this.secondTextView = secondTextView;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
}

@Override
@NonNull
public View getRoot() {
    return root;
}

}
