/*
 * Gives typed access to job_fragment_search_advice, a StateFrameLayout root with a RecyclerView
 * below it. The inflate overloads inflate without attaching and hand the tree to bind. bind takes
 * the root by cast and finds the recycler by id. A missing recycler_view makes bind throw instead
 * of returning.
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
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

public final class JobFragmentSearchAdviceBinding implements ViewBinding {

    @NonNull
    public final StateFrameLayout statePage;

    @NonNull
    public final RecyclerView recyclerView;

    public JobFragmentSearchAdviceBinding(@NonNull StateFrameLayout statePage,
            @NonNull RecyclerView recyclerView) {
        this.statePage = statePage;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the StateFrameLayout root, so attaching it brings the recycler along.
        return statePage;
    }

  @NonNull
  public static JobFragmentSearchAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams, and its layout_* attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobFragmentSearchAdviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The parent supplies LayoutParams for the root, but nothing is attached.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobFragmentSearchAdviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false. The addView below attaches on request and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.job_fragment_search_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobFragmentSearchAdviceBinding bind(@NonNull View rootView) {
    int id;
    // If recycler_view is absent, the break leaves id at R.id.recycler_view, and the message names
    // it.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a StateFrameLayout at the layout root; any other type throws
      // ClassCastException.
      return new JobFragmentSearchAdviceBinding((StateFrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
