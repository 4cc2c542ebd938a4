/*
 * Holds the two RecyclerViews of the view_host_sub_recycler layout under a ConstraintLayout root.
 * inflate creates the root, optionally attaches it to a parent, and passes it to bind. bind
 * requires both ids to be present and casts the root.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;

public final class ViewHostSubRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView hostRecyclerview;

  @NonNull
  public final RecyclerView subRecyclerview;

  /**
   * Both lists share the RecyclerView type, so parameter position alone decides which field
   * receives which view.
   */
  private ViewHostSubRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView hostRecyclerview, @NonNull RecyclerView subRecyclerview) {
    this.rootView = rootView;
    this.hostRecyclerview = hostRecyclerview;
    this.subRecyclerview = subRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHostSubRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHostSubRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_host_sub_recycler, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHostSubRecyclerBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id.
    int id;
    missingId: {
      // Checked first, so when both lists are missing the message names host_recyclerview.
      id = R.id.host_recyclerview;
      RecyclerView hostRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (hostRecyclerview == null) {
        break missingId;
      }

      id = R.id.sub_recyclerview;
      RecyclerView subRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (subRecyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewHostSubRecyclerBinding((ConstraintLayout) rootView, hostRecyclerview,
          subRecyclerview);
    }
    // id keeps the value of the failed lookup, turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
