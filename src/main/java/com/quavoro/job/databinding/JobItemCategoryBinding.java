/*
 * Binds a category item whose whole layout is a single ShapeTextView with no children to look up.
 * The inflate overloads load R.layout.job_item_category and call bind. bind only casts the root,
 * so it cannot fail on a missing child, but it throws ClassCastException if the root is not a
 * ShapeTextView.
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

import com.quavoro.shape.widget.ShapeTextView;

public final class JobItemCategoryBinding implements ViewBinding {

    @NonNull
    public final ShapeTextView rootView;

    public JobItemCategoryBinding(@NonNull ShapeTextView rootView) {
        this.rootView = rootView;
    }

  @NonNull
  public static JobItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached returns the ShapeTextView itself. It is attached below only on request,
    // and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.job_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemCategoryBinding bind(@NonNull View rootView) {
    {
      return new JobItemCategoryBinding((ShapeTextView) rootView);
    }
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
