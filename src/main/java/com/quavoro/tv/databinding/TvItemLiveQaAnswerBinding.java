package com.quavoro.tv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * The item is a single ShapeTextView, which is both the root and the only bound view.
 */
public final class TvItemLiveQaAnswerBinding implements ViewBinding {

    public final ShapeTextView rootView;

    public TvItemLiveQaAnswerBinding(ShapeTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
