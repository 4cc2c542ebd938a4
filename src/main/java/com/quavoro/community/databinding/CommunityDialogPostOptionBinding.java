package com.quavoro.community.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Three FrameLayout options and two TextViews form two separate same-typed groups.
 */
public final class CommunityDialogPostOptionBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final FrameLayout frameThree;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    /**
     * Within each same-typed group a swapped argument compiles silently. frameOne to frameThree,
     * then textOne and textTwo, must arrive in named order.
     */
    public CommunityDialogPostOptionBinding(@NonNull LinearLayout rootLayout,
            @NonNull FrameLayout frameOne, @NonNull FrameLayout frameTwo,
            @NonNull FrameLayout frameThree, @NonNull TextView textOne,
            @NonNull TextView textTwo) {
        this.rootLayout = rootLayout;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
