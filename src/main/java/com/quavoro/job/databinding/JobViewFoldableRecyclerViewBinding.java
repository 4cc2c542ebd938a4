/*
 * Binds the job_view_foldable_recycler_view layout to a parent supplied by the caller, and exposes
 * a NestedScrollingContainer and a BlockRecyclerView found inside it. inflate adds the layout's
 * views to parent and then binds parent itself, so the root is the caller's view. bind checks
 * container before recycler_view and throws a NullPointerException naming the first missing ID.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.BlockRecyclerView;
import com.quavoro.job.ui.home.widget.NestedScrollingContainer;

public final class JobViewFoldableRecyclerViewBinding implements ViewBinding {
    /**
     * Holds whatever view was passed to bind; after inflate, that is the parent ViewGroup.
     */
    public final View foldableView;

    public final NestedScrollingContainer container;

    public final BlockRecyclerView recyclerView;

    public JobViewFoldableRecyclerViewBinding(View foldableView, NestedScrollingContainer container, BlockRecyclerView recyclerView) {
        this.foldableView = foldableView;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.foldableView;
    }

  /**
   * The layout is a merge: its views are added to parent, which is the binding's root.
   */
  @NonNull
  public static JobViewFoldableRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate with a non-null parent attaches the inflated views to that parent,
    // which is why parent may not be null here.
    inflater.inflate(R.layout.job_view_foldable_recycler_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JobViewFoldableRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      NestedScrollingContainer container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      BlockRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is stored without a cast, so bind accepts any View that contains both IDs.
      return new JobViewFoldableRecyclerViewBinding(rootView, container, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
