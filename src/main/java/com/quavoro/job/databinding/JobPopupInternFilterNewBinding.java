package com.quavoro.job.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binding for a popup with two lists. The StateFrameLayout is the root, so the lists, the action
 * text and the confirm button are all reached through these fields.
 */
public final class JobPopupInternFilterNewBinding implements ViewBinding {
    public final StateFrameLayout stateFrame;

    public final ShapeTextView actionText;

    public final AppPrimaryButton confirmButton;

    public final RecyclerView firstList;

    public final RecyclerView secondList;

    /**
     * Stores the arguments as given, with no null checks.
     */
    public JobPopupInternFilterNewBinding(StateFrameLayout stateFrame, ShapeTextView actionText, AppPrimaryButton confirmButton, RecyclerView firstList, RecyclerView secondList) {
        this.stateFrame = stateFrame;
        this.actionText = actionText;
        this.confirmButton = confirmButton;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    public final View getRoot() {
        return this.stateFrame;
    }
}
