package com.quavoro.setting.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.LoadingView;

/**
 * Holds the content, loading and empty-text views under one FrameLayout root. Nothing here toggles
 * which one is visible; that is left to callers.
 */
public final class SetItemShieldEmptyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final FrameLayout rootLayout;

    public SetItemShieldEmptyBinding(@NonNull FrameLayout rootLayout, @NonNull LinearLayout contentLayout, @NonNull LoadingView loadingView, @NonNull TextView emptyText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.loadingView = loadingView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
