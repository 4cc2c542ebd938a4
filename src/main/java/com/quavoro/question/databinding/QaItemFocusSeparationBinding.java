package com.quavoro.question.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class QaItemFocusSeparationBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View divider;

    /**
     * divider comes before the root here, the reverse of every other constructor in these
     * bindings.
     */
    public QaItemFocusSeparationBinding(@NonNull View divider, @NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
