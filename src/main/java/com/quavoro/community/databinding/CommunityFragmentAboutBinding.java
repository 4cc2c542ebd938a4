package com.quavoro.community.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a NestedScrollView, so the View from getRoot is the scroll container itself. Cast it
 * to NestedScrollView to scroll.
 */
public final class CommunityFragmentAboutBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootScrollView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView footerText;

    /**
     * Four TextView parameters follow the root, so swapping any two compiles and wires the wrong
     * field.
     */
    public CommunityFragmentAboutBinding(@NonNull NestedScrollView rootScrollView,
            @NonNull TextView titleText, @NonNull TextView versionText,
            @NonNull TextView contentText, @NonNull TextView footerText) {
        this.rootScrollView = rootScrollView;
        this.titleText = titleText;
        this.versionText = versionText;
        this.contentText = contentText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootScrollView;
    }
}
