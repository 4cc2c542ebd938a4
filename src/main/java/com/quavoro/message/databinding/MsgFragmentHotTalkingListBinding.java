/*
 * Binds the msg_fragment_hot_talking_list layout: an AppRefreshLayout root containing a second
 * AppRefreshLayout, a RecyclerView and a StateFrameLayout, all required. inflate creates the tree,
 * and bind collects the three children by ID. If one is missing, bind throws with that child's
 * name.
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

public final class MsgFragmentHotTalkingListBinding implements ViewBinding {

    /**
     * Root view returned by getRoot. moreRefreshLayout is a separate view found by ID beneath it.
     */
    public final AppRefreshLayout refreshLayout;
    public final AppRefreshLayout moreRefreshLayout; 
    public final RecyclerView recyclerView;
    public final StateFrameLayout stateLayout;

    /**
     * Parameters start with recyclerView rather than the root, and bind passes them in this order.
     * The two AppRefreshLayout parameters share a type, so swapping them would compile but bind
     * the wrong views.
     */
    public MsgFragmentHotTalkingListBinding(
        RecyclerView recyclerView,
        AppRefreshLayout refreshLayout,
        AppRefreshLayout moreRefreshLayout,
        StateFrameLayout stateLayout
    ) {
        this.refreshLayout = refreshLayout;
        this.moreRefreshLayout = moreRefreshLayout;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
    }

  @NonNull
  public static MsgFragmentHotTalkingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent true adds the root to parent after detached inflation, and requires a
   * non-null parent.
   */
  @NonNull
  public static MsgFragmentHotTalkingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_fragment_hot_talking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFragmentHotTalkingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException.
      AppRefreshLayout refreshLayout = (AppRefreshLayout) rootView;
      id = R.id.more_refresh_layout;
      AppRefreshLayout moreRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreRefreshLayout == null) {
        break missingId;
      }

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

      return new MsgFragmentHotTalkingListBinding(recyclerView, refreshLayout, moreRefreshLayout, stateLayout);
    }
    // Example: a missing more_refresh_layout stops at the first check, and the message ends with
    // id/more_refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return refreshLayout;
    }
}
