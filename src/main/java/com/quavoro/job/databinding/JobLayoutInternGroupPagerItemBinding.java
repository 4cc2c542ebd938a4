/*
 * Binds the job_layout_intern_group_pager_item layout, whose root is itself the RecyclerView. The
 * inflate overloads lead to bind, which only casts the root: it performs no ID lookups and cannot
 * throw for a missing child. getRoot, getRecyclerView and the recyclerView field all give the same
 * object.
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

public final class JobLayoutInternGroupPagerItemBinding implements ViewBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public JobLayoutInternGroupPagerItemBinding(@NonNull final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @NonNull
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        // getRoot narrows its return type to RecyclerView, which ViewBinding allows because
        // RecyclerView is a View.
        return recyclerView;
    }


  @NonNull
  public static JobLayoutInternGroupPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobLayoutInternGroupPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobLayoutInternGroupPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_layout_intern_group_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobLayoutInternGroupPagerItemBinding bind(@NonNull View rootView) {
    {
      // The layout's top element must be a RecyclerView, or this cast throws ClassCastException.
      return new JobLayoutInternGroupPagerItemBinding((RecyclerView) rootView);
    }
  }
}
