/*
 * Wraps the views of the job_view_position_similar_container layout: a LinearLayout root holding a
 * RecyclerView and a plain View, both required. Each inflate overload funnels into the
 * three-argument form, which inflates the layout and hands the root to bind. bind looks each child
 * up by id and either returns a filled-in binding or throws naming the first id it could not find.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class JobViewPositionSimilarContainerBinding implements ViewBinding {
    public final View view;

    public final RecyclerView recyclerView;

    public final LinearLayout rootLayout;

    public JobViewPositionSimilarContainerBinding(LinearLayout linearLayout, RecyclerView recyclerView, View view) {
        this.rootLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.view = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static JobViewPositionSimilarContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobViewPositionSimilarContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobViewPositionSimilarContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed but attach is false, so the inflater builds the root's layout params
    // from the parent without adding it. Adding happens below only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.job_view_position_similar_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobViewPositionSimilarContainerBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks straight out of this labeled block to the throw below, and id still
    // holds the view that was missing.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; the null checks
      // above cover only children.
      return new JobViewPositionSimilarContainerBinding((LinearLayout) rootView, recyclerView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
