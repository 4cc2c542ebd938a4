package com.quavoro.community.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Two images and five texts sit under one LinearLayout root. The fields are final, so a
 * re-inflated layout needs a new binding instance.
 */
public final class CommunityDialogCreateImageBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    /**
     * Seven of these parameters form two same-typed runs: two ImageViews and five TextViews. A
     * swapped argument still compiles but wires the wrong view.
     */
    public CommunityDialogCreateImageBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull TextView textOne,
            @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour,
            @NonNull TextView textFive) {
        this.rootLayout = rootLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

    /**
     * Hands back the constructor's rootLayout itself, never a new view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
