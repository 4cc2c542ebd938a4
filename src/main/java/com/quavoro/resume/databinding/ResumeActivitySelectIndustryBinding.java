package com.quavoro.resume.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * Holds a list and a title bar under a LinearLayoutCompat root. The constructor stores its
 * arguments as given, with no null checks.
 */
public final class ResumeActivitySelectIndustryBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public final RecyclerView recyclerView;

    public final CustomTitleBar titleBar;

    public ResumeActivitySelectIndustryBinding(LinearLayoutCompat rootView,
            RecyclerView recyclerView, CustomTitleBar titleBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
