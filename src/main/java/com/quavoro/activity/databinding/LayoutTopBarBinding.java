/*
 * Holds typed references to the top bar layout's three child views (the search text view, the task
 * image and the selection view) under a ConstraintLayout root. Both inflate overloads build the
 * tree from R.layout.layout_top_bar and delegate to bind. So every instance, however it was made,
 * has passed the same id checks and carries non-null fields.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;

public final class LayoutTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView flSearch;

  @NonNull
  public final ImageView ivTaskSystem;

  @NonNull
  public final ShapeTextView resultSelected;

  private LayoutTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView flSearch, @NonNull ImageView ivTaskSystem,
      @NonNull ShapeTextView resultSelected) {
    this.rootView = rootView;
    this.flSearch = flSearch;
    this.ivTaskSystem = ivTaskSystem;
    this.resultSelected = resultSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false here so inflate returns the ConstraintLayout root and not
    // the parent. When attachToParent is true, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.layout_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a view is absent the break leaves id
    // pointing at it. For example, with fl_search present but iv_task_system missing, id ends as
    // R.id.iv_task_system.
    missingId: {
      id = R.id.fl_search;
      AppCompatTextView flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.iv_task_system;
      ImageView ivTaskSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskSystem == null) {
        break missingId;
      }

      id = R.id.result_selected;
      ShapeTextView resultSelected = ViewBindings.findChildViewById(rootView, id);
      if (resultSelected == null) {
        break missingId;
      }

      return new LayoutTopBarBinding((ConstraintLayout) rootView, flSearch, ivTaskSystem,
          resultSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
