package com.quavoro.message.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Item binding rooted at a ConstraintLayout with a nested RecyclerView.
 */
public final class MsgItemAssistansBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final View divider;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View bottomDivider;
    public final Space spacer;
    public final RecyclerView recyclerView;
    public final TextView timeText;
    public final TextView countText;

    /**
     * divider and bottomDivider are both plain Views, and four arguments are TextViews. Only
     * argument order tells them apart, so a swap compiles unnoticed.
     */
    public MsgItemAssistansBinding(
        ConstraintLayout rootLayout,
        View divider,
        TextView titleText,
        TextView subtitleText,
        View bottomDivider,
        Space spacer,
        RecyclerView recyclerView,
        TextView timeText,
        TextView countText
    ) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bottomDivider = bottomDivider;
        this.spacer = spacer;
        this.recyclerView = recyclerView;
        this.timeText = timeText;
        this.countText = countText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
