package com.quavoro.tasksystem.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;

/**
 * Holds the award picture dialog views, supplied by the caller.
 */
public final class TaskDialogAwardPicBinding implements ViewBinding {
    public final TextView footerText;
    public final TextView messageText;
    public final ImageView picture;
    public final ProgressBar progressBar;
    public final LinearLayout rootLayout;
    public final ImageView imageView;
    public final ShapeTextView shapeText;
    public final TextView titleText;

    /**
     * Two ImageViews arrive: the second argument becomes imageView and the fourth becomes picture.
     * The three trailing TextViews map to title, message and footer, in that order.
     */
    public TaskDialogAwardPicBinding(LinearLayout rootLayout2, ImageView imageView2, ShapeTextView shapeTextView, ImageView imageView3, ProgressBar progressBar2, TextView textView, TextView textView2, TextView textView3) {
        this.rootLayout = rootLayout2;
        this.imageView = imageView2;
        this.shapeText = shapeTextView;
        this.picture = imageView3;
        this.progressBar = progressBar2;
        this.titleText = textView;
        this.messageText = textView2;
        this.footerText = textView3;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
