package com.quavoro.tv.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.tv.ui.sxhbase.widget.OverLayoutTextView;

/**
 * A row with text, an image and a nested RecyclerView inside a ShapeLinearLayout root.
 */
public final class TvItemMeetingChatMsgBinding implements ViewBinding {

    public final ShapeLinearLayout rootView;
    public final OverLayoutTextView textView;

    public final RoundImageView imageView;

    public final RecyclerView recyclerView;

    /**
     * No argument is null-checked; each is stored as passed and exposed as a public final field.
     */
    public TvItemMeetingChatMsgBinding(ShapeLinearLayout rootView, OverLayoutTextView textView, RoundImageView imageView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.textView = textView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
