package com.quavoro.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * The root is a CollapsingToolbarLayout. titleBar and toolbar are views inside it, kept as final
 * references.
 */
public final class MsgLayoutAssistantsHeaderBinding implements ViewBinding {
    @NonNull
    public final CollapsingToolbarLayout rootView;
    @NonNull
    public final CustomTitleBar titleBar;
    @NonNull
    public final Toolbar toolbar;

    public MsgLayoutAssistantsHeaderBinding(@NonNull CollapsingToolbarLayout rootView,
                                            @NonNull CustomTitleBar titleBar,
                                            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
    }

    /**
     * Returns the collapsing layout, not the toolbar.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
