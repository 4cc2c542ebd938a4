/*
 * Binds the msg_fragment_invite_list layout: an AppRefreshLayout root with a RecyclerView, a
 * StateFrameLayout and a nested AppRefreshLayout, all required. inflate builds the tree, and bind
 * resolves the three children in order. If one is missing, bind throws with that ID's name.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

public final class MsgFragmentInviteListBinding implements ViewBinding {

    public final AppRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;
    public final StateFrameLayout stateLayout;
    public final AppRefreshLayout loadRefreshLayout; 
    /**
     * Parameter order is recyclerView, root, nested refresh layout, then state layout, which
     * differs from both field order and lookup order. The two AppRefreshLayout parameters share a
     * type, so swapping them would still compile.
     */
    public MsgFragmentInviteListBinding(
        RecyclerView recyclerView,
        AppRefreshLayout refreshLayout,
        AppRefreshLayout loadRefreshLayout,
        StateFrameLayout stateLayout
    ) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.loadRefreshLayout = loadRefreshLayout;
    }

  @NonNull
  public static MsgFragmentInviteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and attached to parent only when attachToParent is true; parent
   * must then be non-null.
   */
  @NonNull
  public static MsgFragmentInviteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_fragment_invite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFragmentInviteListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast precedes the lookups, so a wrong root type throws ClassCastException first.
      AppRefreshLayout refreshLayout = (AppRefreshLayout) rootView;
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateFrameLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.load_refresh_layout;
      AppRefreshLayout loadRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadRefreshLayout == null) {
        break missingId;
      }

      return new MsgFragmentInviteListBinding(recyclerView, refreshLayout, loadRefreshLayout, stateLayout);
    }
    // Example: if recycler_view and state_layout are found but load_refresh_layout is absent, the
    // message ends with id/load_refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return refreshLayout;
    }
}
