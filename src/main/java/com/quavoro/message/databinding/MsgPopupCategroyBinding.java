package com.quavoro.message.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A root LinearLayout wrapping a single RecyclerView, referenced by recyclerView.
 */
public final class MsgPopupCategroyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    public MsgPopupCategroyBinding(@NonNull LinearLayout rootView,
                                   @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the LinearLayout, not the RecyclerView.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
