package com.quavoro.setting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Holds the search screen's views. The root is a ConstraintLayout, and stateLayout wraps a
 * StateFrameLayout separate from recyclerView.
 */
public final class SetActivitySearchBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final ShapeTextView actionText;

    public final TextView headerText;

    public final LinearLayout searchBar;

    public final EditText searchInput;

    public final ImageView clearIcon;

    public final RecyclerView recyclerView;

    public final LinearLayout resultLayout;

    public final StateFrameLayout stateLayout;

    public final TextView footerText;

    /**
     * Parameter order must match field order. The two LinearLayouts and the two plain TextViews
     * each differ only by position, so swaps still compile.
     */
    public SetActivitySearchBinding(ConstraintLayout constraintLayout, ShapeTextView shapeTextView, TextView textView, LinearLayout linearLayout, EditText editText, ImageView imageView, RecyclerView recyclerView, LinearLayout linearLayout2, StateFrameLayout stateFrameLayout, TextView textView2) {
        this.rootLayout = constraintLayout;
        this.actionText = shapeTextView;
        this.headerText = textView;
        this.searchBar = linearLayout;
        this.searchInput = editText;
        this.clearIcon = imageView;
        this.recyclerView = recyclerView;
        this.resultLayout = linearLayout2;
        this.stateLayout = stateFrameLayout;
        this.footerText = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
