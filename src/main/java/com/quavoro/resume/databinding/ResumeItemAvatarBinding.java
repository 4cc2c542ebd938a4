package com.quavoro.resume.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

/**
 * Exposes the avatar image and edit icon as fields, with the frame layout as root.
 */
public final class ResumeItemAvatarBinding implements ViewBinding {

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageView editIcon;

    /**
     * Arguments map by position: container, avatar image, then edit icon.
     */
    public ResumeItemAvatarBinding(@NonNull FrameLayout frameLayout, @NonNull RoundImageView roundImageView, @NonNull AppCompatImageView appCompatImageView) {
        this.container = frameLayout;
        this.avatarImage = roundImageView;
        this.editIcon = appCompatImageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.container;
    }
}
