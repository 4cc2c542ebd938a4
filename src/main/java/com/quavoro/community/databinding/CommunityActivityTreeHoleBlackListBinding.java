/*
 * Exposes the LinearLayout root, swipe refresh layout, RecyclerView, state frame and title bar of
 * layout community_activity_tree_hole_black_list. inflate inflates unattached, adds the root to
 * parent only when asked, then calls bind. bind looks up the four children and throws with the
 * resource name of the first missing one.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class CommunityActivityTreeHoleBlackListBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public final StateFrameLayout stateFrame;

    public final CustomTitleBar titleBar;

    /**
     * The parameter order is recyclerView, swipeRefreshLayout, stateFrameLayout, customTitleBar,
     * which differs from the field order. Direct callers must match the parameters.
     */
    public CommunityActivityTreeHoleBlackListBinding(LinearLayout linearLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, StateFrameLayout stateFrameLayout, CustomTitleBar customTitleBar) {
        this.rootLayout = linearLayout;
        this.refreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.stateFrame = stateFrameLayout;
        this.titleBar = customTitleBar;
    }

  @NonNull
  public static CommunityActivityTreeHoleBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActivityTreeHoleBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Because the inflater never attaches here, the attachToParent flag is applied by addView,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.community_activity_tree_hole_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityActivityTreeHoleBlackListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run recycler view, refresh layout, state frame, title bar. The labelled block is
      // left at the first null, and id then names that view.
      id = R.id.recycler_view;
      RecyclerView recyclerViewFound = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFound == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayoutFound = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutFound == null) {
        break missingId;
      }

      id = R.id.state_frame;
      StateFrameLayout stateFrameFound = ViewBindings.findChildViewById(rootView, id);
      if (stateFrameFound == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBarFound = ViewBindings.findChildViewById(rootView, id);
      if (titleBarFound == null) {
        break missingId;
      }
      // Arguments follow the constructor's parameter order. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new CommunityActivityTreeHoleBlackListBinding((LinearLayout) rootView, recyclerViewFound, refreshLayoutFound, stateFrameFound, titleBarFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the view that was not found, not its raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
