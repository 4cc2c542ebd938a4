package com.quavoro.job.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;

/**
 * Industry-list window: a title, a RecyclerView list and a confirm button, with a LinearLayout
 * root.
 */
public final class JobWindowIndustryListBinding implements ViewBinding {
    public final RecyclerView industryList;

    public final LinearLayout rootLayout;

    public final TextView titleText;

    public final AppPrimaryButton confirmButton;

    /**
     * The arguments run root, button, title, list; callers must pass them in this order.
     */
    public JobWindowIndustryListBinding(LinearLayout linearLayout, AppPrimaryButton appPrimaryButton, TextView textView, RecyclerView recyclerView) {
        this.rootLayout = linearLayout;
        this.confirmButton = appPrimaryButton;
        this.titleText = textView;
        this.industryList = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
