package com.quavoro.tasksystem.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;

/**
 * Holds the award link code dialog views, supplied by the caller.
 */
public final class TaskDialogAwardLinkCodeBinding implements ViewBinding {
    public final ShapeTextView firstButton;
    public final TextView firstText;
    public final ImageView imageView;
    public final LinearLayout rootLayout;
    public final ShapeTextView secondButton;
    public final TextView secondText;
    public final ShapeTextView thirdButton;
    public final ShapeTextView fourthButton;

    /**
     * Order is root, image, the four buttons first to fourth, then two texts. Same-typed arguments
     * swapped by mistake still compile and bind the wrong views.
     */
    public TaskDialogAwardLinkCodeBinding(LinearLayout rootLayout2, ImageView imageView2, ShapeTextView shapeTextView, ShapeTextView shapeTextView2, ShapeTextView shapeTextView3, ShapeTextView shapeTextView4, TextView textView, TextView textView2) {
        this.rootLayout = rootLayout2;
        this.imageView = imageView2;
        this.firstButton = shapeTextView;
        this.secondButton = shapeTextView2;
        this.thirdButton = shapeTextView3;
        this.fourthButton = shapeTextView4;
        this.firstText = textView;
        this.secondText = textView2;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
