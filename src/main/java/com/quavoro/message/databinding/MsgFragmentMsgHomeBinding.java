package com.quavoro.message.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.BottomCropImageView;
import com.quavoro.shape.widget.ShapeView;

/**
 * Binding for the message home fragment, rooted at a ConstraintLayout. Here refreshLayout is a
 * child rather than the root, unlike the list fragment bindings.
 */
public final class MsgFragmentMsgHomeBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final Space spacer;
    public final AppCompatImageView avatarImage;
    public final BottomCropImageView backgroundImage;
    public final AppCompatImageView iconImage;
    public final RecyclerView recyclerView;
    public final AppRefreshLayout refreshLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ShapeView badgeView;

    /**
     * avatarImage and iconImage are both AppCompatImageView, and titleText and subtitleText are
     * both TextView. Each pair must keep its order, or the views are silently swapped.
     */
    public MsgFragmentMsgHomeBinding(
        ConstraintLayout rootLayout,
        Space spacer,
        AppCompatImageView avatarImage,
        BottomCropImageView backgroundImage,
        AppCompatImageView iconImage,
        RecyclerView recyclerView,
        AppRefreshLayout refreshLayout,
        TextView titleText,
        TextView subtitleText,
        ShapeView badgeView
    ) {
        this.rootLayout = rootLayout;
        this.spacer = spacer;
        this.avatarImage = avatarImage;
        this.backgroundImage = backgroundImage;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeView = badgeView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
