package com.quavoro.activity.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * This binds only the root view and exposes no child views.
 */
public final class DokitActivityScreenBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    public DokitActivityScreenBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
