package com.quavoro.setting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Unlike most bindings in this package, the root here is a ConstraintLayout. getRoot returns it
 * only as a View.
 */
public final class SetActivityBatchManageBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final ShapeTextView actionButton;

    public final TextView selectText;

    public final LinearLayout bottomBar;

    public final RecyclerView recyclerView;

    public final CustomTitleBar titleBar;

    /**
     * Parameter order matches field order. The ShapeTextView comes before the plain TextView, and
     * both must keep their places.
     */
    public SetActivityBatchManageBinding(ConstraintLayout constraintLayout, ShapeTextView shapeTextView, TextView textView, LinearLayout linearLayout, RecyclerView recyclerView, CustomTitleBar customTitleBar) {
        this.rootLayout = constraintLayout;
        this.actionButton = shapeTextView;
        this.selectText = textView;
        this.bottomBar = linearLayout;
        this.recyclerView = recyclerView;
        this.titleBar = customTitleBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
