/*
 * Binds the msg_fragment_positions_in_to layout, whose root is itself the RecyclerView. There are
 * no child lookups, so binding cannot fail because of a missing ID.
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

public final class MsgFragmentPositionsInToBinding implements ViewBinding {

    public final RecyclerView recyclerView;

    public MsgFragmentPositionsInToBinding(
        RecyclerView recyclerView
    ) {
        this.recyclerView = recyclerView;
    }

  @NonNull
  public static MsgFragmentPositionsInToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the inflated root is added to parent, which must then be
   * non-null.
   */
  @NonNull
  public static MsgFragmentPositionsInToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_fragment_positions_in_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind is only a cast: a root that is not a RecyclerView throws ClassCastException, and no
   * missing-view exception can occur here.
   */
  @NonNull
  public static MsgFragmentPositionsInToBinding bind(@NonNull View rootView) {
      RecyclerView recyclerView = (RecyclerView) rootView;
      return new MsgFragmentPositionsInToBinding(recyclerView);
  }

    @Override
    public final View getRoot() {
        return recyclerView;
    }
}
