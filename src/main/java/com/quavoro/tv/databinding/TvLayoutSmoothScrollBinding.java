package com.quavoro.tv.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.tv.ui.playback.view.AutoScrollList;

/**
 * The root is an AutoScrollList, with a RecyclerView bound as a separate field.
 */
public final class TvLayoutSmoothScrollBinding implements ViewBinding {

    public final AutoScrollList rootView;
    public final RecyclerView recyclerView;

    public TvLayoutSmoothScrollBinding(AutoScrollList rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
