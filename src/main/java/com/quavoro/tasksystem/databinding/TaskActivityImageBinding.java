package com.quavoro.tasksystem.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binding for the image screen. Only a constructor is offered, so callers pass all five views
 * themselves.
 */
public final class TaskActivityImageBinding implements ViewBinding {
    public final AppCompatImageView imageView;
    public final PhotoView photoView;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final ShapeTextView shapeText;

    /**
     * Parameter order is root, image, photo view, progress bar, text. The fields are assigned in
     * that order.
     */
    public TaskActivityImageBinding(ConstraintLayout rootLayout2, AppCompatImageView imageView2, PhotoView photoView2, ProgressBar progressBar2, ShapeTextView shapeTextView) {
        this.rootLayout = rootLayout2;
        this.imageView = imageView2;
        this.photoView = photoView2;
        this.progressBar = progressBar2;
        this.shapeText = shapeTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
