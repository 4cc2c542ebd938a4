package com.quavoro.course.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.quavoro.course.ui.gift.GiftItem;

/**
 * The root is the GiftItem, not contentView, and getRoot returns item.
 */
public final class CourseGiftItemBinding implements ViewBinding {
    public final View contentView;

    public final TextView descriptionText;

    public final GiftItem item;

    public final TextView titleText;

    public final FlexboxLayout tagLayout;

    /**
     * Constructor order is item, view, title, flexbox layout, description. title and
     * textDescription are both TextView, so swapping them compiles silently.
     */
    public CourseGiftItemBinding(GiftItem item, View view, TextView title, FlexboxLayout flexboxLayout, TextView textDescription) {
        this.item = item;
        this.contentView = view;
        this.titleText = title;
        this.tagLayout = flexboxLayout;
        this.descriptionText = textDescription;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.item;
    }
}
