package com.quavoro.tv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class TvItemMeetingDialogMsgBinding implements ViewBinding {

    public final ShapeTextView rootView;
    public final ShapeTextView shapeTextView;

    /**
     * rootView and shapeTextView share a type; nothing here requires them to be different views.
     */
    public TvItemMeetingDialogMsgBinding(ShapeTextView rootView, ShapeTextView shapeTextView) {
        this.rootView = rootView;
        this.shapeTextView = shapeTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
