package com.quavoro.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * The root is a ShapeLinearLayout holding one ShapeTextView item and one AppCompatTextView item.
 * This class only keeps references and never inflates anything.
 */
public final class CommunityDialogMenuOwnerBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final ShapeTextView shapeItem;

    @NonNull
    public final AppCompatTextView textItem;

    public CommunityDialogMenuOwnerBinding(@NonNull ShapeLinearLayout rootLayout,
            @NonNull ShapeTextView shapeItem, @NonNull AppCompatTextView textItem) {
        this.rootLayout = rootLayout;
        this.shapeItem = shapeItem;
        this.textItem = textItem;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
