package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;

public final class TvDialogWinningBinding implements ViewBinding {

@NonNull
public final LinearLayout root;

/**
 * This is the baselibrary shapeView ShapeTextView, not the shape.widget class of the same name.
 */
@NonNull
public final ShapeTextView shapeTextView;

@NonNull
public final AppCompatImageView imageView;

@NonNull
public final TextView firstTextView;

@NonNull
public final TextView secondTextView;

@NonNull
public final TextView thirdTextView;

/**
 * The TextView arguments map by position: textView to firstTextView, textView2 to secondTextView,
 * textView3 to thirdTextView. Reordering them changes which view each field names.
 */
public TvDialogWinningBinding(@NonNull LinearLayout rootView,
        @NonNull ShapeTextView shapeTextView, @NonNull AppCompatImageView imageView,
        @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.root = rootView;
    this.shapeTextView = shapeTextView;
    this.imageView = imageView;
    this.firstTextView = textView;
    this.secondTextView = textView2;
    this.thirdTextView = textView3;
}

@Override
@NonNull
public View getRoot() {
    return root;
}

}
