package com.quavoro.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * The root is a ShapeConstraintLayout, so the View returned by getRoot can be cast back to that
 * type.
 */
public final class CommunityDialogCreateRoleBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootLayout;

    @NonNull
    public final ShapeTextView titleText;

    @NonNull
    public final AppPrimaryButton confirmButton;

    @NonNull
    public final ShapeTextView cancelText;

    /**
     * titleText and cancelText are both ShapeTextView, so the compiler cannot catch them being
     * passed in swapped order.
     */
    public CommunityDialogCreateRoleBinding(@NonNull ShapeConstraintLayout rootLayout,
            @NonNull ShapeTextView titleText, @NonNull AppPrimaryButton confirmButton,
            @NonNull ShapeTextView cancelText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.cancelText = cancelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
