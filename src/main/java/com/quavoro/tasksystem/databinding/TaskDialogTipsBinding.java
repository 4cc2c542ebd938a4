package com.quavoro.tasksystem.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;

public final class TaskDialogTipsBinding implements ViewBinding {
    public final ShapeTextView confirmButton;
    public final ConstraintLayout rootLayout;
    public final TextView messageText;
    public final TextView titleText;

    /**
     * Same parameter order as the failure tips binding: title, message, root, then confirm button.
     */
    public TaskDialogTipsBinding(TextView textView, TextView textView2, ConstraintLayout rootLayout2, ShapeTextView shapeTextView) {
        this.rootLayout = rootLayout2;
        this.confirmButton = shapeTextView;
        this.titleText = textView;
        this.messageText = textView2;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
