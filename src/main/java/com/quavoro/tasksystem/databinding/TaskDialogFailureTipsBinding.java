package com.quavoro.tasksystem.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;

public final class TaskDialogFailureTipsBinding implements ViewBinding {
    public final ShapeTextView confirmButton;
    public final ConstraintLayout rootLayout;
    public final TextView messageText;
    public final TextView titleText;

    /**
     * The root is not first here. The title and message TextViews come before it, then the confirm
     * button.
     */
    public TaskDialogFailureTipsBinding(TextView textView, TextView textView2, ConstraintLayout rootLayout2, ShapeTextView shapeTextView) {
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
