/*
 * Binds the job_fragment_campus_recruitment layout, whose root is a NestedAppRefreshLayout holding
 * one FoldHeaderRecyclerView. inflate builds the tree without attaching and calls bind. bind looks
 * up that single list and, if it is absent, throws a NullPointerException naming campus_list_view.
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

public final class JobFragmentCampusRecruitmentBinding implements ViewBinding {
    @NonNull
    public final NestedAppRefreshLayout rootView;

    @NonNull
    public final FoldHeaderRecyclerView listView;

    public JobFragmentCampusRecruitmentBinding(@NonNull NestedAppRefreshLayout rootView,
            @NonNull FoldHeaderRecyclerView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

  @NonNull
  public static JobFragmentCampusRecruitmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static JobFragmentCampusRecruitmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_fragment_campus_recruitment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobFragmentCampusRecruitmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID looked up is campus_list_view even though the field is listView; a view that only
      // has the ID list_view does not satisfy this lookup.
      id = R.id.campus_list_view;
      FoldHeaderRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a
      // NestedAppRefreshLayout.
      return new JobFragmentCampusRecruitmentBinding((NestedAppRefreshLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
