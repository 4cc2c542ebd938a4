package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class TvFragmentPreheatBinding implements ViewBinding {

@NonNull
public final LinearLayoutCompat root;

/**
 * ImageFilterView comes from the ConstraintLayout utils package; this binding only stores it.
 */
@NonNull
public final ImageFilterView imageFilterView;

@NonNull
public final AppCompatTextView firstTextView;

@NonNull
public final AppCompatTextView secondTextView;

/**
 * This is a plain TextView, unlike the two AppCompatTextView fields above it, so it has no
 * AppCompat-only methods.
 */
@NonNull
public final TextView textView;

@NonNull
public final ShapeTextView shapeTextView;

/**
 * The two AppCompatTextView arguments are positional, and their order decides firstTextView versus
 * secondTextView.
 */
public TvFragmentPreheatBinding(@NonNull LinearLayoutCompat rootView,
        @NonNull ImageFilterView imageFilterView, @NonNull AppCompatTextView firstTextView,
        @NonNull AppCompatTextView secondTextView, @NonNull TextView textView,
        @NonNull ShapeTextView shapeTextView) {
    this.root = rootView;
    this.imageFilterView = imageFilterView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.textView = textView;
    this.shapeTextView = shapeTextView;
}

@Override
@NonNull
public View getRoot() {
    return root;
}

}
