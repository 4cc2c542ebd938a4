/*
 * Gives typed access to job_framgnet_company_video_new, whose root is a SwipeRefreshLayout with a
 * RecyclerView and a second SwipeRefreshLayout below it. The inflate overloads inflate without
 * attaching and call bind. bind takes the root by cast and finds the other two by id, in order.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class JobFramgnetCompanyVideoNewBinding implements ViewBinding {

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This has the same type as the root but is a separate view, found under second_refresh_layout
     * below it.
     */
    @NonNull
    public final SwipeRefreshLayout secondRefreshLayout;

    public JobFramgnetCompanyVideoNewBinding(@NonNull SwipeRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout secondRefreshLayout) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.secondRefreshLayout = secondRefreshLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the outer SwipeRefreshLayout, not secondRefreshLayout.
        return refreshLayout;
    }

  @NonNull
  public static JobFramgnetCompanyVideoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams, so its layout_* attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobFramgnetCompanyVideoNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The parent shapes the root's LayoutParams, but the view comes back unattached.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobFramgnetCompanyVideoNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false. The addView below attaches on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.job_framgnet_company_video_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobFramgnetCompanyVideoNewBinding bind(@NonNull View rootView) {
    int id;
    // Example: if recycler_view is present but second_refresh_layout is not, id is
    // R.id.second_refresh_layout at the break, and the message names it.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.second_refresh_layout;
      SwipeRefreshLayout secondRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRefreshLayout == null) {
        break missingId;
      }

      // The cast requires a SwipeRefreshLayout root. The two refresh layouts must not be swapped,
      // since both constructor parameters share that type.
      return new JobFramgnetCompanyVideoNewBinding((SwipeRefreshLayout) rootView, recyclerView, secondRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
