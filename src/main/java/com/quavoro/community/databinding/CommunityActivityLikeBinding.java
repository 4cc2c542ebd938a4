/*
 * Exposes the LinearLayout root, title bar, refresh layout and RecyclerView of layout
 * community_activity_like as final fields. Instances come from inflate or bind. bind looks up the
 * recycler view, refresh layout and title bar in that order and throws with the name of the first
 * absent one.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class CommunityActivityLikeBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final CustomTitleBar titleBar;

    public final AppRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    /**
     * The constructor takes recyclerView before appRefreshLayout and customTitleBar, an order that
     * differs from the field declarations. Callers building one directly must follow the parameter
     * order, not the field order.
     */
    public CommunityActivityLikeBinding(LinearLayout linearLayout, RecyclerView recyclerView, AppRefreshLayout appRefreshLayout, CustomTitleBar customTitleBar) {
        this.rootLayout = linearLayout;
        this.titleBar = customTitleBar;
        this.refreshLayout = appRefreshLayout;
        this.recyclerView = recyclerView;
    }

  @NonNull
  public static CommunityActivityLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActivityLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach. The flag is honoured by addView below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.community_activity_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityActivityLikeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so the exception message after the block names the
      // view that was not found.
      id = R.id.recycler_view;
      RecyclerView recyclerViewFound = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFound == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      AppRefreshLayout refreshLayoutFound = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutFound == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBarFound = ViewBindings.findChildViewById(rootView, id);
      if (titleBarFound == null) {
        break missingId;
      }
      // Arguments follow the constructor's parameter order. A ClassCastException results if the
      // root is not a LinearLayout.
      return new CommunityActivityLikeBinding((LinearLayout) rootView, recyclerViewFound, refreshLayoutFound, titleBarFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
