package com.quavoro.tasksystem.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;

/**
 * Holds the name confirmation dialog views.
 */
public final class TaskDialogConfirmNameBinding implements ViewBinding {
    public final ShapeTextView confirmButton;
    public final EditText nameInput;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    /**
     * Takes root, title, confirm button, then the name input field, in that order.
     */
    public TaskDialogConfirmNameBinding(ConstraintLayout rootLayout2, TextView textView, ShapeTextView shapeTextView, EditText editText) {
        this.rootLayout = rootLayout2;
        this.titleText = textView;
        this.confirmButton = shapeTextView;
        this.nameInput = editText;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
