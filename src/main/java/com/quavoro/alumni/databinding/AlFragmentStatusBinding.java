/*
 * Binds a layout whose StateFrameLayout root contains one required StateFrameLayout child. bind
 * finds that child by id after inflate loads the layout unattached. If the child is absent, bind
 * throws a NullPointerException naming its id.
 */
package com.quavoro.alumni.databinding;

import com.quavoro.alumni.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

public final class AlFragmentStatusBinding implements ViewBinding {
    @NonNull
    public final StateFrameLayout rootView;

    /**
     * A StateFrameLayout found under the second_recycler_view id. It is a separate object from
     * rootView, because the lookup searches only below the root.
     */
    @NonNull
    public final StateFrameLayout secondRecyclerView;

    public AlFragmentStatusBinding(StateFrameLayout stateFrameLayout, StateFrameLayout stateFrameLayout2) {
        this.rootView = stateFrameLayout;
        this.secondRecyclerView = stateFrameLayout2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static AlFragmentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlFragmentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.al_fragment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlFragmentStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.second_recycler_view;
      StateFrameLayout secondRecyclerViewV = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerViewV == null) {
        break missingId;
      }
      // rootView is cast to StateFrameLayout, so the layout root must be one.
      return new AlFragmentStatusBinding((StateFrameLayout) rootView, secondRecyclerViewV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
