package com.quavoro.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;

/**
 * The root is a ShapeLinearLayout, and the three items are all AppCompatTextView. Constructor
 * argument order is the only thing that ties each field to its view.
 */
public final class CommunityDialogMenuGuestBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView firstItem;

    @NonNull
    public final AppCompatTextView secondItem;

    @NonNull
    public final AppCompatTextView thirdItem;

    public CommunityDialogMenuGuestBinding(@NonNull ShapeLinearLayout rootLayout,
            @NonNull AppCompatTextView firstItem, @NonNull AppCompatTextView secondItem,
            @NonNull AppCompatTextView thirdItem) {
        this.rootLayout = rootLayout;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
