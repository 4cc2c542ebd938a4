package com.quavoro.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;

/**
 * The root is a ShapeLinearLayout holding just the icon image.
 */
public final class MsgItemInviteHeaderBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;
    @NonNull
    public final AppCompatImageView icon;

    public MsgItemInviteHeaderBinding(@NonNull ShapeLinearLayout rootView,
                                      @NonNull AppCompatImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    /**
     * Returns the rootView given at construction, never a new view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
