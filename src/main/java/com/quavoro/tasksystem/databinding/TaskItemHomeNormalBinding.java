package com.quavoro.tasksystem.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TaskItemHomeNormalBinding implements ViewBinding {
    public final ImageView imageView;
    public final FrameLayout rootLayout;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView titleText;

    /**
     * The three TextViews bind in order title, subtitle, time. They share a type, so a swapped
     * argument still compiles.
     */
    public TaskItemHomeNormalBinding(FrameLayout rootLayout2, ImageView imageView2, TextView textView, TextView textView2, TextView textView3) {
        this.rootLayout = rootLayout2;
        this.imageView = imageView2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.timeText = textView3;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
