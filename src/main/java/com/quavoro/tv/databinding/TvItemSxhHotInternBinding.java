package com.quavoro.tv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;

/**
 * Two AppCompatTextViews sit in a ShapeLinearLayout row; constructor order decides which is
 * textView and which is secondTextView.
 */
public final class TvItemSxhHotInternBinding implements ViewBinding {

    public final ShapeLinearLayout rootView;
    public final AppCompatTextView textView;

    public final AppCompatTextView secondTextView;

    public TvItemSxhHotInternBinding(ShapeLinearLayout rootView, AppCompatTextView textView, AppCompatTextView secondTextView) {
        this.rootView = rootView;
        this.textView = textView;
        this.secondTextView = secondTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
