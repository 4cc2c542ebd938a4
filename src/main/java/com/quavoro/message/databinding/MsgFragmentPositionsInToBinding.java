package com.quavoro.message.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The RecyclerView is the whole layout, so recyclerView and getRoot return the same view.
 */
public final class MsgFragmentPositionsInToBinding implements ViewBinding {

    public final RecyclerView recyclerView;

    public MsgFragmentPositionsInToBinding(
        RecyclerView recyclerView
    ) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return recyclerView;
    }
}
