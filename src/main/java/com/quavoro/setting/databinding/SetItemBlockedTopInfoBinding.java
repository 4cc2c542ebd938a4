package com.quavoro.setting.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps one TextView under a FrameLayout root. getRoot returns the frame, not the text view.
 */
public final class SetItemBlockedTopInfoBinding implements ViewBinding {
    @NonNull
    public final TextView infoText;

    @NonNull
    public final FrameLayout rootLayout;

    public SetItemBlockedTopInfoBinding(@NonNull FrameLayout rootLayout, @NonNull TextView infoText) {
        this.rootLayout = rootLayout;
        this.infoText = infoText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
