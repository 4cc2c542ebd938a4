/*
 * Binds a layout whose root is a StateFrameLayout with a RecyclerView inside. inflate defers to
 * bind, which finds the RecyclerView among the children and accepts the root itself as the
 * state_frame_layout view. When the root carries that id, root and stateFrameLayout are the same
 * object.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

public final class TvFragmentCompanyPositionBinding implements ViewBinding {

@NonNull
public final StateFrameLayout root;

@NonNull
public final RecyclerView recyclerView;

@NonNull
public final StateFrameLayout stateFrameLayout;

public TvFragmentCompanyPositionBinding(@NonNull StateFrameLayout rootView,
        @NonNull RecyclerView recyclerView, @NonNull StateFrameLayout stateFrameLayout) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.stateFrameLayout = stateFrameLayout;
}

  @NonNull
  public static TvFragmentCompanyPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFragmentCompanyPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_fragment_company_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFragmentCompanyPositionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_frame_layout;
      // The root's own id is tested first because findChildViewById searches only beneath rootView
      // and would never return the root. If rootView has the id state_frame_layout, the cast root
      // is used; otherwise a descendant with that id is sought.
      StateFrameLayout stateFrameLayout = rootView.getId() == id ? (StateFrameLayout) rootView : ViewBindings.findChildViewById(rootView, id);
      if (stateFrameLayout == null) {
        break missingId;
      }

      // rootView is cast to StateFrameLayout no matter which branch found stateFrameLayout.
      return new TvFragmentCompanyPositionBinding((StateFrameLayout) rootView, recyclerView, stateFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

@Override
@NonNull
public View getRoot() {
    return root;
}

}
