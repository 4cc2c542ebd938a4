package com.quavoro.tasksystem.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the empty home list item: a LinearLayout root holding one TextView.
 */
public final class TaskItemHomeEmptyBinding implements ViewBinding {
    public final TextView emptyText;
    public final LinearLayout rootLayout;

    public TaskItemHomeEmptyBinding(LinearLayout rootLayout2, TextView textView) {
        this.rootLayout = rootLayout2;
        this.emptyText = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
