/*
 * Gives typed access to job_fragment_oversea, a NestedAppRefreshLayout root above a
 * FoldHeaderRecyclerView. Every inflate overload ends in the three-argument one, which inflates
 * with attachToRoot false and passes the tree to bind. bind looks up recycler_view below the root
 * and casts the root. A returned instance therefore always has both fields set.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.job.ui.home.widget.FoldHeaderRecyclerView;
import com.quavoro.job.ui.home.widget.NestedAppRefreshLayout;

public final class JobFragmentOverseaBinding implements ViewBinding {

    @NonNull
    public final NestedAppRefreshLayout refreshLayout;

    @NonNull
    public final FoldHeaderRecyclerView recyclerView;

    public JobFragmentOverseaBinding(@NonNull NestedAppRefreshLayout refreshLayout,
            @NonNull FoldHeaderRecyclerView recyclerView) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the refresh layout, which was taken from rootView rather than found by id.
        return refreshLayout;
    }

  @NonNull
  public static JobFragmentOverseaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root without LayoutParams, so its layout_*
    // attributes have no effect yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobFragmentOverseaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Supplying the parent without attaching gives the root LayoutParams of the parent's type
    // while leaving it detached.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobFragmentOverseaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done only by the branch below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.job_fragment_oversea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobFragmentOverseaBinding bind(@NonNull View rootView) {
    int id;
    // If recycler_view is absent, the break leaves id at R.id.recycler_view, and the message names
    // it.
    missingId: {
      id = R.id.recycler_view;
      FoldHeaderRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout root must be a NestedAppRefreshLayout or this cast fails.
      return new JobFragmentOverseaBinding((NestedAppRefreshLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
