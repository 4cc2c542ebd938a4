package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.tv.ui.reserve.UnderLineTextView;

/**
 * Two FrameLayouts are bound. The first argument becomes rootLayout and is what getRoot returns;
 * the seventh becomes frameLayout. Swapping them compiles but changes which view callers treat as
 * the root.
 */
public final class TvActivityReserveDetailBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final AppCompatTextView firstTextView;
    public final AppCompatTextView secondTextView;
    public final ShapeTextView firstShapeTextView;
    public final ShapeTextView secondShapeTextView;
    public final ShapeTextView thirdShapeTextView;
    public final FrameLayout frameLayout;
    public final CustomTitleBar titleBar;
    public final LinearLayout linearLayout;
    public final RecyclerView firstRecyclerView;
    public final RecyclerView secondRecyclerView;
    public final ShapeLinearLayout firstShapeLinearLayout;
    public final ShapeLinearLayout secondShapeLinearLayout;
    public final ShapeTextView fourthShapeTextView;
    public final ShapeTextView fifthShapeTextView;
    public final UnderLineTextView underLineTextView;

    /**
     * The five ShapeTextViews are split: three follow the two AppCompatTextViews, and the other
     * two come just before the UnderLineTextView.
     */
    public TvActivityReserveDetailBinding(FrameLayout frameLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, ShapeTextView shapeTextView, ShapeTextView shapeTextView2, ShapeTextView shapeTextView3, FrameLayout frameLayout2, CustomTitleBar customTitleBar, LinearLayout linearLayout, RecyclerView recyclerView, RecyclerView recyclerView2, ShapeLinearLayout shapeLinearLayout, ShapeLinearLayout shapeLinearLayout2, ShapeTextView shapeTextView4, ShapeTextView shapeTextView5, UnderLineTextView underLineTextView) {
        this.rootLayout = frameLayout;
        this.firstTextView = appCompatTextView;
        this.secondTextView = appCompatTextView2;
        this.firstShapeTextView = shapeTextView;
        this.secondShapeTextView = shapeTextView2;
        this.thirdShapeTextView = shapeTextView3;
        this.frameLayout = frameLayout2;
        this.titleBar = customTitleBar;
        this.linearLayout = linearLayout;
        this.firstRecyclerView = recyclerView;
        this.secondRecyclerView = recyclerView2;
        this.firstShapeLinearLayout = shapeLinearLayout;
        this.secondShapeLinearLayout = shapeLinearLayout2;
        this.fourthShapeTextView = shapeTextView4;
        this.fifthShapeTextView = shapeTextView5;
        this.underLineTextView = underLineTextView;
    }

    /**
     * Same object as getRoot, typed as FrameLayout so callers need no cast.
     */
    public final FrameLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
