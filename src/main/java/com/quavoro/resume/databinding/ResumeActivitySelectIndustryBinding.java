/*
 * Binds a layout with a LinearLayoutCompat root to a RecyclerView and a title bar. Both inflate
 * overloads end in bind, which finds each child by id and stops at the first one missing with a
 * NullPointerException that names it. Otherwise bind builds the binding, and it can also be used
 * on a view inflated elsewhere.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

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

  @NonNull
  public static ResumeActivitySelectIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeActivitySelectIndustryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so its layout params can be generated, and inflation itself never
    // attaches. Attaching happens below, before bind, so if a lookup fails the root is already in
    // parent, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.resume_activity_select_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeActivitySelectIndustryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      // If recycler_view is absent, the message names it and title_bar is never searched.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat.
      return new ResumeActivitySelectIndustryBinding((LinearLayoutCompat) rootView, recyclerView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
