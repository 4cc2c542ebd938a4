/*
 * Holds typed references to the views of the hr_base_dialog_user_freeze layout. inflate builds the
 * view tree and hands it to bind, which finds the confirm button and message text and wraps them
 * together with the root.
 */
package com.quavoro.hr.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.hr.baselibrary.R;
import com.quavoro.shape.widget.ShapeConstraintLayout;

public final class HrBaseDialogUserFreezeBinding implements ViewBinding {

    public final AppPrimaryButton confirmButton;

    public final ShapeConstraintLayout rootLayout;

    public final AppCompatTextView messageText;

    public HrBaseDialogUserFreezeBinding(ShapeConstraintLayout shapeConstraintLayout, AppPrimaryButton appPrimaryButton, AppCompatTextView appCompatTextView) {
        this.rootLayout = shapeConstraintLayout;
        this.confirmButton = appPrimaryButton;
        this.messageText = appCompatTextView;
    }

    public static HrBaseDialogUserFreezeBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and no attach, so the returned tree has no parent until the
        // caller adds getRoot() somewhere.
        return bind(inflater.inflate(R.layout.hr_base_dialog_user_freeze, null, false));
    }

    public static HrBaseDialogUserFreezeBinding bind(View rootView) {
        AppPrimaryButton confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
        AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, R.id.message_text);
        // Both lookups run before this check. The message names the layout but not which child was
        // absent, unlike the bindings that report the missing id. The root must also be a
        // ShapeConstraintLayout, or the cast below throws ClassCastException.
        if (confirmButton == null || messageText == null) {
            throw new NullPointerException("Missing required view in hr_base_dialog_user_freeze");
        }
        return new HrBaseDialogUserFreezeBinding((ShapeConstraintLayout) rootView, confirmButton, messageText);
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootLayout;
    }
}
