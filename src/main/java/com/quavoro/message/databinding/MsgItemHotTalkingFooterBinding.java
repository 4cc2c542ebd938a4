package com.quavoro.message.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * The root is a LinearLayout wrapping a single ShapeTextView, exposed as actionText.
 */
public final class MsgItemHotTalkingFooterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ShapeTextView actionText;

    public MsgItemHotTalkingFooterBinding(@NonNull LinearLayout rootView,
                                          @NonNull ShapeTextView actionText) {
        this.rootView = rootView;
        this.actionText = actionText;
    }

    /**
     * Always returns the same rootView that was passed to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
