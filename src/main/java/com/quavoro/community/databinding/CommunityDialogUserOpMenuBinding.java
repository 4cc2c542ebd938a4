package com.quavoro.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;

/**
 * Four same-typed menu items. itemOne to itemFour mean nothing beyond the argument position they
 * were passed in.
 */
public final class CommunityDialogUserOpMenuBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView itemOne;

    @NonNull
    public final AppCompatTextView itemTwo;

    @NonNull
    public final AppCompatTextView itemThree;

    @NonNull
    public final AppCompatTextView itemFour;

    /**
     * Because every item is AppCompatTextView, a reordered argument list still compiles.
     */
    public CommunityDialogUserOpMenuBinding(@NonNull ShapeLinearLayout rootLayout,
            @NonNull AppCompatTextView itemOne, @NonNull AppCompatTextView itemTwo,
            @NonNull AppCompatTextView itemThree, @NonNull AppCompatTextView itemFour) {
        this.rootLayout = rootLayout;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
