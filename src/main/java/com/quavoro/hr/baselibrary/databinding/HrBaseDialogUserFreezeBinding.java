package com.quavoro.hr.baselibrary.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.shape.widget.ShapeConstraintLayout;

/**
 * Binding for the user-freeze dialog layout, holding a confirm button and a message text.
 */
public final class HrBaseDialogUserFreezeBinding implements ViewBinding {

    public final AppPrimaryButton confirmButton;

    public final ShapeConstraintLayout rootLayout;

    public final AppCompatTextView messageText;

    /**
     * The constructor order (root, button, text) differs from the field order, so callers must
     * pass the arguments in that order.
     */
    public HrBaseDialogUserFreezeBinding(ShapeConstraintLayout shapeConstraintLayout, AppPrimaryButton appPrimaryButton, AppCompatTextView appCompatTextView) {
        this.rootLayout = shapeConstraintLayout;
        this.confirmButton = appPrimaryButton;
        this.messageText = appCompatTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // The root is the ShapeConstraintLayout given to the constructor.
        return rootLayout;
    }
}
