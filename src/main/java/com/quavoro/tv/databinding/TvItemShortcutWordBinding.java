package com.quavoro.tv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * A single ShapeTextView item, which is both the root and the only bound view.
 */
public final class TvItemShortcutWordBinding implements ViewBinding {

    public final ShapeTextView rootView;

    public TvItemShortcutWordBinding(ShapeTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
