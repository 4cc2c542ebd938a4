package com.quavoro.alumni.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

public final class AlFragmentStatusBinding implements ViewBinding {
    @NonNull
    public final StateFrameLayout rootView;

    @NonNull
    public final StateFrameLayout secondRecyclerView;

    /**
     * Root and secondRecyclerView are both StateFrameLayout and are stored as passed; nothing
     * requires them to differ.
     */
    public AlFragmentStatusBinding(StateFrameLayout stateFrameLayout, StateFrameLayout stateFrameLayout2) {
        this.rootView = stateFrameLayout;
        this.secondRecyclerView = stateFrameLayout2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
