/*
 * Binds the msg_fragment_deliver_list layout, whose root is a SwipeRefreshLayout with a
 * RecyclerView and a StateFrameLayout beneath it, both required. inflate builds the tree, and bind
 * casts the root and resolves the two children. If either child is absent, bind throws with the
 * missing ID's name.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

public final class MsgFragmentDeliverListBinding implements ViewBinding {

    /**
     * The root view itself, also returned by getRoot.
     */
    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;
    public final StateFrameLayout stateLayout;

    public MsgFragmentDeliverListBinding(
        SwipeRefreshLayout refreshLayout,
        RecyclerView recyclerView,
        StateFrameLayout stateLayout
    ) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
    }

  @NonNull
  public static MsgFragmentDeliverListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added to parent only when attachToParent is true, which
   * requires parent to be non-null.
   */
  @NonNull
  public static MsgFragmentDeliverListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_fragment_deliver_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFragmentDeliverListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before either
      // lookup.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;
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

      return new MsgFragmentDeliverListBinding(refreshLayout, recyclerView, stateLayout);
    }
    // Example: if only state_layout is absent, id holds R.id.state_layout and the message ends
    // with id/state_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return refreshLayout;
    }
}
