/*
 * Binds tv_item_live_qa_wait_tips, whose FrameLayout root is the only view kept. inflate creates
 * the tree, adds it to parent when attachToParent is true, and passes it to bind, which only casts
 * it; this class has no one-argument inflate.
 */
package com.quavoro.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavoro.tv.R;

public final class TvItemLiveQaWaitTipsBinding implements ViewBinding {

    public final FrameLayout rootView;

    public TvItemLiveQaWaitTipsBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static TvItemLiveQaWaitTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.tv_item_live_qa_wait_tips, parent, false);
        // parent must be non-null here, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvItemLiveQaWaitTipsBinding bind(@NonNull View rootView) {
        return new TvItemLiveQaWaitTipsBinding((FrameLayout) rootView);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
