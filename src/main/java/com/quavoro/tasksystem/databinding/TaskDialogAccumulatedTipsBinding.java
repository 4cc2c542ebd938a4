package com.quavoro.tasksystem.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;

/**
 * Holds the accumulated tips dialog views, supplied by the caller.
 */
public final class TaskDialogAccumulatedTipsBinding implements ViewBinding {
    public final View divider;
    public final ShapeTextView firstButton;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final ShapeTextView secondButton;
    public final TextView subtitleText;
    public final TextView messageText;
    public final TextView titleText;

    /**
     * Parameters arrive as root, divider, image, first button, title, second button, message,
     * subtitle. The two buttons and the three texts share types, so swapping them still compiles.
     */
    public TaskDialogAccumulatedTipsBinding(ConstraintLayout rootLayout2, View view, ImageView imageView2, ShapeTextView shapeTextView, TextView textView, ShapeTextView shapeTextView2, TextView textView2, TextView textView3) {
        this.rootLayout = rootLayout2;
        this.divider = view;
        this.imageView = imageView2;
        this.firstButton = shapeTextView;
        this.titleText = textView;
        this.secondButton = shapeTextView2;
        this.messageText = textView2;
        this.subtitleText = textView3;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
