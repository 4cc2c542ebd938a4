/*
 * View binding for a frame holding a skeleton view and a RecyclerView. bind looks up both children
 * by id and builds the binding with the frame itself as root; if either child is absent it throws,
 * naming the first missing id.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A page's loading skeleton: the skeleton rows and, beside them, the list they stand in for.
 */
public final class LayoutPageSkeletonBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View skeletonView;

    @NonNull
    public final RecyclerView recyclerView;

    public LayoutPageSkeletonBinding(@NonNull FrameLayout rootView, @NonNull View skeletonView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.skeletonView = skeletonView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static LayoutPageSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id being searched.
    missingId: {
      id = R.id.skeleton_view;
      View skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new LayoutPageSkeletonBinding((FrameLayout) rootView, skeletonView, recyclerView);
    }
    // getResourceName turns the int id into its full name in the form package:id/recycler_view for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
