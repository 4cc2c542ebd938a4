package com.quavoro.tasksystem.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class TaskDialogCorrectPunchInBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final ImageView imageView;
    public final LinearLayout rootLayout;

    /**
     * Root comes first and contentLayout second. Both are LinearLayouts, so swapping them still
     * compiles.
     */
    public TaskDialogCorrectPunchInBinding(LinearLayout rootLayout2, LinearLayout linearLayout, ImageView imageView2) {
        this.rootLayout = rootLayout2;
        this.contentLayout = linearLayout;
        this.imageView = imageView2;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
