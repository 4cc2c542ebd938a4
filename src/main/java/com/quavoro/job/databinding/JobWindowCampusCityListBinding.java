package com.quavoro.job.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * City-list window: a title, a confirm button and a RecyclerView list, with a LinearLayoutCompat
 * root.
 */
public final class JobWindowCampusCityListBinding implements ViewBinding {
    public final RecyclerView cityList;

    public final AppPrimaryButton confirmButton;
    public final ShapeTextView titleText;

    public final LinearLayoutCompat rootLayout;

    /**
     * The arguments run root, button, title, list; callers must pass them in exactly this order.
     */
    public JobWindowCampusCityListBinding(LinearLayoutCompat linearLayoutCompat, AppPrimaryButton appPrimaryButton, ShapeTextView shapeTextView, RecyclerView recyclerView) {
        this.rootLayout = linearLayoutCompat;
        this.confirmButton = appPrimaryButton;
        this.titleText = shapeTextView;
        this.cityList = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
