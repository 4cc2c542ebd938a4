package com.quavoro.message.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binding for the hot-enterprise dialog, rooted at a ConstraintLayout.
 */
public final class MsgDialogHotEnterpriseBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final ShapeTextView actionText;
    public final RecyclerView recyclerView;
    public final StateFrameLayout stateLayout;
    /**
     * divider is typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View divider;

    public MsgDialogHotEnterpriseBinding(
        ConstraintLayout rootLayout,
        ShapeTextView actionText,
        RecyclerView recyclerView,
        StateFrameLayout stateLayout,
        View divider
    ) {
        this.rootLayout = rootLayout;
        this.actionText = actionText;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
