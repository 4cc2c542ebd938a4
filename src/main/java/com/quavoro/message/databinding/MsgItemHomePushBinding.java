/*
 * Inflates a layout by raw resource id whose LinearLayout root holds an AppCompatImageView icon
 * and an AppPrimaryButton, binds both to fields, and throws a NullPointerException naming the
 * first of the two it cannot find.
 */
package com.quavoro.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.AppPrimaryButton;

public final class MsgItemHomePushBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final AppPrimaryButton actionButton;

    @androidx.annotation.NonNull
    public final AppCompatImageView iconImage;

    /**
     * The icon is the first view argument and the button the second, matching the order inflate
     * finds them.
     */
    public MsgItemHomePushBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull AppCompatImageView iconImage, @androidx.annotation.NonNull AppPrimaryButton actionButton) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MsgItemHomePushBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent) {
        // Inflated detached; parent only supplies layout params, so adding the view is up to the
        // caller.
        View root = inflater.inflate(2131559032, parent, false);
        // id of the view currently looked up, reported if it is missing
        int missingId = 2131363230;
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131363230);
        if (iconImage != null) {
            // Set only after the icon is found; e.g. with just the button absent, the message
            // names the button's id.
            missingId = 2131364832;
            AppPrimaryButton actionButton = (AppPrimaryButton) ViewBindings.findChildViewById(root, 2131364832);
            if (actionButton != null) {
                // The root must be a LinearLayout or the cast throws ClassCastException.
                return new MsgItemHomePushBinding((LinearLayout) root, iconImage, actionButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
