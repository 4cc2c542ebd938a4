package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class TvItemSxhEmojiBinding implements ViewBinding {

    public final ImageView rootView;
    public final ImageView imageView;

    /**
     * rootView and imageView are both ImageViews; nothing here requires them to be different
     * views.
     */
    public TvItemSxhEmojiBinding(ImageView rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
