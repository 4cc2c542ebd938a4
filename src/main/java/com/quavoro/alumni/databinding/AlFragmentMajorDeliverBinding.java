/*
 * Binds a layout whose only view is a RecyclerView root, exposed both as rootView and as
 * recyclerView. bind needs no id lookups; it checks for null and casts the root.
 */
package com.quavoro.alumni.databinding;

import com.quavoro.alumni.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class AlFragmentMajorDeliverBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    /**
     * Same object as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final RecyclerView recyclerView;

    public AlFragmentMajorDeliverBinding(RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.rootView = recyclerView;
        this.recyclerView = recyclerView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static AlFragmentMajorDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlFragmentMajorDeliverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.al_fragment_major_deliver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlFragmentMajorDeliverBinding bind(@NonNull View rootView) {
    // The list is the layout's root (a RecyclerView holds no children of its own).
    if (rootView == null) {
      // Without this check, a null root would pass the cast and produce a binding whose two fields
      // are both null.
      throw new NullPointerException("rootView");
    }
    // A non-null root of another type throws ClassCastException here.
    RecyclerView recyclerViewV = (RecyclerView) rootView;
    return new AlFragmentMajorDeliverBinding(recyclerViewV, recyclerViewV);
  }
}
