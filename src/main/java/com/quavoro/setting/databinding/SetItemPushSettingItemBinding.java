package com.quavoro.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.switchbutton.SwitchButton;

/**
 * Row binding with an icon, a badge, two text lines and a SwitchButton under a ConstraintLayout
 * root.
 */
public final class SetItemPushSettingItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ShapeTextView badgeText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final SwitchButton toggleSwitch;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Argument order matters. titleText and subtitleText share a type, so swapping them compiles
     * without error and binds the wrong views.
     */
    public SetItemPushSettingItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView iconImage, @NonNull ShapeTextView badgeText, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull SwitchButton toggleSwitch) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.badgeText = badgeText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toggleSwitch = toggleSwitch;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
