/*
 * Binds tv_layout_smooth_scroll: an AutoScrollList root with one RecyclerView child. inflate
 * builds the tree, attaches it on request and passes it to bind. bind throws a
 * NullPointerException naming recycler_view if that child is absent, then casts the root to
 * AutoScrollList.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.tv.ui.playback.view.AutoScrollList;

public final class TvLayoutSmoothScrollBinding implements ViewBinding {

    public final AutoScrollList rootView;
    public final RecyclerView recyclerView;

    public TvLayoutSmoothScrollBinding(AutoScrollList rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

  @NonNull
  public static TvLayoutSmoothScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvLayoutSmoothScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation keeps root as the AutoScrollList instead of parent; addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tv_layout_smooth_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvLayoutSmoothScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      // findChildViewById searches beneath the root, so the root itself is never returned here,
      // even if it carried recycler_view.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new TvLayoutSmoothScrollBinding((AutoScrollList) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
