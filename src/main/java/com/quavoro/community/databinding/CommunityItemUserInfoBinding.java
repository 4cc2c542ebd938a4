package com.quavoro.community.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binding for a row whose root is a FrameLayout. Every view comes in through the constructor and
 * is stored as given, with no lookup or null check.
 */
public final class CommunityItemUserInfoBinding implements ViewBinding {

    /**
     * Rootview
     */
    public final FrameLayout rootLayout;

    public final AppCompatImageView icon;
    public final RoundImageView avatar;
    public final AppCompatImageView vipIcon;
    public final ShapeTextView tagText;
    public final TextView nickname;
    public final TextView time;
    public final View divider;

    /**
     * Arguments are not checked, so a null passed here stays null in its field.
     */
    public CommunityItemUserInfoBinding(FrameLayout rootLayout, AppCompatImageView icon, RoundImageView avatar, AppCompatImageView vipIcon, ShapeTextView tagText,
            TextView nickname, TextView time, View divider) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.avatar = avatar;
        this.vipIcon = vipIcon;
        this.tagText = tagText;
        this.nickname = nickname;
        this.time = time;
        this.divider = divider;
    }

    @Override
    
    public View getRoot() {
        return rootLayout;
    }
}
