package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;
import com.quavoro.shape.widget.ShapeEditText;

/**
 * Fields are final and set once in the constructor, so a freshly inflated layout needs a new
 * binding instance.
 */
public final class TvDialogVoteWriteBinding implements ViewBinding {

@NonNull
public final LinearLayout root;

@NonNull
public final FrameLayout frameLayout;

/**
 * This ShapeTextView is the baselibrary shapeView class, a different type from
 * com.quavoro.shape.widget.ShapeTextView used in other bindings.
 */
@NonNull
public final ShapeTextView shapeTextView;

@NonNull
public final ShapeEditText shapeEditText;

@NonNull
public final AppCompatTextView appCompatTextView;

@NonNull
public final TextView textView;

public TvDialogVoteWriteBinding(@NonNull LinearLayout rootView,
        @NonNull FrameLayout frameLayout, @NonNull ShapeTextView shapeTextView, @NonNull ShapeEditText shapeEditText,
        @NonNull AppCompatImageView imageView,
        @NonNull AppCompatTextView appCompatTextView, @NonNull TextView textView) {
    this.root = rootView;
    this.frameLayout = frameLayout;
    this.shapeTextView = shapeTextView;
    this.shapeEditText = shapeEditText;
    this.appCompatTextView = appCompatTextView;
    this.textView = textView;
}

@Override
@NonNull
public View getRoot() {
    return root;
}

}
