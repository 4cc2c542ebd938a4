package com.quavoro.course.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.course.ui.gift.GiftItem;

/**
 * The GiftItem is the only view and also the root.
 */
public final class CourseItemIntentionBinding implements ViewBinding {
    public final GiftItem item;

    public CourseItemIntentionBinding(GiftItem item) {
        this.item = item;
    }

    @Override
    public final View getRoot() {
        return this.item;
    }
}
