/*
 * Gives typed access to job_fragment_intern, whose root is a NestedAppRefreshLayout with a
 * FoldHeaderRecyclerView below it. The inflate overloads inflate the layout without attaching it,
 * then call bind. bind finds the recycler by id and takes the refresh layout from rootView itself.
 * A missing recycler_view ends bind with a NullPointerException naming that id.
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

public final class JobFragmentInternBinding implements ViewBinding {

    @NonNull
    public final NestedAppRefreshLayout refreshLayout;

    @NonNull
    public final FoldHeaderRecyclerView recyclerView;

    public JobFragmentInternBinding(@NonNull NestedAppRefreshLayout refreshLayout,
            @NonNull FoldHeaderRecyclerView recyclerView) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The refresh layout is the root, so adding it to a container attaches the recycler with
        // it.
        return refreshLayout;
    }

  @NonNull
  public static JobFragmentInternBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams, and layout_* attributes on it are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobFragmentInternBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobFragmentInternBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for LayoutParams. The addView below attaches on request and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.job_fragment_intern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobFragmentInternBinding bind(@NonNull View rootView) {
    int id;
    // The recycler is searched for below rootView only; the root is never matched even if it
    // carried this id.
    missingId: {
      id = R.id.recycler_view;
      FoldHeaderRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedAppRefreshLayout; any other type throws
      // ClassCastException.
      return new JobFragmentInternBinding((NestedAppRefreshLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
