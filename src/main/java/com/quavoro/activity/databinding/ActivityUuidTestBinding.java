package com.quavoro.activity.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeEditText;
import com.quavoro.shape.widget.ShapeTextView;

public final class ActivityUuidTestBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppPrimaryButton primaryButton;

    @NonNull
    public final ShapeEditText shapeEditText;

    @NonNull
    public final ShapeTextView shapeTextView;

    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * Parameter order differs from field order: the text view comes before the button. Callers
     * must pass arguments in exactly this order.
     */
    public ActivityUuidTestBinding(@NonNull LinearLayoutCompat rootView,
                                   @NonNull ShapeTextView shapeTextView,
                                   @NonNull AppPrimaryButton primaryButton,
                                   @NonNull ShapeEditText shapeEditText,
                                   @NonNull CustomTitleBar titleBar) {
        this.rootView = rootView;
        this.shapeTextView = shapeTextView;
        this.primaryButton = primaryButton;
        this.shapeEditText = shapeEditText;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

}
