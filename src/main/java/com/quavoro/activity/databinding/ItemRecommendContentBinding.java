/*
 * Pairs a FrameLayout root with one AppCompatTextView, both fixed at construction; getRoot returns
 * the FrameLayout.
 */
package com.quavoro.activity.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemRecommendContentBinding implements ViewBinding {

    public final AppCompatTextView textView;

    public final FrameLayout rootView;

    /**
     * The root comes first, then the text view; neither is null-checked.
     */
    public ItemRecommendContentBinding(FrameLayout frameLayout, AppCompatTextView appCompatTextView) {
        this.rootView = frameLayout;
        this.textView = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
